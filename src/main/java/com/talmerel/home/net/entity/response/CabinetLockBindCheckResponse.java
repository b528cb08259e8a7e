/*
 * Serializable pair of pwd and secret strings with Lombok-generated accessors.
 */
package com.talmerel.home.net.entity.response;

import java.io.Serializable;

import lombok.Data;

@Data
public class CabinetLockBindCheckResponse implements Serializable {

    private String pwd;

    private String secret;


}
