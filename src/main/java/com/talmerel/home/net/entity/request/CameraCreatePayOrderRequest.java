/*
 * Request body naming a storage package id and a device id.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class CameraCreatePayOrderRequest {

    private Long storagePackageId;

    private Long deviceId;
}
