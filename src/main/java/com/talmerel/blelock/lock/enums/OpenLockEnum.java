/*
 * Three lock-opening variants with no attached codes; only identity or ordinal tells them apart.
 */
package com.talmerel.blelock.lock.enums;

public enum OpenLockEnum {
    ADMIN_OPEN_LOCK, USER_OPEN_LOCK, ADMIN_OPEN_LOCK_2
}
