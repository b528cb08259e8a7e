/*
 * Lombok generates accessors for these private fields. requestCode is a primitive int, so it reads
 * 0 when unset instead of null.
 */
package com.talmerel.home.net.entity.response;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

/**
 * <p>number_verify_result</p>
 */
@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
public class UmengCheckResult {
    String carrierFailedResultData;
    String code;
    String msg;
    int requestCode;
    String requestId;
    String vendorName;
}
