/*
 * Holds the same three int fields as LockAuthManage plus configureStatus, with accessors and
 * equality generated by Lombok @Data.
 */
package com.talmerel.home.adapter.entity;

import lombok.Data;

@Data
public class LockUserAuthManage {

    private int resId;
    private int title;
    private int detail;
    private int configureStatus;
}
