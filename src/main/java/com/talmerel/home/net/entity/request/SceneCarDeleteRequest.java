/*
 * Carries an Integer id; Lombok @Data generates its accessors and toString.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class SceneCarDeleteRequest {

    private Integer id;

}
