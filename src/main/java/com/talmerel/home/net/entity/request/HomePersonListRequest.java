/*
 * Single-field request; Lombok adds accessors and a constructor taking homeId.
 */
package com.talmerel.home.net.entity.request;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class HomePersonListRequest {
    private Long homeId;
}
