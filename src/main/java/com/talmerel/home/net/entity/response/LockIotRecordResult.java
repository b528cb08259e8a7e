/*
 * One page of lock event records with its paging counts; each Record supplies its ILockEventRecord
 * content text.
 */
package com.talmerel.home.net.entity.response;

import com.talmerel.home.adapter.home.lock.event.ILockEventRecord;

import java.util.List;

import lombok.Data;

@Data
public class LockIotRecordResult {

    @Data
    public static class Record implements ILockEventRecord {
        private int logType;

        private String ownerName;

        private String operateDesc;

        private String operateTime;


        // Owner, description and the HH:mm part of the operate time
        @Override
        public String getContent() {
            // operateTime needs a space followed by at least five characters, or split or
            // substring throws; a time part of 08:30:15 yields 08:30.
            return getOwnerName() + " " + getOperateDesc() + " " + getOperateTime().split(" ")[1].substring(0, 5);
        }
    }

    private Integer pageNo;

    private Integer pageSize;

    private Integer totalPage;

    private Integer totalCount;

    private List<Record> records;
}
