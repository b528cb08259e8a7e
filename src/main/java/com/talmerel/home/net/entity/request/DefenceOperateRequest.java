/*
 * Wraps a single id, with Lombok supplying the one-argument constructor.
 */
package com.talmerel.home.net.entity.request;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class DefenceOperateRequest {

    private Long id;
}
