/*
 * Static helpers for one-time prompts whose state lives in a single MMKV store. showPolicy shows
 * the consent dialog until the user has agreed once, and showPermissions explains and then
 * requests runtime permissions. Both report their outcome through OnDialogListener. The store
 * holds the policyAgree flag, one shown flag per tag supplied by the caller, and a denial counter
 * keyed by the JSON of a denied-permission list, which decides when the system settings page opens
 * instead of a plain cancel.
 */
package com.talmerel.home.dialog;

import android.Manifest;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.talmerel.home.BleStateReceiver;
import com.talmerel.home.R;
import com.talmerel.home.WLSBleStateReceiver;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.utils.DelayUtils;
import com.talmerel.arch.utils.JsonUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionPageCallback;
import com.hjq.permissions.XXPermissions;
import com.tencent.mmkv.MMKV;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class DisposableDialog {

    /**
     * Tag names a caller can pass as tagName to showPermissions; each becomes its own boolean key
     * in the store.
     */
    public static final String TAB_HOME_LOCATION_DISPLAYED_TAG = "TAB_HOME_LOCATION_DISPLAYED_TAG_V2";
    public static final String TAB_SELF_DISPLAYED_TAG = "TAB_SELF_DISPLAYED_TAG_V2";
    public static final String TAB_REALTIME_DISPLAYED_TAG = "TAB_REALTIME_DISPLAYED_TAG_V2";
    public static final String LOGIN_DISPLAYED_TAG = "LOGIN_DISPLAYED_TAG";
    /**
     * Named MMKV instance shared by both methods and kept across app runs; every flag and counter
     * in this class is stored here.
     */
    private static final MMKV mmkv = MMKV.mmkvWithID("DisposableDialog");

    /**
     * If the user agreed before, onConfirm is sent after a delay of 500 given to DelayUtils with
     * the activity, and neither onCancel nor onDismiss is called. Otherwise DialogSpanTouch is
     * shown. Agreeing stores policyAgree before onConfirm, disagreeing calls onCancel, and every
     * close reports onDismiss.
     */
    public static void showPolicy(AppCompatActivity mActivity, GFragment mFragment, OnDialogListener onDialogListener) {
        if (mmkv.getBoolean("policyAgree", false)) {
            DelayUtils.create(500, new DelayUtils.OnDelayEndListener() {
                @Override
                public void onDelayEnd() {
                    onDialogListener.onConfirm();
                }

                @Override
                public void onSubscribe(Disposable disposable) {

                }
            }, mActivity);
        } else {
            DialogSpanTouch dialogSpanTouch = new DialogSpanTouch(mActivity, mFragment);
            dialogSpanTouch.setLifeCycleOwner(mActivity);
            dialogSpanTouch.setOnConfirmListener(new DialogSpanTouch.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // The flag is written before forwarding, so the agreement stays recorded
                    // whatever the listener does next.
                    mmkv.putBoolean("policyAgree", true);
                    onDialogListener.onConfirm();
                }
            });
            dialogSpanTouch.setOnCancelListener(new DialogSpanTouch.OnCancelListener() {
                @Override
                public void onCancel() {
                    onDialogListener.onCancel();
                }
            });
            dialogSpanTouch.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    onDialogListener.onDismiss();
                }
            });
            dialogSpanTouch.show();
        }
    }

    /**
     * Three outcomes up front. If every permission is already granted, onConfirm is sent at once.
     * If the tag is already marked and isShowDialog is false, onCancel is sent with no UI.
     * Otherwise the explanation sheet with the stringId text is shown; isShowDialog true forces
     * the sheet even after an earlier showing.
     */
    public static void showPermissions(FragmentActivity mActivity, boolean isShowDialog, String tagName, int stringId, OnDialogListener onDialogListener, String... permissions) {
        if (XXPermissions.isGranted(mActivity, permissions)) {
            onDialogListener.onConfirm();
        }
        else if (mmkv.getBoolean(tagName, false) && isShowDialog == false) {
            onDialogListener.onCancel();
        }else {
            BtbutlerBottomTipsDialog dialog = new BtbutlerBottomTipsDialog(mActivity);
            dialog.setLifeCycleOwner(mActivity);
            dialog.setTips(mActivity.getString(stringId));
            dialog.setButtonText(mActivity.getString(R.string.btn_allow), mActivity.getString(R.string.btn_later));
            dialog.setOnConfirmListener(new BtbutlerBottomTipsDialog.OnConfirmListener() {
                @Override
                public void onConfirm(BtbutlerBottomTipsDialog alertDialog) {
                    // Dismissing first fires the dismiss listener below, so the tag is marked
                    // shown and onDismiss is reported whatever the request later returns.
                    alertDialog.dismiss();
                    XXPermissions.with(mActivity).permission(permissions).request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            // Any granted location or Bluetooth scan permission notifies both
                            // Bluetooth state receivers, even when other requested permissions
                            // were denied.
                            if (permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION) ||
                                    permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) ||
                                    permissions.contains(Manifest.permission.BLUETOOTH_SCAN)) {
                                BleStateReceiver.getInstance().onForeground();
                                WLSBleStateReceiver.getInstance().onForeground();
                            }

                            // With only a partial grant, no onConfirm is sent from here.
                            if (allGranted) {
                                onDialogListener.onConfirm();
                            }
                        }

                        @Override
                        public void onDenied(List<String> deniedPermissions, boolean doNotAskAgain) {
                            // Counter example: the first permanent denial of a given list reads 0,
                            // stores 1 and reports onCancel. The next permanent denial of the same
                            // list reads 1 and opens the settings page instead. The count is not
                            // raised past 1, so later permanent denials keep opening settings.
                            // Denials without doNotAskAgain never touch the counter.
                            int count = mmkv.getInt(JsonUtils.toJson(deniedPermissions),0);
                            if (doNotAskAgain) {
                                if (count == 1) {
                                    // The settings-page result decides the outcome, and the return
                                    // below keeps the trailing onCancel from also firing.
                                    XXPermissions.startPermissionActivity(mActivity, permissions, new OnPermissionPageCallback() {
                                        @Override
                                        public void onGranted() {
                                            onDialogListener.onConfirm();
                                        }

                                        @Override
                                        public void onDenied() {
                                            onDialogListener.onCancel();
                                        }
                                    });
                                    return;
                                }else {
                                    mmkv.putInt(JsonUtils.toJson(deniedPermissions),count+1);

                                }
                            }
                            onDialogListener.onCancel();
                        }
                    });
                }
            });
            dialog.setOnCancelListener(new BtbutlerBottomTipsDialog.OnCancelListener() {
                @Override
                public void onCancel() {
                    dialog.dismiss();
                    onDialogListener.onCancel();
                }
            });
            // Any close of the sheet, by either button or otherwise, marks the tag, so with
            // isShowDialog false the sheet appears at most once per tag.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // 不允许显示后
                    mmkv.putBoolean(tagName, true);
                    onDialogListener.onDismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * onDismiss comes only from the dialogs' dismiss listeners, so the already-agreed path of
     * showPolicy and the early branches of showPermissions never call it.
     */
    public interface OnDialogListener {
        void onConfirm();

        void onCancel();

        void onDismiss();
    }

}
