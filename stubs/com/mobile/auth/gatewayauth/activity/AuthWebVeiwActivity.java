/* Stand-in for the Umeng verify SDK's agreement page (not served): a title bar (id "authsdk_title_rl" when the app
 * defines it) showing the "name" extra over a WebView loading the "url" extra. */
package com.mobile.auth.gatewayauth.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nirvana.tools.core.AppUtils;

public class AuthWebVeiwActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout title = new RelativeLayout(this);
        int id = AppUtils.getResID(this, "authsdk_title_rl", "id");
        if (id != 0) title.setId(id);
        TextView name = new TextView(this);
        name.setText(getIntent().getStringExtra("name"));
        title.addView(name);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (48 * getResources().getDisplayMetrics().density)));
        WebView web = new WebView(this);
        root.addView(web, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        String url = getIntent().getStringExtra("url");
        if (url != null) web.loadUrl(url);
    }
}
