/*
 * Each test reaches a lock's credential or user pages through the app, acts there, and checks the
 * outcome on the StandInLock held in `lock` and in BthomeServer's tables. Shared steps come from
 * CredsAppTest: boundLock, credentials, lockInfo, toLock, saved, delete and gone. A typical add
 * opens the manage page, clicks add in the title bar, passes the add page's MAC getter to
 * lockInfo, types the fields, and saves through toLock. The saved and gone calls then look up the
 * same kind on the lock and the server. Rows the tests need are often inserted straight into the
 * server's tables instead of being built through screens.
 */
package com.talmerel.home.creds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import com.google.gson.JsonObject;
import com.talmerel.home.activity.MainActivity;
import com.talmerel.home.enums.UserAuth;
import com.talmerel.home.fragment.home.lock.mkey.LockMkeyAddFragment;
import com.talmerel.home.fragment.home.lock.mkey.LockMkeyAuthFragment;
import com.talmerel.home.fragment.home.lock.mkey.LockMkeyDetailFragment;
import com.talmerel.home.fragment.home.lock.mkey.LockMkeyManageFragment;
import com.talmerel.home.fragment.home.lock.mkey.LockMkeyShareFragment;
import com.talmerel.home.fragment.home.lock.subadmin.LockSubadminAddFragment;
import com.talmerel.home.fragment.home.lock.subadmin.LockSubadminEditFragment;
import com.talmerel.home.fragment.home.lock.subadmin.LockSubadminListFragment;
import com.talmerel.home.fragment.home.lock.user.LockAllUserAddFragment;
import com.talmerel.home.fragment.home.lock.user.LockAllUserManageFragment;
import com.talmerel.home.fragment.home.lock.user.LockFamilyMemberDetailFragment;
import com.talmerel.home.fragment.home.lock.user.LockFamilyMemberListFragment;
import com.talmerel.home.fragment.home.lock.user.LockUserDetailFragment;

import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.LockUserAuthManageFragment;
import com.talmerel.home.fragment.home.lock.card.LockCardAddFragment;
import com.talmerel.home.fragment.home.lock.card.LockCardDetailFragment;
import com.talmerel.home.fragment.home.lock.card.LockCardManageFragment;
import com.talmerel.home.fragment.home.lock.face.LockFaceAddFragment;
import com.talmerel.home.fragment.home.lock.face.LockFaceDetailFragment;
import com.talmerel.home.fragment.home.lock.face.LockFaceManageFragment;
import com.talmerel.home.fragment.home.lock.finger.LockFingerAddFragment;
import com.talmerel.home.fragment.home.lock.finger.LockFingerDetailFragment;
import com.talmerel.home.fragment.home.lock.finger.LockFingerManageFragment;
import com.talmerel.home.fragment.home.lock.palm.LockPalmAddFragment;
import com.talmerel.home.fragment.home.lock.palm.LockPalmDetailFragment;
import com.talmerel.home.fragment.home.lock.palm.LockPalmManageFragment;
import com.talmerel.home.fragment.home.lock.password.LockPasswordAddFragment;
import com.talmerel.home.fragment.home.lock.password.LockPasswordDetailFragment;
import com.talmerel.home.fragment.home.lock.password.LockPasswordManageFragment;
import com.talmerel.home.fragment.home.lock.password.LockUserPasswordAddFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import lockdevice.StandInLock;

import server.BthomeServer;

/** A lock's credentials and users, from its page to the stand-in lock and the server. */
public class CredsJobsTest extends CredsAppTest {

    /** Passwords > add > name and digits > on the lock, then the server, and listed; deleted from all three. */
    @Test
    public void aPasswordAddedIsOnTheLockTheServerAndTheListUntilDeleted() {
        boundLock();
        // credentials opens the manage page behind the given menu label and returns its fragment
        // for the later list checks.
        LockPasswordManageFragment manage = credentials(R.string.lock_auth_manage_password, LockPasswordManageFragment.class);
        click(byText(manage.getTitleBar(), activity.getString(R.string.btn_add)));
        LockPasswordAddFragment add = waitFor(LockPasswordAddFragment.class);
        // lockInfo gets the add page's MAC getter. The fields are filled and saved only after it
        // returns.
        lockInfo(add::getMac);
        // layoutUser is an included layout, and field() takes the input inside each of its
        // compound widgets.
        type(field(add.getBinder().layoutUser.etAuthName), "Grandma");
        type(field(add.getBinder().layoutUser.etPassword), "246810");
        type(field(add.getBinder().layoutUser.etPasswordConfirm), "246810");
        // Saves that write to the lock go through toLock. The mobile-key add, which writes no lock
        // credential, uses a plain click instead.
        toLock(add.getBinder().btnConfirmAndSave);
        // saved finds the row by name and returns the lock's credential, whose password must be
        // the typed digits. The same number pair is passed to gone after the delete.
        assertEquals("246810", saved(manage.getBinder().rvUser, "Grandma", 2, 2).password);
        // delete is given the detail page's class and MAC getter, matching what the add used for
        // the lock step.
        delete(manage.getBinder().rvUser, "Grandma", LockPasswordDetailFragment.class, LockPasswordDetailFragment::getMac);
        gone(2, 2);
    }

