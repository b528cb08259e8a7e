/*
 * Lombok data holder for a temporary-password count, with equality that includes the base class.
 */
package com.talmerel.home.aliyun.panel.args;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class GenerateTempPasswordArgs extends BaseIdentifierArgs{
    private Integer tempPassWordNumber;
}
