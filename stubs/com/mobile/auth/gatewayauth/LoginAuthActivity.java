/* Stand-in for the Umeng verify SDK's login page (not served): shows the masked number, the agreement box and the
 * "一键登录" row; tapping the row with the box checked asks UMVerifyHelper for the token, back cancels. */
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.view.UMAuthUIConfig;

public class LoginAuthActivity extends Activity {
    private static LoginAuthActivity current;
    private RelativeLayout mMainRelativeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UMVerifyHelper helper = UMVerifyHelper.current();
        UMAuthUIConfig config = helper == null ? null : helper.getAuthUIConfig();
        mMainRelativeLayout = new RelativeLayout(this);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        String phone = UMVerifyHelper.getStandInPhone();
        TextView number = new TextView(this);
        number.setText(phone == null || phone.length() < 7 ? "" : phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
        column.addView(number);
        RelativeLayout loginRow = new RelativeLayout(this);
        loginRow.setClickable(true);
        TextView login = new TextView(this);
        login.setText("一键登录");
        loginRow.addView(login);
        column.addView(loginRow);
        CheckBox agree = new CheckBox(this);
        agree.setText("同意服务条款");
        column.addView(agree);
        if (config == null || !config.isSwitchAccHidden()) {
            TextView other = new TextView(this);
            other.setText("切换到其他方式");
            other.setOnClickListener(v -> cancel());
            column.addView(other);
        }
        mMainRelativeLayout.addView(column, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        loginRow.setOnClickListener(v -> {
            if (agree.isChecked()) {
                if (helper != null) helper.onLoginTapped();
            } else if (config == null || !config.isLogBtnToastHidden()) {
                Toast.makeText(this, "请同意服务条款", Toast.LENGTH_SHORT).show();
            }
        });
        setContentView(mMainRelativeLayout);
        current = this;
        if (helper != null) helper.onPageShown();
    }

    @Override
    public void onBackPressed() {
        cancel();
    }

    private void cancel() {
        UMVerifyHelper helper = UMVerifyHelper.current();
        if (helper != null) helper.onPageCancelled();
        finish();
    }

    @Override
    protected void onDestroy() {
        if (current == this) current = null;
        super.onDestroy();
    }

    public static void finishCurrent() {
        if (current != null) current.finish();
    }
}
