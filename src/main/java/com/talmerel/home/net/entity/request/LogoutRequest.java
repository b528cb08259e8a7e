/*
 * Holds only the clientId string sent when logging out.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class LogoutRequest {

    private String clientId;
}
