/*
 * One-method listener whose onCancel takes no arguments and returns nothing.
 */
package com.talmerel.arch.fragment;

public interface OnTipsDialogOutCancelListener
{
    void onCancel();
}
