/*
 * Names the device whose staff list is requested; no other fields.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class StaffListRequest {

    private Long deviceId;
}
