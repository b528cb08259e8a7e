/*
 * A Serializable holder for three Integer settings (openMode, ledStatus and ledTime) with
 * Lombok-generated accessors.
 */
package com.talmerel.home.net.entity.response;

import java.io.Serializable;

import lombok.Data;

@Data
public class BleCabinetConfigInfo implements Serializable {

    private Integer openMode;
    private Integer ledStatus;
    private Integer ledTime;
}
