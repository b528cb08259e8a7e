/*
 * Lets the current activity pick a local picture through the HMS scan kit's RemoteView and
 * delivers the chosen Uri to a listener. show checks photo permission and launches the picker; the
 * hosting activity must forward its onActivityResult here, where a successful result with the
 * picker's request code goes to the stored listener. The listener and RemoteView are static and
 * shared by all callers.
 */
package com.talmerel.home.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.talmerel.home.R;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.activity.GActivity;
import com.huawei.hms.hmsscankit.RemoteView;

import java.lang.reflect.Method;

public class PhotoChooseUtils {
    private static OnPhotoChooseListener listener;
    private static RemoteView remoteView;

    /**
     * The RemoteView is built against the current activity and reused while that activity stays
     * current.
     */
    public static void show(OnPhotoChooseListener listener) {
        GActivity context = SystemUtils.getActivity();
        if (remoteView == null || remoteView.getContext() != context) {
            remoteView = new RemoteView.Builder().setContext(context).build();
        }
        boolean isPermission = checkPhotoPermission(remoteView, context);
        if (isPermission) {
            remoteView.selectPictureFromLocalFile();
            // The listener is kept only when the picker launches and is not cleared after a
            // result, so a later matching result reuses it.
            PhotoChooseUtils.listener = listener;
        } else {
            ToastUtils.showShort(R.string.policy_storage_permission_not_enabled_error);
        }
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (listener != null && Activity.RESULT_OK == resultCode) {
            // 4371: request code used by RemoteView for picking a local picture
            if (4371 == requestCode) {
                listener.onPhotoChoose(data.getData());
            }
        }
    }

    private static boolean checkPhotoPermission(RemoteView view, Activity activity) {
        try {
            // Calls RemoteView's own checkPhotoPermission by reflection; any reflection failure
            // surfaces as a RuntimeException.
            Method method = RemoteView.class.getDeclaredMethod("checkPhotoPermission", new Class[]{Activity.class});
            method.setAccessible(true);
            Boolean handleInvoke = (Boolean) method.invoke(view, new Object[]{activity});
            return handleInvoke;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public interface OnPhotoChooseListener {
        void onPhotoChoose(Uri uri);
    }
}
