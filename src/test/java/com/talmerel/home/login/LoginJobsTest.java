/*
 * Robolectric tests that drive the app's sign-in, registration, password recovery, country picker
 * and agreement pages through their fragments, then check the outcome against BthomeServer's
 * account records and the signed-in user id. Most tests first create an account on the server,
 * open a screen with inherited helpers such as signInScreen and waitFor, type into the binder's
 * fields, tick the agreement box and submit. Flows that ask for a code finish through enterCode,
 * and flows that set a password finish through setPassword. The private steps at the end hold the
 * country pick, the new-password form and the WeChat state lookup.
 */
package com.talmerel.home.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalbezo.arch.ui.button.SwitchButton;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.talmerel.home.R;
import com.talmerel.home.activity.WebActivity;
import com.talmerel.home.enums.MobileCarrierType;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.fragment.login.EmailLoginFragment;
import com.talmerel.home.fragment.login.EmailLoginPwdFragment;
import com.talmerel.home.fragment.login.EmailRegisterFragment;
import com.talmerel.home.fragment.login.LoginSelectFragment;
import com.talmerel.home.fragment.login.MobileForgetPasswordFragment;
import com.talmerel.home.fragment.login.MobileLoginFragment;
import com.talmerel.home.fragment.login.MobileLoginPwdFragment;
import com.talmerel.home.fragment.login.MobileRegisterFragment;
import com.talmerel.home.fragment.login.RegisterAreaFragment;
import com.talmerel.home.fragment.login.SetPwdFragment;
import com.talmerel.home.fragment.user.UserInfoFragment;
import com.talmerel.home.fragment.web.WebFragment;
import com.talmerel.home.utils.LoginStatusInfo;
import com.talmerel.home.utils.WxUtils;
import com.talmerel.home.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.umverify.UMVerifyHelper;

import dev.skomlach.biometric.compat.engine.BiometricAuthentication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.BthomeServer;

/** Signing in, registering, recovering a password, the country picker and the agreement pages. */
public class LoginJobsTest extends LoginAppTest {

    @Test
    public void oneTapSignInWithTheSimNumber() {
        // The phone number and the carrier "CMCC" are given to UMVerifyHelper before launch, so
        // the select screen's operator text must match MobileCarrierType.CMCC's text.
        UMVerifyHelper.setStandInPhone(MOBILE, "CMCC");
        launch();
        // The policy dialog comes up at launch, and the select screen is reached only after its
        // agree button is tapped.
        click(latestDialog().findViewById(R.id.btn_agree));
        LoginSelectFragment select = waitFor(LoginSelectFragment.class);
        assertEquals(MobileCarrierType.CMCC.getText(), text(select.getBinder().tvOperators));
        click(select.getBinder().btnOneKeyLogin);
        // Robolectric records the started Intent instead of opening the page, so the test builds
        // LoginAuthActivity from that Intent itself.
        Intent page = shadowOf(activity).getNextStartedActivity();
        ActivityController<LoginAuthActivity> auth = Robolectric.buildActivity(LoginAuthActivity.class, page).setup();
        View root = auth.get().findViewById(android.R.id.content);
        click(find(root, CheckBox.class));
        synchronized (BthomeServer.LOCK) { // the server answers after Android has closed the page the app finishes
            // The view holding that label is found by text, and its parent is the view that gets
            // the click.
            click((View) byText(root, "一键登录").getParent());
            waitUntil("the page closed", () -> auth.get().isFinishing());
            // The page is closed and destroyed while the lock is still held, so the server's
            // answer can only arrive after it is gone.
            auth.pause().stop().destroy();
        }
        waitFor(MainFragment.class);
        // The cast to Long makes assertEquals compare two Long objects, so it matches the Long
        // that signedInUser returns.
        assertEquals((Long) userId(MOBILE), signedInUser());
    }

    @Test
    public void oneTapSignInTheServerCantAnswerLeavesTheScreenFree() {
        UMVerifyHelper.setStandInPhone(MOBILE, "CMCC");
        launch();
        click(latestDialog().findViewById(R.id.btn_agree));
        LoginSelectFragment select = waitFor(LoginSelectFragment.class);
        click(select.getBinder().btnOneKeyLogin);
        Intent page = shadowOf(activity).getNextStartedActivity();
        ActivityController<LoginAuthActivity> auth = Robolectric.buildActivity(LoginAuthActivity.class, page).setup();
        View root = auth.get().findViewById(android.R.id.content);
        click(find(root, CheckBox.class));
        // The server is made unavailable after the checkbox is ticked and before the tap, so only
        // the sign-in request fails.
        BthomeServer.unavailable(true);
        click((View) byText(root, "一键登录").getParent());
        waitUntil("the page closed", () -> auth.get().isFinishing());
        auth.pause().stop().destroy();
        // the sign-in fails: its loading tip must not stay over the screen
        waitUntil("the loading tip gone", () -> !select.isTipsShowing());
        // The server is made available again before the assertions, so a failing assert does not
        // leave it down for later tests.
        BthomeServer.unavailable(false);
        assertTrue(top() instanceof LoginSelectFragment);
        assertNull(signedInUser());
    }

