/*
 * Request body pairing a spyhole id with an Integer status value.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(prefix = "")
public class SpyholeOpenStatusRequest {

    private Long spyholeId;

    private Integer status;
}