    /** Passwords page, the app put in the background and its state kept by the system: back, the page shows the lock's passwords. */
    @Test
    public void thePasswordsPageComesBackWithTheLocksPasswordsAfterTheAppWasInTheBackground() {
        boundLock();
        credentialOf(uid, 2, "135790");
        credentials(R.string.lock_auth_manage_password, LockPasswordManageFragment.class);
        Bundle state = new Bundle();
        // Pause, stop, then save state is the order an activity goes through when sent to the
        // background.
        controller.pause().stop().saveInstanceState(state);
        Parcel kept = Parcel.obtain(); // the system keeps a stopped activity's state as a parcel
        // Writing the Bundle to a Parcel and reading it back forces every entry through
        // marshalling. The rewind to position 0 is needed, or the read would start at the end of
        // the data.
        state.writeToParcel(kept, 0);
        kept.setDataPosition(0);
        // The activity's class loader is used so app classes stored in the Bundle can be rebuilt.
        Bundle back = kept.readBundle(activity.getClassLoader());
        controller.destroy();
        // The old activity is destroyed first, then a new one is set up with the restored Bundle
        // as its saved state, and activity is pointed at it.
        controller = Robolectric.buildActivity(MainActivity.class).setup(back);
        activity = controller.get();
        // The restored page must list the credential that credentialOf added, which shows its data
        // was loaded again rather than lost.
        waitText(waitFor(LockPasswordManageFragment.class).getBinder().rvUser, "Credential ");
    }

    /** A user of someone else's lock: auth manage > password > their own password > on the lock and the server as theirs. */
    @Test
    public void aUserAddsTheirOwnPasswordToTheLockAndTheServer() {
        boundLock();
        long owner = BthomeServer.userId(BthomeServer.createAccount("13800000001", "pass0000"));
        // The device row's userId is set to another account, so the test user is only the staff
        // user that lockUser adds next.
        device().addProperty("userId", owner);
        lockUser(MOBILE, "staff", "Me", null);
        home();
        // The user's auth page is opened directly, with the device id as its argument.
        LockUserAuthManageFragment manage = open(new LockUserAuthManageFragment(), args("deviceId", deviceId), LockUserAuthManageFragment.class);
        clickItem(manage.getBinder().rvLockAuthManage, activity.getString(R.string.lock_auth_manage_password));
        LockUserPasswordAddFragment add = waitFor(LockUserPasswordAddFragment.class);
        lockInfo(add::getMac);
        type(field(add.getBinder().etPassword), "864200");
        type(field(add.getBinder().etPasswordConfirm), "864200");
        toLock(add.getBinder().btnConfirmAndSave);
        waitUntil("the password on the server", () -> !serverAuths(2).isEmpty());
        StandInLock.Credential onLock = lockAuths(2).get(0);
        assertEquals("864200", onLock.password);
        // The server row links to the lock through ownerId, the lock credential's id as a string,
        // and belongs to the test user rather than to the owner.
        assertEquals(String.valueOf(onLock.id), serverAuths(2).get(0).get("ownerId").getAsString());
        assertEquals(uid, serverAuths(2).get(0).get("userId").getAsLong());
        waitFor(LockUserAuthManageFragment.class);
    }

    /** Cards > add > name > the card presented at the lock > on both and listed; deleted from both. */
    @Test
    public void aCardAddedIsOnTheLockTheServerAndTheListUntilDeleted() {
        boundLock();
        LockCardManageFragment manage = credentials(R.string.lock_auth_manage_card, LockCardManageFragment.class);
        click(byText(manage.getTitleBar(), activity.getString(R.string.btn_add)));
        LockCardAddFragment add = waitFor(LockCardAddFragment.class);
        lockInfo(add::getMac);
        // Only a name is typed for a card. The card itself comes from the lock side during toLock.
        type(field(add.getBinder().layoutUser.etAuthName), "Office card");
        toLock(add.getBinder().btnConfirmAndSave);
        saved(manage.getBinder().rvUser, "Office card", 3, 3);
        delete(manage.getBinder().rvUser, "Office card", LockCardDetailFragment.class, LockCardDetailFragment::getMac);
        gone(3, 3);
    }

