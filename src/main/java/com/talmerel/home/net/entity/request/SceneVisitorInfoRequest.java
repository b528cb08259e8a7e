/*
 * Request body carrying one boxed id, which may be null, with Lombok-generated accessors, equals,
 * hashCode and toString.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(prefix = "")
public class SceneVisitorInfoRequest {

    private Integer id;
}
