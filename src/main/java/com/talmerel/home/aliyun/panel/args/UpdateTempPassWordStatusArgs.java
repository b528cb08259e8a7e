/*
 * Lombok data holder naming a temporary password by its string id, with an integer status for it.
 */
package com.talmerel.home.aliyun.panel.args;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UpdateTempPassWordStatusArgs extends BaseIdentifierArgs{
    private String tempPassWordId;
    private Integer tempPassWordStatus;
}
