/*
 * Bundles four Boolean device flags and a product code, with Lombok constructors and accessors; a
 * wrapper Boolean can stay null when unset.
 */
package com.talmerel.home.net.entity.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-args constructor takes isLock, isAlarm, isCamera, isBleCabinet, productCode in that
 * order.
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
public class ProductListRequest {
    /**
     * 是否包含门锁
     */
    private Boolean isLock;
    /**
     * 是否包含报警主机
     */
    private Boolean isAlarm;
    /**
     * 是否包含摄像头
     */
    private Boolean isCamera;
    /**
     * 是否包含蓝牙快递柜
     */
    private Boolean isBleCabinet;

    /**
     * 产品编码
     */
    private String productCode;
}
