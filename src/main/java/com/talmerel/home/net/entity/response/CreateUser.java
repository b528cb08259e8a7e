/*
 * Holds a user's nickname and avatar URL, with Lombok-generated accessors.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class CreateUser {

    private String nickName;
    private String avatarUrl;
}
