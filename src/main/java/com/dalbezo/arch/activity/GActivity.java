/*
 * Base activity that applies immersive system bars and a high refresh rate on creation, and posts
 * back-key presses to the event bus before default handling. Subclasses can wrap their base
 * context with a chosen locale and theme through the three-argument attachBaseContext. Fragments
 * are started with a bundle set as their arguments. getStartData reads a one-shot value from the
 * in-memory cache, keyed by the activity's simple class name plus an integer.
 */
package com.dalbezo.arch.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;

import com.blankj.utilcode.util.CacheMemoryUtils;
import com.dalbezo.arch.Arch;
import com.dalbezo.arch.singleton.Compat;
import com.talmerel.arch.utils.WindowUtils;
import com.dalbezo.eventbus.EventBus;
import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;

import java.util.Locale;

public class GActivity extends QMUIFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).init();
        WindowUtils.setHighRefreshRate(this);
    }

    public Compat getCompat() {
        return Arch.getCompat();
    }

    /**
     * Meant to be called from a subclass's own attachBaseContext. The wrapper keeps any later
     * override configuration equal to the localized one, so applying an override cannot drop the
     * chosen locale.
     */
    protected void attachBaseContext(Context context, Locale locale, int resid) {
        Context wrapContext = attachBaseContext(context, locale);
        Configuration configuration = wrapContext.getResources().getConfiguration();
        super.attachBaseContext(new ContextThemeWrapper(wrapContext, resid) {
            @Override
            public void applyOverrideConfiguration(Configuration overrideConfiguration) {
                if (overrideConfiguration != null) {
                    // Copies the localized configuration into the override before it is applied; a
                    // null override is passed on unchanged.
                    overrideConfiguration.setTo(configuration);
                }
                super.applyOverrideConfiguration(overrideConfiguration);
            }
        });
    }

    private Context attachBaseContext(Context context, Locale locale) {
        // Below API 24 the context is returned as is, so the locale argument has no effect there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResources(context, locale);
        }
        return context;
    }

    @TargetApi(Build.VERSION_CODES.N)
    private Context updateResources(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        LocaleList localeList = new LocaleList(locale);
        configuration.setLocales(localeList);
        return context.createConfigurationContext(configuration);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // The back key is only announced here; the event is still passed to the default
            // handling below.
            EventBus.getDefault().post("ON_KEY_DOWN", keyCode);
        }
        return super.onKeyDown(keyCode, event);
    }


    public void startFragment(QMUIFragment second, Bundle bundle) {
        second.setArguments(bundle);
        this.startFragment(second);
    }

    public void startAndDestroyFragmentWithData(QMUIFragment second, Bundle bundle) {
        second.setArguments(bundle);
        this.startFragmentAndDestroyCurrent(second, true);
    }

    /**
     * Builds the key from the simple class name, so "MainActivity" with key 3 reads
     * "MainActivity3". The entry is removed right after, so each stored value is returned once;
     * the unchecked cast fails only where the caller uses T.
     */
    public <T> T getStartData(int key) {
        Object bundle = CacheMemoryUtils.getInstance().get(getClass().getSimpleName() + key);
        CacheMemoryUtils.getInstance().remove(getClass().getSimpleName() + key);
        return (T) bundle;
    }
}
