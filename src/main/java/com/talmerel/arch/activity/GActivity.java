/*
 * Base activity for QMUI fragment hosts that raises the window refresh rate on creation and passes
 * data to fragments through a shared in-memory cache. It can also build its base context with a
 * fixed locale and theme. Subclasses choose the locale by calling the three-argument
 * attachBaseContext, which applies the locale on API 24 and up and then wraps the result in a
 * theme wrapper. Any override configuration applied later is overwritten with the locale
 * configuration, so the locale is kept.
 */
package com.talmerel.arch.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.ContextThemeWrapper;

import androidx.annotation.RequiresApi;
import androidx.annotation.StyleRes;

import com.talmerel.arch.utils.WindowUtils;
import com.blankj.utilcode.util.CacheMemoryUtils;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;

import java.util.Locale;

public abstract class GActivity extends QMUIFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.setHighRefreshRate(this);
    }

    /**
     * Each argument is cached under the fragment's simple class name plus its index before the
     * fragment starts. For example, a HomeFragment given two values stores "HomeFragment0" and
     * "HomeFragment1", and the fragment must read those same keys. A later call for the same class
     * overwrites keys with the same index.
     */
    public int startFragmentWithData(QMUIFragment fragment, Object... datas) {
        for (int i = 0; i < datas.length; i++) {
            CacheMemoryUtils.getInstance().put(fragment.getClass().getSimpleName() + i, datas[i]);
        }
        return startFragment(fragment);
    }

    @Override
    protected boolean useQMUISkinLayoutInflaterFactory() {
        return false;
    }

    /**
     * The configuration is captured from the locale-adjusted context, so copying it in
     * applyOverrideConfiguration replaces whatever was passed while keeping the locale chosen
     * here.
     */
    protected void attachBaseContext(Context newBase, Locale locale, @StyleRes int styleRes) {
        final Context context = attachBaseContext(newBase, locale);
        final Configuration configuration = context.getResources().getConfiguration();
        super.attachBaseContext(new ContextThemeWrapper(context, styleRes) {
            @Override
            public void applyOverrideConfiguration(Configuration overrideConfiguration) {
                if (overrideConfiguration != null) {
                    overrideConfiguration.setTo(configuration);
                }
                super.applyOverrideConfiguration(overrideConfiguration);
            }
        });
    }

    /**
     * Below API 24 the base context is returned unchanged, so the locale is not applied there.
     */
    private Context attachBaseContext(Context newBase, Locale locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResources(newBase, locale);
        }
        return newBase;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private Context updateResources(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        // Both the primary locale and a one-entry LocaleList are set, so either lookup path sees
        // the same locale.
        configuration.setLocale(locale);
        configuration.setLocales(new LocaleList(locale));
        return context.createConfigurationContext(configuration);
    }
}
