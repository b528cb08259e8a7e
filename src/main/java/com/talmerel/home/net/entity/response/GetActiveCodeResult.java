/*
 * Serializable data holder whose two flags are boxed Booleans, so each may be null as well as true
 * or false.
 */
package com.talmerel.home.net.entity.response;

import java.io.Serializable;

import lombok.Data;

@Data
public class GetActiveCodeResult implements Serializable {

    private String productModel;

    private String activeCode;

    private String productCode;

    private String mac;

    private Boolean isActived;

    private Boolean isBinded;

    private String codeData;

}
