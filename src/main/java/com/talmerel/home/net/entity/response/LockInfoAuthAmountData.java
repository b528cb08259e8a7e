/*
 * Holds six Integer counts, one per credential type, each null until set, with Lombok-generated
 * accessors.
 */
package com.talmerel.home.net.entity.response;

import java.io.Serializable;

import lombok.Data;

@Data
public class LockInfoAuthAmountData implements Serializable {

    private Integer fingerNum;

    private Integer cardNum;

    private Integer pwdNum;

    private Integer mkeyNum;

    private Integer faceNum;

    private Integer palmVeinCount;
}
