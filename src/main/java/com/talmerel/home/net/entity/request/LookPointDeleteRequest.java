/*
 * Carries only the id of the look point to delete, with Lombok-generated accessors.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class LookPointDeleteRequest {
    private Long id;
}
