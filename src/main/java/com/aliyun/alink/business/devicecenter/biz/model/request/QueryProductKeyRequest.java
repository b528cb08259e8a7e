/*
 * Request model for the product-info call that queries a product key. The POST path and API
 * version are private defaults, and the only caller-set value is a single product ID.
 */
package com.aliyun.alink.business.devicecenter.biz.model.request;

import com.aliyun.alink.linksdk.connectsdk.BaseApiRequest;

public class QueryProductKeyRequest extends BaseApiRequest {

    /**
     * 请求方式
     * POST or GET
     */
    private String REQUEST_METHOD = "POST";

    /**
     * 请求主机域名(开发者可忽略此配置)
     */
    private String API_HOST = "";

    /**
     * 请求资源地址(开发者可忽略此配置)
     */
    private String API_PATH = "/thing/productInfo/queryProductKey";

    /**
     * 请求版本(开发者可忽略此配置)
     */
    private String API_VERSION = "1.1.4";



    /**
     * Product ID sent with the query. It is null until set directly or through setProductId.
     */
    public String productId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }


}
