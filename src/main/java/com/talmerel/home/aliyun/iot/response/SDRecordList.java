/*
 * Holds a response code plus nested data wrapping a list of SDRecordFile entries.
 */
package com.talmerel.home.aliyun.iot.response;

import java.util.List;

import lombok.Data;

@Data
public class SDRecordList {
    private Integer code;
    private SDRecordListData data;


    @Data
    public static class SDRecordListData {
        private List<SDRecordFile> RecordList;
    }
}
