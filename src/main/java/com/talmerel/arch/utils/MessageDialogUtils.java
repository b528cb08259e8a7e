/*
 * Builds MessageDialog and InputDialog instances through chains of overloads that each fill in
 * defaults and delegate, so every message dialog ends in the seven-argument String builder and
 * every input dialog in the six-argument one. Resource-id overloads first resolve their ids with
 * context.getString, then call the matching String overload. Missing button texts are passed as
 * null to setButtonText, a missing cancel listener as null, a missing input content as an empty
 * string and a missing input type as TYPE_CLASS_TEXT. Dialogs are only configured here and
 * returned; the generic T ties a MessageDialog to the type of its OnConfirmListener.
 */
package com.talmerel.arch.utils;

import android.content.Context;
import android.text.InputType;

import com.talmerel.arch.view.dialog.InputDialog;
import com.talmerel.arch.view.dialog.MessageDialog;

public class MessageDialogUtils {


    /**
     * The Integer ids are unboxed for getString, so a null id throws NullPointerException, and an
     * id with no string resource makes getString throw.
     */
    public static <T> MessageDialog<T> createCommonDialog(Context context,
                                                          Integer titleId,
                                                          Integer contentId,
                                                          MessageDialog.OnConfirmListener<T> listener) {
        String title = context.getString(titleId);
        String content = context.getString(contentId);
        return createCommonDialog(context,
                title,
                content,
                listener);
    }

    public static <T> MessageDialog<T> createCommonDialog(Context context,
                                                          Integer titleId,
                                                          Integer contentId,
                                                          MessageDialog.OnConfirmListener<T> listener,
                                                          MessageDialog.OnCancelListener cancelListener) {
        String title = context.getString(titleId);
        String content = context.getString(contentId);
        return createCommonDialog(context,
                title,
                content,
                listener,
                cancelListener);
    }

    /**
     * All four ids must be valid string resources; they are resolved in the order title, content,
     * confirm text, cancel text before any dialog is created.
     */
    public static <T> MessageDialog<T> createCommonDialog(Context context,
                                                          Integer titleId,
                                                          Integer contentId,
                                                          Integer confirmTextId,
                                                          Integer cancelTextId,
                                                          MessageDialog.OnConfirmListener<T> listener,
                                                          MessageDialog.OnCancelListener cancelListener) {
        String title = context.getString(titleId);
        String content = context.getString(contentId);
        String confirmText = context.getString(confirmTextId);
        String cancelText = context.getString(cancelTextId);
        return createCommonDialog(context,
                title,
                content,
                confirmText,
                cancelText,
                listener,
                cancelListener);
    }

    public static <T> MessageDialog<T> createCommonDialog(Context context,
                                                          String title,
                                                          String content,
                                                          MessageDialog.OnConfirmListener<T> listener) {
        // Passes null as the cancel listener, which the next overload forwards unchanged to
        // setOnCancelListener.
        return createCommonDialog(context, title, content, listener, null);
    }

    public static <T> MessageDialog<T> createCommonDialog(Context context,
                                                          String title,
                                                          String content,
                                                          MessageDialog.OnConfirmListener<T> listener,
                                                          MessageDialog.OnCancelListener cancelListener) {
        // Null confirm and cancel texts are handed to setButtonText, so the button labels are
        // whatever MessageDialog uses for null.
        return createCommonDialog(context,
                title,
                content,
                null,
                null,
                listener, cancelListener);
    }

    public static <T> MessageDialog<T> createCommonDialog(Context context,
                                                          String title,
                                                          String content,
                                                          String confirmText,
                                                          String cancelText,
                                                          MessageDialog.OnConfirmListener<T> listener,
                                                          MessageDialog.OnCancelListener cancelListener) {
        // Each call creates a new dialog; nothing is cached or shared between calls, and the
        // setters run in a fixed order before the instance is returned.
        MessageDialog<T> dialog = new MessageDialog<>(context);
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setButtonText(confirmText, cancelText);
        dialog.setOnConfirmListener(listener);
        dialog.setOnCancelListener(cancelListener);
        return dialog;
    }

    public static <T> MessageDialog<T> createOnlyConfirmDialog(Context context,
                                                               String title,
                                                               String content,
                                                               MessageDialog.OnConfirmListener<T> listener) {
        MessageDialog<T> dialog = createCommonDialog(context, title, content, listener);
        // Built as a normal two-button dialog and then the cancel button is hidden, so its cancel
        // listener stays null.
        dialog.showCancelButton(false);
        return dialog;
    }

    public static <T> MessageDialog<T> createOnlyConfirmDialog(Context context,
                                                               Integer titleId,
                                                               Integer contentId,
                                                               MessageDialog.OnConfirmListener<T> listener) {
        String title = context.getString(titleId);
        String content = context.getString(contentId);
        // Same as the String version once the two ids are resolved.
        MessageDialog<T> dialog = createCommonDialog(context, title, content, listener);
        dialog.showCancelButton(false);
        return dialog;
    }


    public static InputDialog createInputDialog(Context context,
                                                String title,
                                                String hint,
                                                InputDialog.OnConfirmListener onConfirmListener) {
        return createInputDialog(context, "", title, hint, InputType.TYPE_CLASS_TEXT, onConfirmListener);
    }

    public static InputDialog createInputDialog(Context context,
                                                int title,
                                                int hint,
                                                InputDialog.OnConfirmListener onConfirmListener) {
        // Title and hint here are primitive int resource ids, so int arguments pick this overload
        // rather than a String one.
        return createInputDialog(context, "", context.getString(title), context.getString(hint), InputType.TYPE_CLASS_TEXT, onConfirmListener);
    }

    public static InputDialog createInputDialog(Context context,
                                                String title,
                                                String hint,
                                                int inputType,
                                                InputDialog.OnConfirmListener onConfirmListener) {
        return createInputDialog(context, "", title, hint, inputType, onConfirmListener);
    }

    /**
     * Unlike the other String overloads, content comes before title here, so a call with three
     * Strings puts the first one into the content field.
     */
    public static InputDialog createInputDialog(Context context,
                                                String content,
                                                String title,
                                                String hint,
                                                InputDialog.OnConfirmListener onConfirmListener) {
        return createInputDialog(context, content, title, hint, InputType.TYPE_CLASS_TEXT, onConfirmListener);
    }


    /**
     * inputType is passed straight to setInputType, so it takes android.text.InputType values such
     * as TYPE_CLASS_NUMBER.
     */
    public static InputDialog createInputDialog(Context context,
                                                String content,
                                                String title,
                                                String hint,
                                                int inputType,
                                                InputDialog.OnConfirmListener onConfirmListener) {
        InputDialog dialog = new InputDialog(context);
        dialog.setTitle(title);
        dialog.setHint(hint);
        dialog.setContent(content);
        dialog.setInputType(inputType);
        // Both button texts are always null for input dialogs, and no cancel listener is set.
        dialog.setButtonText(null, null);
        dialog.setOnConfirmListener(onConfirmListener);
        return dialog;
    }

}
