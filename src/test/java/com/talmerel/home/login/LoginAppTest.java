package com.talmerel.home.login;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dalbezo.arch.ui.button.SmoothCheckBox;
import com.talmerel.home.AppTest;
import com.talmerel.home.R;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.fragment.login.AccountCodeFragment;
import com.talmerel.home.fragment.login.MobileLoginPwdFragment;
import com.talmerel.home.fragment.user.TabUserFragment;
import com.talmerel.home.utils.LoginStatusInfo;
import com.tencent.mmkv.MMKV;
import com.umeng.umverify.UMVerifyHelper;

import dev.skomlach.biometric.compat.engine.BiometricAuthentication;

import org.junit.After;
import org.robolectric.shadows.ShadowToast;

import server.BthomeServer;

/** Base of the sign-in tests: the app from its start to the sign-in screen, and the steps the sign-in screens share. */
public abstract class LoginAppTest extends AppTest {
    protected static final String MOBILE = "13800000001";
    protected static final String EMAIL = "ann@example.com";
    protected static final String PASSWORD = "abc12345";

    /** One-tap sign-in and the flags it leaves are the device's, kept across tests in one JVM: off again. */
    @After
    public void deviceBack() {
        // Null when the test never launched the app. The activity is torn down before the device's
        // flags are reset.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        UMVerifyHelper.setStandInPhone(null, null);
        LoginStatusInfo.getInstance().setSupportUmengLogin(false);
        LoginStatusInfo.getInstance().setFace(false);
        BiometricAuthentication.INSTANCE.setStandInFace(null);
    }

    /** Starts the app and accepts the policy: the sign-in screen the app opens with no session. */
    protected MobileLoginPwdFragment signInScreen() {
        launch();
        // The policy dialog appears on a start with no session. Agreeing to it is what leads on to
        // the sign-in screen.
        click(latestDialog().findViewById(R.id.btn_agree));
        return waitFor(MobileLoginPwdFragment.class);
    }

    /** From the main screen: the "Me" tab, then the account settings its profile row opens. */
    protected void accountSettings(MainFragment main) {
        click(main.getBinder().bottomNavigation.findViewById(R.id.menu_main_user));
        // Only the TabUserFragment child is clicked. Other tabs among the child fragments are
        // skipped.
        for (Fragment tab : main.getChildFragmentManager().getFragments()) {
            if (tab instanceof TabUserFragment) {
                click(((TabUserFragment) tab).getBinder().userInfo.rlEditNickname);
            }
        }
    }

    /** Ticks the agreement box (it starts ticked once an account has signed in on this device). */
    protected void tick(SmoothCheckBox box) {
        // A second click would untick a box that was already ticked.
        if (!box.isChecked()) {
            click(box);
        }
    }

    /** Confirms the bottom tips dialog shown last (the agreement or WeChat prompt). */
    protected void confirm() {
        click(latestDialog().findViewById(R.id.btn_confirm));
    }

    /** On the code screen: types the code the server sent to the account, then goes on. */
    protected void enterCode(String account) {
        AccountCodeFragment code = waitFor(AccountCodeFragment.class);
        type(code.getBinder().etVcode, BthomeServer.lastCode(account));
        click(code.getBinder().btVodeNextStep);
    }

    /** Taps the link of this text in a text view, as a user taps a span. */
    protected void tapLink(TextView view, String text) {
        Spanned s = (Spanned) view.getText();
        // The text must appear in the view and carry a ClickableSpan. Otherwise there is no
        // spans[0] and the tap fails.
        int at = s.toString().indexOf(text);
        ClickableSpan[] spans = s.getSpans(at, at + text.length(), ClickableSpan.class);
        spans[0].onClick(view);
        // Gives what the tap started 100 ms to run.
        idle(100);
    }

    /** The account signed in by the token the app holds. */
    protected Long signedInUser() {
        // An empty token stands in when none is stored.
        return BthomeServer.userId(MMKV.defaultMMKV().decodeString("Authorization", ""));
    }

    protected long userId(String account) {
        return BthomeServer.account(account).get("id").getAsLong();
    }

    protected void assertToast(int id) {
        assertEquals(activity.getString(id), toast());
    }

    /** The text of the toast shown last (the app's toasts carry their own text view). */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // A missing toast or a toast without a view gives null here. Then the shadow's plain toast
        // text is used.
        TextView text = t == null || t.getView() == null ? null : (TextView) find(t.getView(), TextView.class);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The first view of this type under root, or null. */
    protected static View find(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Waits until a dialog shows this text (a tip, a prompt). */
    protected void waitDialogText(String text) {
        waitUntil("\"" + text + "\"", () -> {
            Dialog d = latestDialog();
            // Only a dialog that is showing counts. There is no dialog at all before the first one
            // opens.
            return d != null && d.isShowing() && byText(d.getWindow().getDecorView(), text) != null;
        });
    }

    /** The first text view under root showing exactly this text, or null. */
    protected static TextView byText(View root, String text) {
        // contentEquals compares the whole text character by character, so a partial match doesn't
        // count and spans don't matter.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView v = byText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
