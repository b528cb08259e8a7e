/*
 * Holds one row of a lock-record list built from LockRecordUploadResult data. A row is either a
 * sticky title row, built from a title and a head/foot flag, or a content row wrapping one result.
 * The kind is fixed at construction through mIsHeadSticky. The first-content and last-content
 * flags start false and must be set by whoever assembles the list.
 */
package com.talmerel.home.adapter.device.record;

import com.talmerel.home.net.entity.response.LockRecordUploadResult;

/**
 * 门锁开锁记录Item
 */
public class RecordLocalItem {

    /**
     * Final and set only by the constructors: true for title rows, false for record rows.
     */
    private final boolean mIsHeadSticky;
    private LockRecordUploadResult record;
    private String mTitle;

    /**
     * true 表示头部item, false 表示底部item
     */
    private boolean mHeadOrFoot;
    /**
     * 表示第一个内容Item
     */
    private boolean isFisrtContent = false;
    /**
     * 表示最后一个内容Item
     */
    private boolean isEndContent = false;

    public RecordLocalItem(String title, boolean headOrFoot) {
        this.mTitle = title;
        this.mIsHeadSticky = true;
        this.mHeadOrFoot = headOrFoot;
    }

    /**
     * Leaves mTitle null and mHeadOrFoot false, so a record row reads as a foot unless
     * setHeadOrFoot changes it.
     */
    public RecordLocalItem(LockRecordUploadResult record) {
        this.record = record;
        this.mIsHeadSticky = false;
    }

    public LockRecordUploadResult getRecord() {
        return record;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean isEndContent() {
        return isEndContent;
    }

    public boolean isFisrtContent() {
        return isFisrtContent;
    }

    public boolean isHeadOrFoot() {
        return mHeadOrFoot;
    }

    public boolean isHeadSticky() {
        return mIsHeadSticky;
    }

    public void setEndContent(boolean endContent) {
        isEndContent = endContent;
    }

    public void setFisrtContent(boolean fisrtContent) {
        isFisrtContent = fisrtContent;
    }

    public void setHeadOrFoot(boolean headOrFoot) {
        mHeadOrFoot = headOrFoot;
    }

    /**
     * Returns this so the setter can be chained with setTitle.
     */
    public RecordLocalItem setRecord(LockRecordUploadResult record) {
        this.record = record;
        return this;
    }

    public RecordLocalItem setTitle(String title) {
        mTitle = title;
        return this;
    }
}
