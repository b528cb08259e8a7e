/*
 * Request body carrying one primitive int id, which defaults to 0 rather than null.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(prefix = "")
public class SceneVisitorInviteRequest {

    private int id;
}
