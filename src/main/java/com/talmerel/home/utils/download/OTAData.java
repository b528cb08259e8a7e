/*
 * Lombok data holder pairing a model number with a config frame, data frame list, check and reset
 * frames.
 */
package com.talmerel.home.utils.download;

import com.talmerel.blelock.lock.enums.OtaModelNoEnum;

import java.util.List;

import lombok.Data;

@Data
public class OTAData {
    private OtaModelNoEnum modelNo;
    private String configFrame;
    private List<String> dataFrame;
    private String checkFrame;
    private String resetFrame;
}
