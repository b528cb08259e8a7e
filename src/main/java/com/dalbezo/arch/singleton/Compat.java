/*
 * Binds one Context and exposes Context and ContextCompat operations as instance methods, so
 * callers need not pass the context on every call. Most methods forward to ContextCompat, which
 * handles API-level differences; getString and the one-argument startActivity call the Context
 * directly. Each method's result, including nulls, is whatever the delegate returns. The object
 * keeps no other state.
 */
package com.dalbezo.arch.singleton;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.concurrent.Executor;

public class Compat {

    /**
     * Held as a strong reference for the object's whole life, so an Activity passed here stays
     * reachable as long as this Compat does.
     */
    private final Context context;

    public Compat(Context context) {
        this.context = context;
    }

    /**
     * Resolves the string against the held context's resources, so its locale and configuration
     * follow that context.
     */
    public String getString(@StringRes int resId) {
        return context.getString(resId);
    }

    /**
     * Calls Context.startActivity directly; from a non-Activity context, Android requires
     * FLAG_ACTIVITY_NEW_TASK on the intent.
     */
    public void startActivity(@NonNull Intent i) {
        context.startActivity(i);
    }


    public String getAttributionTag() {
        return ContextCompat.getAttributionTag(context);
    }

    /**
     * Returns ContextCompat's result, which is true when the activities were started.
     */
    public boolean startActivities(@NonNull Intent[] intents, @Nullable Bundle options) {
        return ContextCompat.startActivities(context, intents, options);
    }

    /**
     * Goes through ContextCompat so the options bundle, which may be null, is applied where the
     * platform supports it.
     */
    public void startActivity(@NonNull Intent intent, @Nullable Bundle  options) {
        ContextCompat.startActivity(context, intent, options);
    }

    @Nullable
    public File getDataDir() {
        return ContextCompat.getDataDir(context);
    }

    @Nullable
    public File[] getObbDirs() {
        return ContextCompat.getObbDirs(context);
    }

    @Nullable
    public File[] getExternalFilesDirs(@Nullable String type) {
        return ContextCompat.getExternalFilesDirs(context, type);
    }

    @Nullable
    public File[] getExternalCacheDirs() {
        return ContextCompat.getExternalCacheDirs(context);
    }

    @Nullable
    public Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(context, id);
    }

    @Nullable
    public ColorStateList getColorStateList(@ColorRes int id) {
        return ContextCompat.getColorStateList(context, id);
    }

    @ColorInt
    public int getColor(@ColorRes int id) {
        return ContextCompat.getColor(context, id);
    }

    /**
     * Returns PackageManager.PERMISSION_GRANTED or PackageManager.PERMISSION_DENIED for the held
     * context's package.
     */
    public int checkSelfPermission(@NonNull String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    @Nullable
    public File getNoBackupFilesDir() {
        return ContextCompat.getNoBackupFilesDir(context);
    }

    @Nullable
    public File getCodeCacheDir() {
        return ContextCompat.getCodeCacheDir(context);
    }

    @Nullable
    public Context createDeviceProtectedStorageContext() {
        // The result is nullable, so callers must handle a missing device-protected context.
        return ContextCompat.createDeviceProtectedStorageContext(context);
    }

    public boolean isDeviceProtectedStorage() {
        return ContextCompat.isDeviceProtectedStorage(context);
    }


    @NonNull
    public Executor getMainExecutor() {
        // The returned Executor runs tasks on the main thread of the held context.
        return ContextCompat.getMainExecutor(context);
    }


    public void startForegroundService(@NonNull Intent intent) {
        // Once started this way, the service must call startForeground promptly, as Android
        // requires.
        ContextCompat.startForegroundService(context, intent);
    }

    @Nullable
    public <T> T getSystemService(@NonNull Class<T> serviceClass) {
        // Returns null when the platform has no service for the given class.
        return ContextCompat.getSystemService(context, serviceClass);
    }

    @SuppressLint("WrongConstant")
    @Nullable
    public String getSystemServiceName(@NonNull Class<?> serviceClass) {
        return ContextCompat.getSystemServiceName(context, serviceClass);
    }

    @Nullable
    public Intent registerReceiver(@Nullable BroadcastReceiver receiver, @NonNull IntentFilter filter, int flags, @Nullable String broadcastPermission, @Nullable Handler scheduler) {
        // The flags argument is moved to the last position in the delegate call; the other
        // arguments keep their order.
        return ContextCompat.registerReceiver(context, receiver, filter, broadcastPermission, scheduler, flags);
    }

}
