/*
 * Factory overloads that build, but do not show, the app's bottom tips dialog and input dialog.
 * The tips overloads all funnel into the seven-argument createCommonDialog, filling absent pieces
 * with null: no custom button texts and, where omitted, no cancel listener; resource-id variants
 * resolve their strings through the Context first. The input overloads funnel into the
 * six-argument createInputDialog with an empty prefilled text and plain text input as defaults.
 * Callers show the returned dialog themselves.
 */
package com.talmerel.home.utils;

import android.content.Context;
import android.text.InputType;

import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.dialog.BtbutlerInputDialog;

public class MessageDialogUtils {

    /**
     * The Integer ids are unboxed for getString, so passing null throws NullPointerException
     * before any dialog exists.
     */
    public static BtbutlerBottomTipsDialog createCommonDialog(Context activity, Integer titleId, Integer tipsId, BtbutlerBottomTipsDialog.OnConfirmListener onConfirmListener) {
        return createCommonDialog(activity, activity.getString(titleId), activity.getString(tipsId), onConfirmListener);
    }

    public static BtbutlerBottomTipsDialog createCommonDialog(Context activity, Integer titleId, Integer tipsId, BtbutlerBottomTipsDialog.OnConfirmListener onConfirmListener, BtbutlerBottomTipsDialog.OnCancelListener onCancelListener) {
        return createCommonDialog(activity, activity.getString(titleId), activity.getString(tipsId), onConfirmListener, onCancelListener);
    }

    /**
     * All four ids are resolved here, so custom confirm and cancel texts are required, unlike the
     * shorter overloads that pass null.
     */
    public static BtbutlerBottomTipsDialog createCommonDialog(Context activity, Integer titleId, Integer tipsId, Integer confirmButtonId, Integer cancelButtonId, BtbutlerBottomTipsDialog.OnConfirmListener onConfirmListener, BtbutlerBottomTipsDialog.OnCancelListener onCancelListener) {
        return createCommonDialog(activity, activity.getString(titleId), activity.getString(tipsId), activity.getString(confirmButtonId), activity.getString(cancelButtonId), onConfirmListener, onCancelListener);
    }

    public static BtbutlerBottomTipsDialog createCommonDialog(Context activity, String title, String tips, BtbutlerBottomTipsDialog.OnConfirmListener onConfirmListener) {
        return createCommonDialog(activity, title, tips, onConfirmListener, null);
    }

    public static BtbutlerBottomTipsDialog createCommonDialog(Context activity, String title, String tips, BtbutlerBottomTipsDialog.OnConfirmListener onConfirmListener, BtbutlerBottomTipsDialog.OnCancelListener onCancelListener) {
        // Null button texts are handed to setButtonText unchanged; what they display is decided by
        // the dialog.
        return createCommonDialog(activity, title, tips, null, null, onConfirmListener, onCancelListener);
    }

    public static BtbutlerBottomTipsDialog createCommonDialog(Context activity, String title, String tips, String confirmButtonText, String cancelButtonText, BtbutlerBottomTipsDialog.OnConfirmListener onConfirmListener, BtbutlerBottomTipsDialog.OnCancelListener onCancelListener) {
        // Listeners are set after the texts, and either listener may be null when the caller
        // supplied none.
        BtbutlerBottomTipsDialog dialog = new BtbutlerBottomTipsDialog(activity);
        dialog.setTitle(title);
        dialog.setTips(tips);
        dialog.setButtonText(confirmButtonText, cancelButtonText);
        dialog.setOnConfirmListener(onConfirmListener);
        dialog.setOnCancelListener(onCancelListener);
        return dialog;
    }

    public static BtbutlerBottomTipsDialog createOnlyConfirmDialog(Context activity, String title, String tips, BtbutlerBottomTipsDialog.OnConfirmListener onConfirmListener) {
        BtbutlerBottomTipsDialog dialog = createCommonDialog(activity, title, tips, onConfirmListener);
        // Built through the four-argument path, so the cancel listener is already null; hiding the
        // button leaves confirm as the only action.
        dialog.showCancelButton(false);
        return dialog;
    }

    public static BtbutlerBottomTipsDialog createOnlyConfirmDialog(Context activity,  Integer titleId, Integer tipsId, BtbutlerBottomTipsDialog.OnConfirmListener onConfirmListener) {
        BtbutlerBottomTipsDialog dialog = createCommonDialog(activity, titleId, tipsId, onConfirmListener);
        dialog.showCancelButton(false);
        return dialog;
    }

    public static BtbutlerInputDialog createInputDialog(Context activity, String title, String hint, BtbutlerInputDialog.OnConfirmListener onConfirmListener) {
        // Here the first string is the title; the overload taking four strings puts the prefilled
        // text first instead.
        return createInputDialog(activity, "", title, hint, InputType.TYPE_CLASS_TEXT, onConfirmListener);
    }

    /**
     * Both ints go straight to getString, so each must be a valid string resource id.
     */
    public static BtbutlerInputDialog createInputDialog(Context activity, int titleId, int hintId, BtbutlerInputDialog.OnConfirmListener onConfirmListener) {
        return createInputDialog(activity, "", activity.getString(titleId), activity.getString(hintId), InputType.TYPE_CLASS_TEXT, onConfirmListener);
    }

    public static BtbutlerInputDialog createInputDialog(Context activity, String title, String hint, int inputType, BtbutlerInputDialog.OnConfirmListener onConfirmListener) {
        return createInputDialog(activity, "", title, hint, inputType, onConfirmListener);
    }

    public static BtbutlerInputDialog createInputDialog(Context activity, String editText, String title, String hint, BtbutlerInputDialog.OnConfirmListener onConfirmListener) {
        return createInputDialog(activity, editText, title, hint, InputType.TYPE_CLASS_TEXT, onConfirmListener);
    }

    /**
     * Button texts are always null here, and unlike the tips dialog no cancel listener is
     * attached.
     */
    public static BtbutlerInputDialog createInputDialog(Context activity, String editText, String title, String hint, int inputType, BtbutlerInputDialog.OnConfirmListener onConfirmListener) {
        BtbutlerInputDialog dialog = new BtbutlerInputDialog(activity);
        dialog.setTitle(title);
        dialog.setHint(hint);
        dialog.setContent(editText);
        dialog.setInputType(inputType);
        dialog.setButtonText(null,null);
        dialog.setOnConfirmListener(onConfirmListener);
        return dialog;
    }
}