    /** Fingerprints > add > name > the finger enrolled at the lock > on both and listed; deleted from both. */
    @Test
    public void aFingerprintAddedIsOnTheLockTheServerAndTheListUntilDeleted() {
        boundLock();
        LockFingerManageFragment manage = credentials(R.string.lock_auth_manage_finger, LockFingerManageFragment.class);
        click(byText(manage.getTitleBar(), activity.getString(R.string.btn_add)));
        LockFingerAddFragment add = waitFor(LockFingerAddFragment.class);
        lockInfo(add::getMac);
        type(field(add.getBinder().layoutUser.etAuthName), "Right thumb");
        toLock(add.getBinder().btnConfirmAndSave);
        saved(manage.getBinder().rvUser, "Right thumb", 1, 1);
        delete(manage.getBinder().rvUser, "Right thumb", LockFingerDetailFragment.class, LockFingerDetailFragment::getMac);
        gone(1, 1);
    }

    /** Faces > add > name > the face enrolled at the lock > on both and listed; deleted from both. */
    @Test
    public void aFaceAddedIsOnTheLockTheServerAndTheListUntilDeleted() {
        boundLock("hasFace");
        LockFaceManageFragment manage = credentials(R.string.lock_auth_manage_face, LockFaceManageFragment.class);
        click(byText(manage.getTitleBar(), activity.getString(R.string.btn_add)));
        LockFaceAddFragment add = waitFor(LockFaceAddFragment.class);
        lockInfo(add::getMac);
        type(field(add.getBinder().layoutUser.etAuthName), "Grandpa");
        toLock(add.getBinder().btnConfirmAndSave);
        saved(manage.getBinder().rvUser, "Grandpa", 4, 4);
        delete(manage.getBinder().rvUser, "Grandpa", LockFaceDetailFragment.class, LockFaceDetailFragment::getMac);
        gone(4, 4);
    }

    /** The server out while the add screen opens: save asks again for the lock's info, and once it is in, adds. */
    @Test
    public void aFaceIsAddedOnceTheLocksInfoComesAfterTheServerWasOut() {
        boundLock("hasFace");
        LockFaceManageFragment manage = credentials(R.string.lock_auth_manage_face, LockFaceManageFragment.class);
        // The server is unavailable while the add page opens, so the page's request for the lock's
        // info fails.
        BthomeServer.unavailable(true);
        click(byText(manage.getTitleBar(), activity.getString(R.string.btn_add)));
        LockFaceAddFragment add = waitFor(LockFaceAddFragment.class);
        type(field(add.getBinder().layoutUser.etAuthName), "Grandpa");
        // The wait ends after one second of wall-clock time, which gives the failing request time
        // to finish before save is tapped.
        long failed = System.currentTimeMillis() + 1000;
        waitUntil("the lock's info refused", () -> System.currentTimeMillis() > failed);
        click(add.getBinder().btnConfirmAndSave);
        // With no lock info, save stays on the add page instead of moving on.
        assertTrue(top() == add);
        BthomeServer.unavailable(false);
        // The first save after the server returns asks for the lock's info again. The add itself
        // happens on the later toLock save.
        click(add.getBinder().btnConfirmAndSave);
        lockInfo(add::getMac);
        toLock(add.getBinder().btnConfirmAndSave);
        saved(manage.getBinder().rvUser, "Grandpa", 4, 4);
    }

