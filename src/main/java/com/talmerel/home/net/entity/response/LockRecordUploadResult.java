/*
 * Holds one lock operation record and renders it as a display line for the lock event list: the
 * operator, the action, the owner in brackets, then the time part of the timestamp.
 */
package com.talmerel.home.net.entity.response;

import com.talmerel.home.adapter.home.lock.event.ILockEventRecord;

import lombok.Data;

/**
 * 门锁操作记录
 */
@Data
public class LockRecordUploadResult implements ILockEventRecord {

    private int logType;

    private String ownerName;

    private String operateDesc;

    private String operateTime;

    private String operatorName = "";

    @Override
    public String getContent() {
        // A null operator or the literal text "null" is blanked first, which also overwrites the
        // stored field, so the line never starts with "null".
        if(getOperatorName()==null || getOperatorName().equals("null")) setOperatorName("");
        // Keeps the second space-separated token of operateTime, so "X 08:30:00" gives "08:30:00";
        // a value with no space throws ArrayIndexOutOfBoundsException.
        return getOperatorName()+" "+this.getOperateDesc()+"("+this.getOwnerName()+") "+this.getOperateTime().split(" ")[1];
    }
}
