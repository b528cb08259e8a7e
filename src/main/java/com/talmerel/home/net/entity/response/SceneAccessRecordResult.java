/*
 * Lombok data class for one page of access records, with page number, page size and total count.
 */
package com.talmerel.home.net.entity.response;

import java.util.List;

import lombok.Data;

@Data
public class SceneAccessRecordResult {
    private Integer pageNo;
    private Integer pageSize;
    private Integer totalCount;
    /**
     * Each Record holds a gate name, user type, user and visitor names, and a pass time.
     */
    private List<Record> records;

    @Data
    public static class Record {
        private String doorGateName;
        /**
         * This is a primitive int, so it reads 0 when never set instead of null.
         */
        private int userType;
        private String userName;
        private String visitorName;
        private String passTime;
    }
}
