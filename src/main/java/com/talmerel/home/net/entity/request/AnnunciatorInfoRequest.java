/*
 * Holds the one device id for a device info request.
 */
package com.talmerel.home.net.entity.request;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class AnnunciatorInfoRequest {
    // 设备id
    private Long deviceId;
}