    @Test
    public void signInWithMobileAndPassword() {
        // The account must exist on the server before the credentials are typed, or the sign-in
        // has nothing to match.
        BthomeServer.createAccount(MOBILE, PASSWORD);
        MobileLoginPwdFragment f = signInScreen();
        type(f.getBinder().etMobile, MOBILE);
        type(f.getBinder().etPassword, PASSWORD);
        // Every sign-in path in this class ticks the agreement box before the submit button is
        // clicked.
        tick(f.getBinder().cbAgreement);
        click(f.getBinder().btnLogin);
        waitFor(MainFragment.class);
        assertEquals((Long) userId(MOBILE), signedInUser());
    }

    @Test
    public void signInWithMobileAndCode() {
        BthomeServer.createAccount(MOBILE, PASSWORD);
        // The code sign-in screen is opened from an icon on the password sign-in screen.
        click(signInScreen().getBinder().ivMobileCode);
        MobileLoginFragment f = waitFor(MobileLoginFragment.class);
        type(f.getBinder().etMobile, MOBILE);
        tick(f.getBinder().cbAgreement);
        click(f.getBinder().btnLogin);
        // enterCode is given the same number the code was sent to.
        enterCode(MOBILE);
        waitFor(MainFragment.class);
        assertEquals((Long) userId(MOBILE), signedInUser());
    }

    @Test
    public void signInWithEmailAndPassword() {
        BthomeServer.createAccount(EMAIL, PASSWORD);
        click(signInScreen().getBinder().ivEmailLogin);
        EmailLoginPwdFragment f = waitFor(EmailLoginPwdFragment.class);
        type(f.getBinder().etEmail, EMAIL);
        type(f.getBinder().etPassword, PASSWORD);
        tick(f.getBinder().cbAgreement);
        // Row 0 is the phone's own region, United States, as pickCountry describes.
        pickCountry(f.getBinder().llSelectCountry, 0);
        click(f.getBinder().btnLogin);
        waitFor(MainFragment.class);
        assertEquals((Long) userId(EMAIL), signedInUser());
    }

    @Test
    public void signInWithEmailAndCode() {
        BthomeServer.createAccount(EMAIL, PASSWORD);
        click(signInScreen().getBinder().ivEmailLogin);
        // The email code screen is reached through the email password screen, not straight from
        // the mobile sign-in screen.
        click(waitFor(EmailLoginPwdFragment.class).getBinder().ivEmailCodeLogin);
        EmailLoginFragment f = waitFor(EmailLoginFragment.class);
        type(f.getBinder().etEmail, EMAIL);
        tick(f.getBinder().cbAgreement);
        pickCountry(f.getBinder().llSelectCountry, 0);
        click(f.getBinder().btnLogin);
        enterCode(EMAIL);
        waitFor(MainFragment.class);
        assertEquals((Long) userId(EMAIL), signedInUser());
    }

    @Test
    public void weChatSignInOfANewUserGoesOnToRegister() {
        MobileLoginPwdFragment f = signInScreen();
        tick(f.getBinder().cbAgreement);
        click(f.getBinder().ivWechatLogin);
        confirm();
        // WeChat answers the app's request: its entry activity gets the authorisation
        SendAuth.Resp resp = new SendAuth.Resp();
        // The assertion below expects the account to hold "oWx1" as its openId once this code has
        // gone through.
        resp.code = "wxcode-oWx1";
        // The state must be the one the app put in its own request, so it is read back from
        // WxUtils.
        resp.state = wxState();
        // onResp is called directly on a built WXEntryActivity, standing in for WeChat calling
        // back into the app.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        MobileRegisterFragment register = waitFor(MobileRegisterFragment.class);
        type(register.getBinder().etMobile, MOBILE);
        tick(register.getBinder().cbAgreement);
        click(register.getBinder().btnRegister);
        enterCode(MOBILE);
        // A new WeChat user goes on to SetPwdFragment after the code. The test stops there, since
        // the account already holds the openId and the user is already signed in.
        waitFor(SetPwdFragment.class);
        assertEquals("oWx1", BthomeServer.account(MOBILE).get("openId").getAsString());
        assertEquals((Long) userId(MOBILE), signedInUser());
    }

