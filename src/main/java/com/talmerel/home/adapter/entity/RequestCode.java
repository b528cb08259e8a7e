/*
 * Request code constants; the two values are distinct, so each returned result can be matched to
 * its request.
 */
package com.talmerel.home.adapter.entity;

public class RequestCode {

    /**
     * 联系人选择界面
     */
    public static final int REQUEST_CODE_PICK_CONTACT = 0x1114;
    /**
     * 联系人选择备用界面
     */
    public static final int REQUEST_CODE_PICK_CONTACT_STANDBY = 0x1115;
}
