package com.talmerel.home.wxapi;

import java.io.Serializable;

import lombok.Data;

/**
 * A WeChat authorisation result as the login screens receive it: the code for the server login and
 * the state the request was sent with.
 */
@Data
public class WxResp implements Serializable {
    private String code;
    private String state;

    /**
     * Lombok supplies accessors, equals and hashCode. This is the only constructor.
     */
    public WxResp(String code, String state) {
        this.code = code;
        this.state = state;
    }
}
