/*
 * Shows one-time consent dialogs and reports the outcome through OnDialogListener. showPolicy asks
 * for agreement to policy documents and stores the agreement in MMKV, so later calls skip to
 * onConfirm after a 500 ms delay. showPermissions requests runtime permissions through
 * XXPermissions. It skips the dialog when the permissions are already granted, or when the dialog
 * was shown before under the caller's showKey. After a repeated permanent denial it sends the user
 * to the settings page.
 */
package com.talmerel.home.utils;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.lifecycle.LifecycleOwner;

import com.talmerel.arch.utils.DelayUtils;
import com.talmerel.arch.utils.JsonUtils;
import com.talmerel.arch.view.dialog.MessageDialog;
import com.talmerel.home.BleStateReceiver;
import com.talmerel.home.R;
import com.talmerel.home.view.dialog.DialogSpanTouch;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionPageCallback;
import com.hjq.permissions.XXPermissions;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class DisposableDialog {

    /**
     * These are key strings that callers can pass as showKey. MMKV stores one boolean per key, so
     * a changed key string counts as a dialog that was never shown.
     */
    public static final String LOGIN_DISPLAYED_TAG = "LOGIN_DISPLAYED_TAG";
    public static final String TAB_HOME_LOCATION_DISPLAYED_TAG = "TAB_HOME_LOCATION_DISPLAYED_TAG_V2";
    public static final String TAB_REALTIME_DISPLAYED_TAG = "TAB_REALTIME_DISPLAYED_TAG_V2";
    public static final String TAB_SELF_DISPLAYED_TAG = "TAB_SELF_DISPLAYED_TAG_V2";

    /**
     * 使用MMKV防止同意后一直显示
     */
    public static void showPolicy(Activity activity, LifecycleOwner owner, @StringRes int title, @StringRes int content, OnDialogListener onDialogListener, int... spanData) {
        // The policyAgree flag is set only in the confirm listener below. A user who disagreed or
        // dismissed the dialog therefore sees it again on the next call.
        if (MMKV.defaultMMKV().getBoolean("policyAgree", false)) {
            // When the user has already agreed, onConfirm still arrives asynchronously, 500 ms
            // later through DelayUtils with the owner, rather than inside this call.
            DelayUtils.create(500, new DelayUtils.OnDelayEndListener() {
                @Override
                public void onDelayEnd() {
                    onDialogListener.onConfirm();
                }
            }, owner);
            return;
        }
        DialogSpanTouch dialog = new DialogSpanTouch<>(activity);
        dialog.setLifeCycleOwner(owner);
        dialog.setTitle(activity.getString(title));
        // spanData is passed through to DialogSpanTouch. The span listener below maps the index it
        // reports back to a document: 0 to the service agreement, 1 to the privacy policy, and 2
        // to the third-party provider list.
        dialog.setContent(activity.getString(content), spanData);
        dialog.setButtonText(activity.getString(R.string.btn_agree), activity.getString(R.string.btn_disagree));
        dialog.setOnConfirmListener(new DialogSpanTouch.OnConfirmListener<Void>() {
            @Override
            public void onConfirm(DialogSpanTouch<Void> dialog1, Void aVoid) {
                // Agreement is saved before the dialog closes and before onConfirm runs.
                MMKV.defaultMMKV().putBoolean("policyAgree", true);
                dialog1.dismiss();
                onDialogListener.onConfirm();
            }
        });
        dialog.setOnCancelListener(new DialogSpanTouch.OnCancelListener() {
            @Override
            public void onCancel(View view) {
                onDialogListener.onCancel();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onDialogListener.onDismiss();
            }
        });
        dialog.setOnSpanClickListener(new DialogSpanTouch.OnSpanClickListener() {
            @Override
            public void onSpanClick(int index) {
                Uri uri = null;
                if (index == 0) { // 服务协议
                    uri = Uri.parse("https://policy.example/service_agreement.html");
                } else if (index == 1) { // 隐私政策
                    uri = Uri.parse("https://policy.example/privacy_statement.html");
                } else if (index == 2) { // 接入的第三方服务商信息
                    uri = Uri.parse("https://policy.example/third_info_share_list.html");
                }
                Intent newIntent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(newIntent);
            }
        });
        dialog.show();
    }

    /**
     * 使用MMKV防止同意后一直显示
     */
    public static void showPermissions(Activity activity, LifecycleOwner owner, boolean hideDismiss, String showKey, @StringRes int title, @StringRes int content, OnDialogListener onDialogListener, String... permission) {
        if (XXPermissions.isGranted(activity, permission)) {
            onDialogListener.onConfirm();
            return;
        }
        // If the dialog was already shown once for showKey, the caller gets onCancel and no dialog
        // appears, unless hideDismiss is true, which forces the dialog to show again.
        if (MMKV.defaultMMKV().getBoolean(showKey, false) && !hideDismiss) {
            onDialogListener.onCancel();
            return;
        }
        MessageDialog dialog = new MessageDialog<>(activity);
        dialog.setLifeCycleOwner(owner);
        dialog.setTitle(activity.getString(title));
        dialog.setContent(activity.getString(content));
        dialog.setButtonText(activity.getString(R.string.btn_allow), activity.getString(R.string.btn_later));
        dialog.setOnConfirmListener(new MessageDialog.OnConfirmListener<Void>() {
            @Override
            public void onConfirm(MessageDialog<Void> dialog, Void aVoid) {
                dialog.dismiss();
                XXPermissions.with(activity)
                        .permission(permission)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // Any granted location or Bluetooth scan permission triggers
                                // BleStateReceiver's onForeground, even when other permissions
                                // were refused. onConfirm follows only when every requested
                                // permission was granted.
                                if (permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION) || permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) || permissions.contains(Manifest.permission.BLUETOOTH_SCAN)) {
                                    BleStateReceiver.getInstance().onForeground();
                                }
                                if (all) {
                                    onDialogListener.onConfirm();
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // 缓存权限拒绝次数
                                int value = MMKV.defaultMMKV().getInt(JsonUtils.toJson(permissions), 0);
                                // Denials are counted under the JSON string of the denied list. On
                                // the first permanent denial, the count goes from 0 to 1 and
                                // onCancel fires. On the next permanent denial of the same list,
                                // the count is 1, so the app settings page opens and its result
                                // decides between onConfirm and onCancel, and the count is not
                                // raised again. A denial that is not permanent only cancels.
                                if (never) {
                                    if (value == 1) {
                                        XXPermissions.startPermissionActivity(activity, permission, new OnPermissionPageCallback() {
                                            @Override
                                            public void onGranted() {
                                                onDialogListener.onConfirm();
                                            }

                                            @Override
                                            public void onDenied() {
                                                onDialogListener.onCancel();
                                            }
                                        });
                                    } else {
                                        MMKV.defaultMMKV().putInt(JsonUtils.toJson(permissions), value + 1);
                                        onDialogListener.onCancel();
                                    }
                                } else {
                                    onDialogListener.onCancel();
                                }
                            }
                        });
            }
        });
        dialog.setOnCancelListener(new MessageDialog.OnCancelListener() {
            @Override
            public void onCancel(View view) {
                onDialogListener.onCancel();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The shown flag is set on every dismissal, whether the user chose allow or later.
                // This is what makes the early onCancel above apply on the next call.
                MMKV.defaultMMKV().putBoolean(showKey, true);
                onDialogListener.onDismiss();
            }
        });
        dialog.show();
    }

    /**
     * These callbacks are shared by both dialogs. onDismiss fires only when a dialog was actually
     * shown, never on the early-return paths.
     */
    public interface OnDialogListener {
        void onConfirm();

        void onCancel();

        void onDismiss();
    }
}
