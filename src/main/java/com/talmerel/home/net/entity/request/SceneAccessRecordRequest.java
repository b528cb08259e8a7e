/*
 * Holds a start and end time as strings plus page number and size, and steps pageNo by one.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class SceneAccessRecordRequest {
    private String startTime;
    private String endTime;

    private Integer pageNo;
    private Integer pageSize;

    /**
     * pageNo must be set first, because incrementing or decrementing a null Integer throws
     * NullPointerException.
     */
    public void pageAdd() {
        pageNo++;
    }

    public void pageCut() {
        pageNo--;
    }

}
