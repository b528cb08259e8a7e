/*
 * Carries one carNo string; Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class SceneCarAddRequest {

    private String carNo;

}
