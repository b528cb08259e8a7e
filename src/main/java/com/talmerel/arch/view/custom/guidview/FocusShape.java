/*
 * Lists the two outline shapes a focus highlight can take.
 */
package com.talmerel.arch.view.custom.guidview;

public enum FocusShape {
    CIRCLE,
    ROUNDED_RECTANGLE
}