    @Test
    public void faceSignInTurnedOnInTheAccountSettings() {
        signedIn(MOBILE, PASSWORD);
        // Face authentication is switched on in BiometricAuthentication before launch, so the
        // account settings can turn face sign-in on.
        BiometricAuthentication.INSTANCE.setStandInFace(true);
        launch();
        accountSettings(waitFor(MainFragment.class));
        UserInfoFragment info = waitFor(UserInfoFragment.class);
        click(find(info.getBinder().switchButtonFace, SwitchButton.class));
        waitUntil("face on", () -> LoginStatusInfo.getInstance().isFace());
        // The activity is destroyed, so the next launch is a fresh start that has to read the
        // stored face setting.
        controller.pause().stop().destroy();
        // the next start can't reach the server: the splash falls back to the sign-in screen, the session kept
        BthomeServer.unavailable(true);
        launch();
        MobileLoginPwdFragment f = waitFor(MobileLoginPwdFragment.class);
        BthomeServer.unavailable(false);
        // The other-login link opens a dialog, and its tv_face entry starts the face sign-in.
        click(f.getBinder().tvOtherLogin);
        click(latestDialog().findViewById(R.id.tv_face));
        waitFor(MainFragment.class);
        // The main screen must still be on top 1500 ms after it first appears. For example, if it
        // shows at t = 10000, the check waits until after t = 11500.
        long settled = System.currentTimeMillis() + 1500;
        waitUntil("the main screen's calls answered", () -> System.currentTimeMillis() > settled);
        assertTrue(top() instanceof MainFragment);
    }

    @Test
    public void registerByMobile() {
        click(signInScreen().getBinder().tvRegister);
        MobileRegisterFragment f = waitFor(MobileRegisterFragment.class);
        type(f.getBinder().etMobile, MOBILE);
        tick(f.getBinder().cbAgreement);
        click(f.getBinder().btnRegister);
        enterCode(MOBILE);
        // setPassword fills both password fields with the same value and confirms, and the server
        // record then holds it.
        setPassword("newpass1");
        waitFor(MainFragment.class);
        assertEquals("newpass1", BthomeServer.account(MOBILE).get("password").getAsString());
    }

    @Test
    public void registerByEmail() {
        click(signInScreen().getBinder().ivEmailLogin);
        click(waitFor(EmailLoginPwdFragment.class).getBinder().tvRegister);
        EmailRegisterFragment f = waitFor(EmailRegisterFragment.class);
        type(f.getBinder().etEmail, EMAIL);
        tick(f.getBinder().cbAgreement);
        pickCountry(f.getBinder().llSelectCountry, 0);
        click(f.getBinder().btnRegister);
        enterCode(EMAIL);
        setPassword("newpass1");
        waitFor(MainFragment.class);
        assertEquals("newpass1", BthomeServer.account(EMAIL).get("password").getAsString());
        // "US" comes from picking row 0 in the country picker.
        assertEquals("US", BthomeServer.account(EMAIL).get("country").getAsString());
    }

