/*
 * Lombok data holder for starting a PTZ action, carrying an integer action type and a speed.
 */
package com.talmerel.home.aliyun.panel.args;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@Data
@EqualsAndHashCode(callSuper = true)
public class StartPTZActionArgs extends BaseIdentifierArgs{
    @Getter
    private Integer ActionType;
    @Getter
    private Integer Speed;
}
