/*
 * Drives the sign-in screens against the in-process test server to check three rules end to end.
 * The first test walks from the password sign-in to the mobile registration form, then back and
 * through the email sign-in to the email reset form, and checks each form's own toasts before
 * anything is sent. The second seeds an account, then enters a wrong password and a wrong code and
 * expects the server's messages with nobody signed in. The third signs in, lets the main screen
 * settle, deletes the user's tokens under the server's lock, and expects the next call to land on
 * the sign-in.
 */
package com.talmerel.home.login;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talmerel.home.R;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.fragment.login.AccountCodeFragment;
import com.talmerel.home.fragment.login.EmailForgetPasswordFragment;
import com.talmerel.home.fragment.login.EmailLoginPwdFragment;
import com.talmerel.home.fragment.login.MobileLoginFragment;
import com.talmerel.home.fragment.login.MobileLoginPwdFragment;
import com.talmerel.home.fragment.login.MobileRegisterFragment;

import org.junit.Test;

import server.BthomeServer;

/** The rules the sign-in jobs rest on: the forms' checks, the server's refusals, an expired session. */
public class LoginRulesTest extends LoginAppTest {

    @Test
    public void anEmptyOrMalformedMobileOrEmailShowsTheFormsMessageAndSendsNothing() {
        MobileLoginPwdFragment signIn = signInScreen();
        click(signIn.getBinder().tvRegister);
        MobileRegisterFragment mobile = waitFor(MobileRegisterFragment.class);
        tick(mobile.getBinder().cbAgreement);
        click(mobile.getBinder().btnRegister);
        assertToast(R.string.valid_user_mobile_not_null);
        // An eleven-digit value that the form still rejects, this time with its length message
        // rather than the empty-field one.
        type(mobile.getBinder().etMobile, "23800000001");
        click(mobile.getBinder().btnRegister);
        assertToast(R.string.tips_mobile_length_error);

        // Back returns to the password sign-in, the only route shown here to the email sign-in and
        // its forgotten-password link.
        activity.getOnBackPressedDispatcher().onBackPressed();
        click(waitFor(MobileLoginPwdFragment.class).getBinder().ivEmailLogin);
        click(waitFor(EmailLoginPwdFragment.class).getBinder().tvForgetPassword);
        EmailForgetPasswordFragment email = waitFor(EmailForgetPasswordFragment.class);
        click(email.getBinder().btnVerify);
        assertToast(R.string.tips_enter_email);
        // An address with no dot after the @, which the form refuses before asking the server for
        // a code.
        type(email.getBinder().etEmail, "ann@example");
        click(email.getBinder().btnVerify);
        assertToast(R.string.tips_enter_correct_email);
        // No code row exists, so none of the four refused submits reached the server's code
        // request.
        assertTrue(BthomeServer.table("vcode").all().isEmpty());
    }

    @Test
    public void aWrongPasswordOrCodeShowsTheServersMessage() {
        BthomeServer.createAccount(MOBILE, PASSWORD);
        MobileLoginPwdFragment f = signInScreen();
        type(f.getBinder().etMobile, MOBILE);
        type(f.getBinder().etPassword, "wrong-1");
        tick(f.getBinder().cbAgreement);
        click(f.getBinder().btnLogin);
        // A refused password comes back as a dialog with the server's text.
        waitDialogText("Wrong password");

        click(f.getBinder().ivMobileCode);
        MobileLoginFragment m = waitFor(MobileLoginFragment.class);
        type(m.getBinder().etMobile, MOBILE);
        tick(m.getBinder().cbAgreement);
        click(m.getBinder().btnLogin);
        AccountCodeFragment code = waitFor(AccountCodeFragment.class);
        // Picks a code that cannot match the last one the server issued for this mobile: if that
        // was "000000" it types "111111", otherwise "000000".
        type(code.getBinder().etVcode, "000000".equals(BthomeServer.lastCode(MOBILE)) ? "111111" : "000000");
        click(code.getBinder().btVodeNextStep);
        // A refused code shows as a toast, unlike the password's dialog.
        waitUntil("the server's answer", () -> "Wrong verification code".equals(toast()));
        assertTrue(top() instanceof AccountCodeFragment);
        assertNull(signedInUser());
    }

    @Test
    public void afterTheSessionExpiresTheNextCallReturnsToTheSignIn() {
        // userId gives the server-side id whose token rows are removed below.
        long uid = BthomeServer.userId(signedIn(MOBILE, PASSWORD));
        launch();
        MainFragment main = waitFor(MainFragment.class);
        // About 1.5 seconds on the monotonic clock, so the main screen's startup requests finish
        // with a valid token and the expiry is met by the click's call rather than by one of them.
        long settled = System.nanoTime() + 1_500_000_000L;
        waitUntil("the main screen's first calls", () -> System.nanoTime() > settled);
        // Same lock as the server's handlers, so the removal does not interleave with a request
        // being served.
        synchronized (BthomeServer.LOCK) {
            BthomeServer.table("token").removeWhere("userId", uid);
        }
        click(main.getBinder().bottomNavigation.findViewById(R.id.menu_main_user));
        waitFor(MobileLoginPwdFragment.class);
    }
}
