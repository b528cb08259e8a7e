/*
 * Empty response type with no fields or methods, so it carries no data.
 */
package com.talmerel.home.net.entity.response;

public class AccMsgResult {
}
