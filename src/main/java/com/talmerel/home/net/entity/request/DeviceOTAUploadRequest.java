/*
 * Pairs a device id with a list of module versions to upload.
 */
package com.talmerel.home.net.entity.request;

import java.util.List;

import lombok.Data;

@Data
public class DeviceOTAUploadRequest {
    private Long deviceId;
    private List<ModuleVersion> data;
}
