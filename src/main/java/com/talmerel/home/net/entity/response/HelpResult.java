/*
 * Declares an empty class with no fields or methods.
 */
package com.talmerel.home.net.entity.response;

public class HelpResult {
}
