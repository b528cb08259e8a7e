/*
 * Holds a single Long device identifier, with accessors generated by Lombok.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class LockBindResult {

    private Long deviceId;
}