    /** The administrator's face: deleted from its page, the faces page no longer shows it set, nor opens it. */
    @Test
    public void anAdminFaceDeletedIsNoLongerShownAsSet() {
        boundLock("hasFace");
        // The administrator's face is enrolled on the lock, and the server row links to it through
        // ownerId, the credential's id as a string.
        StandInLock.Credential onLock = lock.enrol(4, 1, null);
        JsonObject admin = new JsonObject();
        admin.addProperty("deviceId", deviceId);
        admin.addProperty("authType", 4);
        admin.addProperty("authMode", 1);
        admin.addProperty("ownerId", String.valueOf(onLock.id));
        admin.addProperty("ownerName", "Admin");
        admin.addProperty("userId", uid);
        // The insert holds BthomeServer.LOCK, so it runs one at a time with any other code that
        // synchronizes on that object.
        synchronized (BthomeServer.LOCK) {
            BthomeServer.table("authority").insert(admin);
        }
        LockFaceManageFragment manage = credentials(R.string.lock_auth_manage_face, LockFaceManageFragment.class);
        // The administrator field must show the app's literal configured text before the tap.
        waitText(manage.getBinder().tvAdminConfig, "已配置");
        // a tap before the page has the lock's info asks for it again
        waitUntil("the administrator's face opened", () -> {
            // The click is only repeated while the manage page is on top, so no tap lands on a
            // hidden page after the detail opens.
            if (top() == manage) {
                click(manage.getBinder().llAdmin);
            }
            return top() instanceof LockFaceDetailFragment;
        });
        LockFaceDetailFragment detail = waitFor(LockFaceDetailFragment.class);
        lockInfo(detail::getMac);
        click(byText(detail.getTitleBar(), activity.getString(R.string.btn_delete)));
        confirm();
        // The delete is done when the manage page is back on top and its administrator field is
        // empty.
        waitUntil("the faces page without its administrator", () -> top() == manage
                && text(manage.getBinder().tvAdminConfig).isEmpty());
        gone(4, 4);
        click(manage.getBinder().llAdmin);
        // With no administrator face left, tapping the entry must stay on the manage page.
        assertTrue(top() == manage);
    }

    /** Palm vein > add > name > the palm enrolled at the lock > on both and listed; deleted from both. */
    @Test
    public void aPalmAddedIsOnTheLockTheServerAndTheListUntilDeleted() {
        boundLock("hasPalmVein");
        LockPalmManageFragment manage = credentials(R.string.lock_auth_manage_palm, LockPalmManageFragment.class);
        click(byText(manage.getTitleBar(), activity.getString(R.string.btn_add)));
        LockPalmAddFragment add = waitFor(LockPalmAddFragment.class);
        lockInfo(add::getMac);
        type(field(add.getBinder().etAuthName), "Left palm");
        toLock(add.getBinder().btnConfirmAndSave);
        // The pair for palm vein is 0x18 and 24, the same number written in hex and decimal.
        saved(manage.getBinder().rvUser, "Left palm", 0x18, 24);
        delete(manage.getBinder().rvUser, "Left palm", LockPalmDetailFragment.class, LockPalmDetailFragment::getMac);
        gone(0x18, 24);
    }

    /** Phone keys > add > a permanent key by name > saved, offered for sharing and listed; deleted. */
    @Test
    public void aMobileKeyCreatedIsListedUntilDeleted() {
        boundLock();
        LockMkeyManageFragment manage = credentials(R.string.lock_auth_manage_mkey, LockMkeyManageFragment.class);
        click(byText(manage.getTitleBar(), activity.getString(R.string.btn_add)));
        LockMkeyAddFragment add = waitFor(LockMkeyAddFragment.class);
        type(field(add.getBinder().layoutPermanentKey.etMkeyName), "Cleaner");
        // The key is saved with a plain click and leads to the share page, which must show the
        // key's name.
        click(add.getBinder().btnConfirmAndSave);
        waitText(waitFor(LockMkeyShareFragment.class).getBinder().tvKeyName, "Cleaner");
        JsonObject key = BthomeServer.table("mkey").first("keyName", "Cleaner");
        // The permanent key made here is stored with authTime 1 and belongs to the test user.
        assertEquals(1, key.get("authTime").getAsInt());
        assertEquals(uid, key.get("userId").getAsLong());
        activity.onBackPressed();
        waitFor(LockMkeyManageFragment.class);
        clickText(manage.getBinder().rvPermanent, "Cleaner");
        LockMkeyDetailFragment detail = waitFor(LockMkeyDetailFragment.class);
        click(byText(detail.getTitleBar(), activity.getString(R.string.btn_delete)));
        click(latestDialog().findViewById(R.id.btn_confirm));
        // The key counts as gone when the manage page is on top and its empty view for permanent
        // keys is shown.
        waitUntil("the key gone", () -> top() == manage && manage.getBinder().tvPermanentEmpty.isShown());
        assertNull(BthomeServer.table("mkey").first("keyName", "Cleaner"));
    }

