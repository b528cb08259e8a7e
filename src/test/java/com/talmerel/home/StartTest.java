/*
 * Drives the first launch through the privacy-policy dialog. With no stored session, agreeing must
 * close the dialog and open the password sign-in screen, and declining must finish the activity.
 */
package com.talmerel.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.talmerel.home.fragment.login.MobileLoginPwdFragment;

import org.junit.Test;

/** The start, the privacy policy, the session check. */
public class StartTest extends AppTest {

    @Test
    public void acceptingThePolicyWithNoSessionOpensTheSignIn() {
        launch();
        Dialog policy = latestDialog();
        assertTrue(policy.isShowing());
        click(policy.findViewById(R.id.btn_agree));
        assertFalse(policy.isShowing());
        // waitFor fails the test if the sign-in screen is not on top with a view within its time
        // limit.
        waitFor(MobileLoginPwdFragment.class);
    }

    @Test
    public void decliningThePolicyClosesTheApp() {
        launch();
        click(latestDialog().findViewById(R.id.btn_disagree));
        assertTrue(activity.isFinishing());
    }
}
