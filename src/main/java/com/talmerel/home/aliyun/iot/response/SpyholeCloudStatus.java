/*
 * Pairs a Boolean switch flag with a list of excluded event names.
 */
package com.talmerel.home.aliyun.iot.response;

import java.util.List;

import lombok.Data;

@Data
public class SpyholeCloudStatus {
    private Boolean switchOn;
    private List<String> excludeEventList;
}
