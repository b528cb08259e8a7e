/*
 * Id-only request; Lombok adds no constructor of its own because one is declared.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class HomePersonDeleteRequest {

    private Long id;

    public HomePersonDeleteRequest(Long id) {
        this.id = id;
    }
}
