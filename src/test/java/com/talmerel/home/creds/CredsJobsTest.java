package com.talmerel.home.creds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.password.LockPasswordAddFragment;
import com.talmerel.home.fragment.home.lock.password.LockPasswordDetailFragment;
import com.talmerel.home.fragment.home.lock.password.LockPasswordManageFragment;

import org.junit.Test;

import lockdevice.StandInLock;

/** Issue 11: a lock's credentials and users, from its page to the stand-in lock and the server. */
public class CredsJobsTest extends CredsAppTest {

    /** G3: passwords > add > name and digits > saved on the lock, then the server, and listed; deleted from all three. */
    @Test
    public void aPasswordAddedIsOnTheLockTheServerAndTheListUntilDeleted() {
        boundLock();
        LockPasswordManageFragment manage = credentials(R.string.lock_auth_manage_password, LockPasswordManageFragment.class);
        click(byText(manage.getTitleBar(), activity.getString(R.string.btn_add)));
        LockPasswordAddFragment add = waitFor(LockPasswordAddFragment.class);
        lockInfo(add::getMac);
        type(field(add.getBinder().layoutUser.etAuthName), "Grandma");
        type(field(add.getBinder().layoutUser.etPassword), "246810");
        type(field(add.getBinder().layoutUser.etPasswordConfirm), "246810");
        toLock(add.getBinder().btnConfirmAndSave);
        waitFor(LockPasswordManageFragment.class);
        waitText(manage.getBinder().rvUser, "Grandma");
        StandInLock.Credential onLock = lockAuths(2).get(0);
        assertEquals("246810", onLock.password);
        JsonObject onServer = serverAuths(2).get(0);
        assertEquals(String.valueOf(onLock.id), onServer.get("ownerId").getAsString());
        assertEquals("Grandma", onServer.get("ownerName").getAsString());

        clickText(manage.getBinder().rvUser, "Grandma");
        LockPasswordDetailFragment detail = waitFor(LockPasswordDetailFragment.class);
        lockInfo(detail::getMac);
        click(byText(detail.getTitleBar(), activity.getString(R.string.btn_delete)));
        confirm();
        waitFor(LockPasswordManageFragment.class);
        waitUntil("the list emptied", () -> manage.getBinder().tvUserEmpty.isShown());
        assertTrue(lockAuths(2).isEmpty());
        assertTrue(serverAuths(2).isEmpty());
    }
}
