/*
 * Request body pairing a mac string with a qrcode string for a bind check.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class CabinetLockBindCheckRequest {

    private String mac;

    private String qrcode;
}
