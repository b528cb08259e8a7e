/*
 * Request for editing a home person; Lombok @Data generates accessors, equals, hashCode and
 * toString for these fields.
 */
package com.talmerel.home.net.entity.request;

import com.dalbezo.arch.net.valid.Valid;
import com.dalbezo.arch.net.valid.constraints.NotEmpty;

import lombok.Data;

@Data
@Valid
public class HomePersonEditRequest {
    private Long id;

    /**
     * Name carries a not-empty constraint with check order 1 and its message key.
     */
    @NotEmpty(order = 1, stringId = "valid_name_not_empty")
    private String name;
    private String deviceIds;
    private Integer type;
}
