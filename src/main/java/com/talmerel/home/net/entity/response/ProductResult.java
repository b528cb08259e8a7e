/*
 * Serializable Lombok data class describing one product by code, name, model, model name and image
 * URL.
 */
package com.talmerel.home.net.entity.response;

import java.io.Serializable;

import lombok.Data;

@Data
public class ProductResult implements Serializable {
    private String productCode;
    private String productName;
    private String productModel;
    private String productModelName;
    private String productImgurl;
}
