/*
 * Request body naming a storage package id and a spyhole id for an order.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(prefix = "")
public class SpyholeCreatePayOrderRequest {

    private Long storagePackageId;

    private Long spyholeId;
}
