/*
 * Serializable pair of user id and name with Lombok-generated accessors.
 */
package com.talmerel.home.net.entity.response;

import java.io.Serializable;

import lombok.Data;

@Data
public class StaffResult implements Serializable {

    private Integer userId;
    private String userName;
}
