/*
 * Robolectric tests of the "Me" tab and the screens it opens, such as profile, avatar, nickname,
 * WeChat binding, sign-out, mobile and password changes, account deletion, about, manual and the
 * cloud storage device list. Each test sets up a signed-in account through the inherited helpers,
 * sets fields on the server's account record that user() returns, and then goes through the tab
 * with openMe or openUserInfo. It then checks the server's records, MMKV or what the screen shows.
 * galleryPicks sets up an instrumentation monitor, so an image pick gets its answer without a test
 * shadow delivering it.
 */
package com.talmerel.home.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.talmerel.home.R;
import com.talmerel.home.fragment.AboutFragment;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.fragment.home.TabHomeFragment;
import com.talmerel.home.fragment.login.MobileLoginPwdFragment;
import com.talmerel.home.fragment.self.AccMobileBindFragment;
import com.talmerel.home.fragment.self.AccMobileEditFragment;
import com.talmerel.home.fragment.self.AccPwdEditFragment;
import com.talmerel.home.fragment.self.AccPwdGetCodeFragment;
import com.talmerel.home.fragment.self.CancelAccountFragment;
import com.talmerel.home.fragment.self.CancelAccountTipsFragment;
import com.talmerel.home.fragment.self.OperationManualFragment;
import com.talmerel.home.fragment.user.DeviceListFragment;
import com.talmerel.home.fragment.user.TabUserFragment;
import com.talmerel.home.fragment.user.UserInfoFragment;
import com.talmerel.home.fragment.web.WebFragment;
import com.talmerel.home.home.HomeAppTest;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import server.BthomeServer;

/** The "Me" tab and the screens it opens. */
public class MeJobsTest extends HomeAppTest {

    /** The main screen with the "Me" tab chosen, its profile loaded. */
    private TabUserFragment openMe() {
        openMain();
        // The user item of the bottom navigation is clicked to bring the "Me" tab forward.
        click(main.getBinder().bottomNavigation.findViewById(R.id.menu_main_user));
        TabUserFragment me = tab(TabUserFragment.class);
        // The wait for the mobile number to show up means the profile has loaded before the tab is
        // returned.
        waitText(me.getView(), MOBILE);
        return me;
    }

    private UserInfoFragment openUserInfo() {
        click(openMe().getBinder().userInfo.rlEditNickname);
        return waitFor(UserInfoFragment.class);
    }

    private JsonObject user() {
        // This becomes null once the account is deleted, as the deletion test checks.
        return BthomeServer.account(MOBILE);
    }

