/*
 * Lombok data class wrapping a single string in its data field.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class QrcodeResult {
    private String data;
}
