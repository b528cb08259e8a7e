/*
 * Reports the id of the visitor that was deleted.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class SceneVisitorDeleteResult {
    private Integer userId;//删除的访客id
}
