/*
 * Empty base class that each argument type below extends; it has no fields.
 */
package com.talmerel.home.aliyun.panel.args;

public class BaseIdentifierArgs {
}
