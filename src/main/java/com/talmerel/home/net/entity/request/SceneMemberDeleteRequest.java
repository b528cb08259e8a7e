/*
 * Lombok bean naming the member to delete, built through its all-args constructor.
 */
package com.talmerel.home.net.entity.request;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class SceneMemberDeleteRequest {
    private int id;
}
