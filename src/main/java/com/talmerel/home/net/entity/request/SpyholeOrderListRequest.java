/*
 * Request body carrying one spyhole id, used to filter an order list.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(prefix = "")
public class SpyholeOrderListRequest {

    private Long spyholeId;
}
