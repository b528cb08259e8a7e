/*
 * Lombok data holder for a record query: begin and end times, a record type and a result size.
 */
package com.talmerel.home.aliyun.panel.args;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryRecordListArgs extends BaseIdentifierArgs{

    @Getter
    private Long BeginTime;
    @Getter
    private Long EndTime;
    @Getter
    private Integer Type;
    @Getter
    private Integer QuerySize;
}
