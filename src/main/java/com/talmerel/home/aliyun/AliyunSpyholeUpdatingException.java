/*
 * Runtime exception type that declares no fields or constructors of its own.
 */
package com.talmerel.home.aliyun;

public class AliyunSpyholeUpdatingException extends RuntimeException {
}