    /** A key's page > share > to another account > the key is theirs, and its page names them. */
    @Test
    public void aKeySharedWithAnotherAccountBecomesTheirs() {
        boundLock();
        long friend = BthomeServer.userId(BthomeServer.createAccount("13800000008", "pass5678"));
        JsonObject key = new JsonObject();
        key.addProperty("keyId", "0123456789abcdef");
        key.addProperty("deviceId", deviceId);
        key.addProperty("userId", uid);
        key.addProperty("keyName", "Cleaner");
        key.addProperty("mkeyName", "Cleaner");
        key.addProperty("authTime", 1);
        // The key is inserted straight into the mkey table, so the test starts at its detail page
        // without creating it through the app.
        BthomeServer.table("mkey").insert(key);
        LockMkeyManageFragment manage = credentials(R.string.lock_auth_manage_mkey, LockMkeyManageFragment.class);
        clickText(manage.getBinder().rvPermanent, "Cleaner");
        click(waitFor(LockMkeyDetailFragment.class).getBinder().btnShare);
        LockMkeyShareFragment share = waitFor(LockMkeyShareFragment.class);
        waitText(share.getBinder().tvKeyName, "Cleaner");
        click(share.getBinder().btnAccountAuth);
        LockMkeyAuthFragment auth = waitFor(LockMkeyAuthFragment.class);
        type(field(auth.getBinder().etAuthUser), "13800000008");
        click(auth.getBinder().btnConfirm);
        waitFor(LockMkeyManageFragment.class);
        // The assertion reads the very JsonObject that was inserted, so it sees receiverId only if
        // the table keeps and updates that object.
        assertEquals(friend, key.get("receiverId").getAsLong());
        clickText(manage.getBinder().rvPermanent, "Cleaner");
        waitText(waitFor(LockMkeyDetailFragment.class).getBinder().tvShareName, "13800000008");
    }

    /** Users > a user > delete: each of their credentials leaves the lock and the server, then the user. */
    @Test
    public void deletingAUserWipesTheirCredentialsFromTheLockAndTheServer() {
        boundLock();
        long nanny = lockUser("13800000012", "staff", "Nanny", null);
        // The nanny gets two credentials, and the test user gets one with a different type. That
        // remaining one is what both the lock and the server must keep.
        credentialOf(nanny, 2, "135790");
        credentialOf(nanny, 3, null);
        credentialOf(uid, 1, null);
        LockAllUserManageFragment overview = users();
        clickText(overview.getBinder().rvUser, "Nanny");
        LockUserDetailFragment detail = waitFor(LockUserDetailFragment.class);
        lockInfo(detail::getDeviceMac);
        click(byText(detail.getTitleBar(), activity.getString(R.string.btn_delete)));
        confirm();
        waitUntil("the user gone", () -> top() == overview && overview.getBinder().tvUserEmpty.isShown());
        assertNull(deviceUser(nanny));
        // After the delete, one credential remains on the lock, of type 1. One authority row
        // remains, owned by the test user.
        assertEquals(1, lock.credentials.size());
        assertEquals(1, lock.credentials.get(0).unlockType);
        assertEquals(1, BthomeServer.table("authority").size());
        assertEquals(uid, BthomeServer.table("authority").all().get(0).get("userId").getAsLong());
    }

    /** Users > add > a normal user by name and account > listed, and the account uses the lock. */
    @Test
    public void aUserAddedByAccountIsListedAndUsesTheLock() {
        boundLock();
        long nanny = BthomeServer.userId(BthomeServer.createAccount("13800000012", "pass0000"));
        LockAllUserManageFragment overview = users();
        click(byText(overview.getTitleBar(), activity.getString(R.string.btn_add)));
        LockAllUserAddFragment add = waitFor(LockAllUserAddFragment.class);
        click(add.getBinder().ftvPasswordType);
        // The role picker is a dialog, so the staff option is found by its text in the dialog's
        // decor view.
        clickText(latestDialog().getWindow().getDecorView(), activity.getString(R.string.enum_device_role_staff_user));
        // For the staff role the admin section must be hidden.
        assertTrue(!add.getBinder().llAdmin.isShown());
        type(field(add.getBinder().etName), "Nanny");
        type(field(add.getBinder().etAccount), "13800000012");
        click(add.getBinder().btnConfirmAndSave);
        waitFor(LockAllUserManageFragment.class);
        waitText(overview.getBinder().rvUser, "Nanny");
        // The new user's server row carries the staff role.
        assertEquals("staff", deviceUser(nanny).get("role").getAsString());
    }

