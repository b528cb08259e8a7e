/*
 * Holds the GET_LOG reply from getLogAnalytic, fetched by index through IConverter.getLogSendData;
 * logList is null until set.
 */
package com.talmerel.blelock.lock.entity.result;

import java.util.List;

/**
 * Description: 获取日志返回结果
 */
public class RecordListResult extends BleResult {

    private List<LogItem> logList;

    public List<LogItem> getLogList() {
        return logList;
    }

    public void setLogList(List<LogItem> logList) {
        this.logList = logList;
    }
}
