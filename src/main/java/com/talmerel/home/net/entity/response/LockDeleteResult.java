/*
 * Wraps a single String data field, with accessors generated by Lombok.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class LockDeleteResult {

    private String data;
}
