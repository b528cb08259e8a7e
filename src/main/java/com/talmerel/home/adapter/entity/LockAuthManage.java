/*
 * Holds three int fields; Lombok @Data generates their getters, setters, equals, hashCode and
 * toString.
 */
package com.talmerel.home.adapter.entity;

import lombok.Data;

@Data
public class LockAuthManage {

    private int resId;
    private int title;
    private int detail;
}
