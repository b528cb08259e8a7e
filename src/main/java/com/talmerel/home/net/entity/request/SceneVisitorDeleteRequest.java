/*
 * Lombok bean naming the visitor pass to delete through its all-args constructor.
 */
package com.talmerel.home.net.entity.request;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class SceneVisitorDeleteRequest {
    // 访客单Id
    private Integer id;
}
