/*
 * Lombok data holder pairing an integer action code with one memory point, made of a name, an id
 * and pan, tilt and zoom values.
 */
package com.talmerel.home.aliyun.panel.args;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@Data
@EqualsAndHashCode(callSuper = true)
public class MemoryPointSetArgs extends BaseIdentifierArgs {

    @Getter
    @AllArgsConstructor
    public enum ActionTypeEnum {

        ADD(1),
        DELETE(2),
        CALL(3);

        private final int value;
    }

    @Data
    public static class MemoryPoint {
        private String name;
        private Integer mpld;
        private Integer u32Pan;
        private Integer u32Tilt;
        private Integer u32Zoom;
    }

    @Getter
    private Integer ActionType;
    @Getter
    private MemoryPoint data;
}
