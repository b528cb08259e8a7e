package com.talmerel.home.net.entity.response;

import lombok.Data;

/**
 * Lombok generates the accessors for these three boxed settings, so each may be null.
 */
@Data
public class BleCabinetConfigInfo {

    private Integer openMode;
    private Integer ledStatus;
    private Integer ledTime;
}
