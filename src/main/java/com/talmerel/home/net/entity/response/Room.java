/*
 * Serializable Lombok data class for a room's id, name and device count.
 */
package com.talmerel.home.net.entity.response;

import java.io.Serializable;

import lombok.Data;

@Data
public class Room implements Serializable {
    private Long id;
    private String name;
    private Integer deviceAmount;

    /**
     * These are transient, so Java deserialization leaves them null rather than applying the false
     * initializers.
     */
    private transient Boolean isCommon = false;
    private transient Long homeId;
    private transient Boolean isSelected = false;
}
