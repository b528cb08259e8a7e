package com.talmerel.home.activity;

import android.os.Bundle;

import com.talmerel.home.fragment.web.WebFragment;
import com.blankj.utilcode.util.CacheMemoryUtils;
import com.dalbezo.arch.activity.GActivity;

/**
 * Shows a web page (the agreements linked from the policy dialog) before any fragment stack
 * exists. Extras: "url", and "name" for the title.
 */
public class WebActivity extends GActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after recreation the restored WebFragment is not started a
        // second time.
        if (savedInstanceState == null) {
            // WebFragment reads the URL and title as start data 0 and 1, keyed as
            // GFragment.startFragmentWithData stores them.
            WebFragment webFragment = new WebFragment();
            // Keys are the simple class name plus the index, e.g. "WebFragment0" for the URL and
            // "WebFragment1" for the title.
            CacheMemoryUtils.getInstance().put(WebFragment.class.getSimpleName() + 0, getIntent().getStringExtra("url"));
            CacheMemoryUtils.getInstance().put(WebFragment.class.getSimpleName() + 1, getIntent().getStringExtra("name"));
            startFragment(webFragment);
        }
    }
}