    @Test
    public void registeringByEmailWithoutAgreeingShowsTheTipBelowTheAgreementBox() {
        click(signInScreen().getBinder().ivEmailLogin);
        click(waitFor(EmailLoginPwdFragment.class).getBinder().tvRegister);
        EmailRegisterFragment f = waitFor(EmailRegisterFragment.class);
        // Register is tapped without ticking the agreement box, which makes the app show a popup
        // tip instead of registering.
        click(f.getBinder().btnRegister);
        // The application shadow gives back the most recent PopupWindow, which is the tip just
        // shown.
        PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tip.isShowing());
        assertEquals(activity.getString(R.string.tips_agree_then_register), text(tip.getContentView()));
        // the box sits near the top of the screen: the tip has the room below it
        int[] box = new int[2];
        f.getBinder().cbAgreement.getLocationOnScreen(box);
        int[] shown = new int[2];
        tip.getContentView().getLocationOnScreen(shown);
        // The tip's top must not be above the box's bottom edge. For example, a box at y = 300
        // that is 48 px high needs the tip at y ≥ 348.
        assertTrue("tip at " + shown[1] + ", box bottom at " + (box[1] + f.getBinder().cbAgreement.getHeight()),
                shown[1] >= box[1] + f.getBinder().cbAgreement.getHeight());
    }

    @Test
    public void recoverThePasswordByMobile() {
        BthomeServer.createAccount(MOBILE, PASSWORD);
        click(signInScreen().getBinder().tvForgetPassword);
        MobileForgetPasswordFragment f = waitFor(MobileForgetPasswordFragment.class);
        type(f.getBinder().etMobile, MOBILE);
        // This flow has no agreement box to tick before Verify is tapped.
        click(f.getBinder().btnVerify);
        enterCode(MOBILE);
        setPassword("newpass1");
        // After a password recovery the app returns to the password sign-in screen, not the main
        // screen.
        waitFor(MobileLoginPwdFragment.class);
        assertEquals("newpass1", BthomeServer.account(MOBILE).get("password").getAsString());
    }

    @Test
    public void theCountryPickerJumpsByLetterAndHandsTheChoiceBack() {
        click(signInScreen().getBinder().ivEmailLogin);
        EmailLoginPwdFragment f = waitFor(EmailLoginPwdFragment.class);
        click(f.getBinder().llSelectCountry);
        RegisterAreaFragment area = waitFor(RegisterAreaFragment.class);
        View bar = area.getBinder().sideLetterBar;
        // The side bar is split into 26 equal rows, one for each letter from A to Z. With a 520 px
        // bar, each row is 20 px.
        float row = bar.getHeight() / 26f;
        // The arguments are down time 0, event time 0, action 0 (ACTION_DOWN), x = 1 and y at the
        // middle of the J row. With 20 px rows that is 9 × 20 + 10 = 190.
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 1, row * ('J' - 'A') + row / 2, 0));
        // The short idle lets the list scroll to the letter before its first visible row is read.
        idle(100);
        ListView list = area.getBinder().lvContact;
        int first = list.getFirstVisiblePosition();
        assertEquals("J", text(area.getBinder().tipsSelectCountry));
        // The first visible child is clicked with its adapter position as both the position and
        // the id.
        list.performItemClick(list.getChildAt(0), first, first);
        waitFor(EmailLoginPwdFragment.class);
        // The choice goes back to the email screen's country field, which the picker closes onto.
        assertEquals("Jamaica", text(f.getBinder().tvCountry));
    }

    @Test
    public void agreementPagesFromThePolicyDialogAndTheSignInScreen() {
        launch();
        TextView content = latestDialog().findViewById(R.id.tv_content);
        // The link is found by the span text of the policy dialog, which opens WebActivity as a
        // separate activity.
        tapLink(content, activity.getString(R.string.policy_dialog_content_span_2));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        // The idle lets WebActivity give its WebView a URL before the last loaded one is read.
        idle(500);
        assertEquals("https://admin.vendor.example/privacy_statement.html", shadowOf((WebView) find(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());

        click(latestDialog().findViewById(R.id.btn_agree));
        MobileLoginPwdFragment f = waitFor(MobileLoginPwdFragment.class);
        // The sign-in screen's agreement link opens a WebFragment in the same activity, not a new
        // one.
        tapLink(f.getBinder().tvAgreement, activity.getString(R.string.policy_service_agreement));
        WebFragment agreement = waitFor(WebFragment.class);
        assertEquals("https://portal.vendor.example/service_agreement.html",
                shadowOf((WebView) find(agreement.getView(), WebView.class)).getLastLoadedUrl());
    }

    // ---- steps ----

    /** Opens the country picker and taps the region at this row (0: the phone's own region, United States). */
    private void pickCountry(View opener, int row) {
        click(opener);
        ListView list = waitFor(RegisterAreaFragment.class).getBinder().lvContact;
        // The row index is passed as both the position and the id, with the view taken from the
        // list's children, so the row must be on screen.
        list.performItemClick(list.getChildAt(row), row, row);
        // The idle lets the picker close and hand the choice back before the caller goes on.
        idle(500);
    }

    private void setPassword(String password) {
        SetPwdFragment f = waitFor(SetPwdFragment.class);
        // The same value goes into both fields, so the confirmation matches.
        type(f.getBinder().etNewPassword, password);
        type(f.getBinder().etConfirmPassword, password);
        click(f.getBinder().btnConfirm);
    }

    /** The state WeChat hands back: the one of the request the app sent it. */
    private static String wxState() {
        try {
            // The private uuid field of the WxUtils singleton holds the state of the last request.
            java.lang.reflect.Field f = WxUtils.class.getDeclaredField("uuid");
            f.setAccessible(true);
            return (String) f.get(WxUtils.getInstance());
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails the test with an AssertionError instead of
            // returning null.
            throw new AssertionError(e);
        }
    }
}