    /** A sub-admin added (from the sub-admin hub's add), listed; its permissions narrowed; deleted. */
    @Test
    public void aSubAdminIsAddedGivenCustomPermissionsAndDeleted() {
        boundLock();
        long uncle = BthomeServer.userId(BthomeServer.createAccount("13800000009", "pass0000"));
        LockAllUserManageFragment overview = users();
        // The sub-admin add page is started directly from the overview with the device id, and the
        // return lands on the overview again.
        overview.startFragment(new LockSubadminAddFragment(), args("deviceId", deviceId));
        LockSubadminAddFragment add = waitFor(LockSubadminAddFragment.class);
        type(field(add.getBinder().etAccount), "13800000009");
        type(field(add.getBinder().etName), "Uncle");
        click(add.getBinder().btnConfirmAndSave);
        waitFor(LockAllUserManageFragment.class);
        // A new sub-admin gets all seven permissions, stored as the UserAuth values joined by
        // commas in this order.
        assertEquals(String.join(",", UserAuth.AUTH_DEVICE, UserAuth.AUTH_MKEY, UserAuth.AUTH_PASSWORD, UserAuth.AUTH_CARD,
                UserAuth.AUTH_FINGER, UserAuth.AUTH_PALM_VEIN, UserAuth.AUTH_FACE), deviceUser(uncle).get("authData").getAsString());
        click(overview.getBinder().llSubAdmin);
        LockSubadminListFragment list = waitFor(LockSubadminListFragment.class);
        clickText(list.getView(), "Uncle");
        LockSubadminEditFragment edit = waitFor(LockSubadminEditFragment.class);
        waitUntil("the sub-admin's details", () -> "Uncle".equals(edit.getBinder().etName.getContent()));
        // The permission rows are hidden until custom permissions are chosen, so the card row is
        // not shown yet.
        assertTrue(!edit.getBinder().llCard.getRoot().isShown());
        click(edit.getBinder().llCustomAuth);
        click(edit.getBinder().llCard.switchButton);
        click(edit.getBinder().llFinger.switchButton);
        click(edit.getBinder().btnConfirmAndSave);
        waitFor(LockSubadminListFragment.class);
        // With card and finger switched off, the other five values remain, in the same order.
        assertEquals(String.join(",", UserAuth.AUTH_DEVICE, UserAuth.AUTH_MKEY, UserAuth.AUTH_PASSWORD, UserAuth.AUTH_PALM_VEIN,
                UserAuth.AUTH_FACE), deviceUser(uncle).get("authData").getAsString());
        clickText(list.getView(), "Uncle");
        click(byText(waitFor(LockSubadminEditFragment.class).getTitleBar(), activity.getString(R.string.btn_delete)));
        click(latestDialog().findViewById(R.id.btn_confirm));
        // The delete is done when the list is on top and no view there shows the name.
        waitUntil("the sub-admin gone", () -> top() == list && byText(list.getView(), "Uncle") == null);
        assertNull(deviceUser(uncle));
    }

    /** Users > family members > a member of the lock's home > only the chosen permissions on this lock. */
    @Test
    public void aFamilyMembersPermissionsOnTheLockAreSet() {
        boundLock();
        long daughter = BthomeServer.userId(BthomeServer.createAccount("13800000011", "pass0000"));
        JsonObject member = new JsonObject();
        // The member gets the device's homeId, which places them in the lock's home and so on its
        // family list.
        member.add("homeId", device().get("homeId"));
        member.addProperty("name", "Daughter");
        member.addProperty("mobileOrEmail", "13800000011");
        member.addProperty("type", 2);
        BthomeServer.table("homePerson").insert(member);
        LockAllUserManageFragment overview = users();
        waitText(overview.getBinder().rvFamilyMember, "Daughter");
        click(overview.getBinder().llFamilyMember);
        clickText(waitFor(LockFamilyMemberListFragment.class).getView(), "Daughter");
        LockFamilyMemberDetailFragment detail = waitFor(LockFamilyMemberDetailFragment.class);
        waitUntil("the member's details", () -> "Daughter".equals(detail.getBinder().etName.getContent()));
        click(detail.getBinder().llCustomAuth);
        click(detail.getBinder().llPassword.switchButton);
        click(detail.getBinder().btnConfirmAndSave);
        waitFor(LockFamilyMemberListFragment.class);
        JsonObject auth = BthomeServer.table("familyAuth").first("userId", daughter);
        // After only the password switch is tapped, the stored authData is exactly AUTH_PASSWORD,
        // tied to this device.
        assertEquals(UserAuth.AUTH_PASSWORD, auth.get("authData").getAsString());
        assertEquals(deviceId, auth.get("deviceId").getAsLong());
    }
}