    /** The gallery picks this picture; as on a phone, its answer goes to the screen that asked, and is lost if that one is gone. */
    private void galleryPicks(File picture) {
        Instrumentation.ActivityResult answer = new Instrumentation.ActivityResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        InstrumentationRegistry.getInstrumentation().addMonitor(new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Context who, Intent intent, Bundle options) {
                // The monitor answers only an ACTION_PICK started by an activity that has not been
                // destroyed. A null result lets any other start go ahead unanswered.
                return Intent.ACTION_PICK.equals(intent.getAction()) && !((Activity) who).isDestroyed() ? answer : null;
            }
        });
    }

    @Test
    public void meTabShowsTheProfileAndAChosenPictureBecomesTheAvatar() throws Exception {
        account();
        user().addProperty("nickName", "Sam");
        // The image permission is granted before the head image is tapped, and the tap then starts
        // the ACTION_PICK checked below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        TabUserFragment me = openMe();
        waitText(me.getView(), "Sam");

        click(me.getBinder().userInfo.ivHead);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picture = File.createTempFile("avatar", ".png");
        // The file starts with the PNG signature bytes 0x89, 'P', 'N' and 'G', followed by filler.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // The shadow hands the pick result to the activity as if the gallery had returned this
        // file.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitUntil("head image on the server", () -> user().has("headImgurl"));
        assertTrue(BthomeServer.str(user(), "headImgurl").endsWith(".png"));
    }

    @Test
    public void aPictureChosenAfterTheAppIsOpenedAgainBecomesTheAvatar() throws Exception {
        account();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        click(openMe().getBinder().userInfo.ivHead);
        ShadowActivity.IntentForResult first = shadowOf(activity).getNextStartedActivityForResult();
        // The first pick is cancelled with no data, and then the activity is destroyed, so its
        // pick can never be answered.
        shadowOf(activity).receiveResult(first.intent, Activity.RESULT_CANCELED, null);
        controller.pause().stop().destroy();
        idle(100);

        File picture = File.createTempFile("avatar", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // The monitor is added before the new tap, so only the reopened, living activity gets the
        // picture.
        galleryPicks(picture);
        click(openMe().getBinder().userInfo.ivHead);
        waitUntil("head image on the server", () -> user().has("headImgurl"));
        assertTrue(BthomeServer.str(user(), "headImgurl").endsWith(".png"));
    }

    @Test
    public void aNewNicknameIsSavedAndWeChatUnbinds() {
        account();
        // isWxBind is set to 1 before the screen opens, so it shows the account as bound and the
        // unbind can be tested.
        user().addProperty("isWxBind", 1);
        UserInfoFragment info = openUserInfo();
        click(info.getBinder().rlEditNickname);
        type(latestDialog().findViewById(R.id.et_input), "Robin");
        click(latestDialog().findViewById(R.id.btn_confirm));
        waitText(info.getView(), "Robin");
        assertEquals("Robin", BthomeServer.str(user(), "nickName"));

        waitText(info.getView(), str(R.string.user_info_wechat_bound));
        click(info.getBinder().llWxStatus);
        click(latestDialog().findViewById(R.id.btn_confirm));
        waitText(info.getView(), str(R.string.user_info_wechat_unbound));
        // After the unbind is confirmed, the server record holds 0 for isWxBind.
        assertEquals(0, user().get("isWxBind").getAsInt());
    }

    @Test
    public void signingOutDropsTheSessionOnBothSidesAndOpensTheSignIn() {
        String token = BthomeServer.createAccount(MOBILE, PASSWORD);
        uid = BthomeServer.userId(token);
        // MMKV has to be initialised before defaultMMKV or mmkvWithID is used.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // The session token and the policyAgree flag are stored before any screen opens. The token
        // entry has to be null after sign-out.
        MMKV.defaultMMKV().encode("Authorization", token);
        MMKV.mmkvWithID("DisposableDialog").putBoolean("policyAgree", true);
        UserInfoFragment info = openUserInfo();
        click(info.getBinder().btnLogout);
        click(latestDialog().findViewById(R.id.btn_confirm));
        waitFor(MobileLoginPwdFragment.class);
        assertNull(MMKV.defaultMMKV().decodeString("Authorization"));
        // A null user id for the token shows that the server dropped the session as well.
        assertNull(BthomeServer.userId(token));
    }

    @Test
    public void theMobileNumberChangesWithACodeSentToTheNewNumber() {
        account();
        click(openMe().getBinder().userInfo.rlEditMobile);
        AccMobileEditFragment edit = waitFor(AccMobileEditFragment.class);
        // The current number is typed on the edit screen, and only the bind screen takes the new
        // number.
        type(edit.getBinder().etMobile, MOBILE);
        click(edit.getBinder().btEditUserPhon);
        AccMobileBindFragment bind = waitFor(AccMobileBindFragment.class);
        type(bind.getBinder().etMobile, "13900000009");
        click(bind.getBinder().btGetCode);
        // The code for the new number is read from the server once it has been sent, and typed in
        // as a user would.
        waitUntil("code", () -> BthomeServer.lastCode("13900000009") != null);
        type(bind.getBinder().etCode, BthomeServer.lastCode("13900000009"));
        click(bind.getBinder().btnSave);
        waitFor(MainFragment.class);
        // The new number's account has the same user id, so the number moved rather than a new
        // account being made.
        assertEquals(uid, BthomeServer.account("13900000009").get("id").getAsLong());
    }

    @Test
    public void thePasswordChangesAfterTheCodeCheck() {
        account();
        click(openUserInfo().getBinder().rlEditPassword);
        AccPwdGetCodeFragment code = waitFor(AccPwdGetCodeFragment.class);
        type(code.getBinder().etPhone, MOBILE);
        click(code.getBinder().tvGetCode);
        waitUntil("code", () -> BthomeServer.lastCode(MOBILE) != null);
        type(code.getBinder().etCode, BthomeServer.lastCode(MOBILE));
        click(code.getBinder().btnNext);
        AccPwdEditFragment edit = waitFor(AccPwdEditFragment.class);
        type(edit.getBinder().etNewPassword, "newpass99");
        type(edit.getBinder().etConfirmPassword, "newpass99");
        click(edit.getBinder().btnConfirm);
        waitFor(MainFragment.class);
        // The password on the server is the one typed on the edit screen.
        assertEquals("newpass99", BthomeServer.str(user(), "password"));
    }

    @Test
    public void deletingTheAccountRemovesItAndItsSession() {
        account();
        click(openUserInfo().getBinder().rlCancelAccount);
        click(waitFor(CancelAccountTipsFragment.class).getBinder().btnCancel);
        CancelAccountFragment cancel = waitFor(CancelAccountFragment.class);
        // No button is tapped to get the code: it is waited for as soon as the deletion screen
        // opens.
        waitUntil("code", () -> BthomeServer.lastCode(MOBILE) != null);
        type(cancel.getView().findViewById(R.id.et_vcode), BthomeServer.lastCode(MOBILE));
        click(cancel.getView().findViewById(R.id.btn_next));
        waitUntil("account gone", () -> BthomeServer.account(MOBILE) == null);
        // The account and the local token are each waited for separately, since they go away on
        // their own schedules.
        waitUntil("token dropped", () -> MMKV.defaultMMKV().decodeString("Authorization") == null);
    }

    @Test
    public void aboutShowsTheVersionAndTheManualOpensAGuide() {
        account();
        TabUserFragment me = openMe();
        click(me.getBinder().userItem.rlAboutPage);
        AboutFragment about = waitFor(AboutFragment.class);
        // The about screen's text only has to contain the app's version name, not equal it.
        assertTrue(text(about.getBinder().tvVersion).contains(com.blankj.utilcode.util.AppUtils.getAppVersionName()));
        // Back from the about screen returns to the main screen, and the same tab fragment is used
        // again for the manual.
        activity.onBackPressed();
        waitFor(MainFragment.class);

        click(me.getBinder().userService.formOperationManual);
        OperationManualFragment manual = waitFor(OperationManualFragment.class);
        // The guides load after the screen opens, so the list is waited on until it has at least
        // one row.
        waitUntil("guides", () -> manual.getBinder().rvOperate.getChildCount() > 0);
        click(manual.getBinder().rvOperate.getChildAt(0));
        waitFor(WebFragment.class);
    }

    @Test
    public void theCloudStorageDeviceListHoldsOnlyLocksWithAPeephole() {
        account();
        JsonObject spyhole = com.talmerel.home.home.MainJobsTest.device("Front door", null);
        // Only the first device is given hasSpyhole = 1, and the second is added without it.
        spyhole.addProperty("hasSpyhole", 1);
        BthomeServer.addDevice(uid, spyhole);
        BthomeServer.addDevice(uid, com.talmerel.home.home.MainJobsTest.device("Back door", null));
        TabUserFragment me = openMe();
        // Both devices are waited for on the home tab, so the list is not opened before they have
        // loaded.
        waitText(tab(TabHomeFragment.class).getBinder().rvDevice, "Back door");
        click(me.getBinder().userTopup.formStoreSecretRecharge);
        DeviceListFragment list = waitFor(DeviceListFragment.class);
        waitText(list.getView(), "Front door");
        // The device without a peephole must not appear in the cloud storage list.
        assertFalse(byText(list.getView(), "Back door") != null);
    }
}
