/*
 * Camera movement directions and zoom steps, each pairing a numeric code from 0 to 9 with a text
 * name equal to the constant's name.
 */
package com.talmerel.home.fragment.device.camera;

public enum CameraControlEnums {
    LEFT(0,"LEFT"),
    RIGHT(1,"RIGHT"),
    UP(2,"UP"),
    DOWN(3,"DOWN"),
    UP_LEFT(4,"UP_LEFT"),
    UP_RIGHT(5,"UP_RIGHT"),
    DOWN_LEFT(6,"DOWN_LEFT"),
    DOWN_RIGHT(7,"DOWN_RIGHT"),
    ZOOM_IN(8,"ZOOM_IN"),
    ZOOM_OUT(9,"ZOOM_OUT")
    ;



    /**
     * Numeric code returned by getParams; it follows declaration order, so it equals ordinal().
     */
    private final Integer params;

    private final String desc;

    CameraControlEnums(final Integer params, final String desc) {
        this.params = params;
        this.desc = desc;
    }

    public Integer getParams() {
        return params;
    }

    public String getDesc() {
        return desc;
    }
}
