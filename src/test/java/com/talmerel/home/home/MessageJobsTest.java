/*
 * Covers the message center end to end: unread counts, reading one message, marking all read, and
 * opening the lock a message points to. Messages are seeded through message(), which stores them
 * with BthomeServer.addMessage and returns the stored row. The tests later read that row's isRead
 * to see what the app told the server. The badge on the home tab is checked after each return to
 * MainFragment, since it is expected to reflect the server's unread count.
 */
package com.talmerel.home.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.talmerel.home.R;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.fragment.home.MessageDetailFragment;
import com.talmerel.home.fragment.home.TabHomeFragment;
import com.talmerel.home.fragment.home.lock.LockDetailFragment;
import com.talmerel.home.fragment.home.message.MessageCenterFragment;
import com.talmerel.home.fragment.home.message.MessageListFragment;

import org.junit.Test;

import server.BthomeServer;

/** The message center, the message lists and the device a message points to. */
public class MessageJobsTest extends HomeAppTest {

    /**
     * desc is the title plus " text", which is what the detail screen is expected to show. payload
     * is only added when non-null.
     */
    private JsonObject message(int type, String title, String payload) {
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        m.addProperty("msgType", 1);
        m.addProperty("title", title);
        m.addProperty("desc", title + " text");
        if (payload != null) {
            m.addProperty("payload", payload);
        }
        return BthomeServer.addMessage(uid, m);
    }

    @Test
    public void aMessageReadInTheCenterDropsFromTheUnreadBadge() throws InterruptedException {
        account();
        JsonObject first = message(2, "Firmware ready", null);
        message(2, "Welcome", null);
        openMain();
        TabHomeFragment home = tab(TabHomeFragment.class);
        // Two unread messages are seeded, so the badge must show and read "2".
        waitUntil("badge 2", () -> home.getBinder().tvNewsNum.isShown() && text(home.getBinder().tvNewsNum).equals("2"));

        click(home.getBinder().ivMessage);
        MessageCenterFragment center = waitFor(MessageCenterFragment.class);
        clickIn(center.getBinder().rvMessage, "Firmware ready");
        MessageDetailFragment detail = waitFor(MessageDetailFragment.class);
        assertEquals("Firmware ready text", text(detail.getBinder().tvContent));
        // Opening the detail is expected to mark the message read on the server, seen through the
        // row message() returned.
        waitUntil("read on the server", () -> BthomeServer.same(first.get("isRead"), 1));

        // Two backs lead from detail to center, then from center to the main shell. The badge then
        // drops from 2 to 1.
        activity.onBackPressed();
        waitFor(MessageCenterFragment.class);
        activity.onBackPressed();
        waitFor(MainFragment.class);
        waitUntil("badge 1", () -> text(home.getBinder().tvNewsNum).equals("1"));

        // "all read" from the center hides the badge
        // the app's click guard (OnNoDoubleClickListener) counts wall-clock time, which idling does not move
        Thread.sleep(1000);
        click(home.getBinder().ivMessage);
        waitFor(MessageCenterFragment.class);
        clickText(str(R.string.btn_all_read));
        // "All read" is confirmed on the server by no message row left with isRead 0, before the
        // badge is checked.
        waitUntil("all read", () -> BthomeServer.table("message").where("isRead", 0).isEmpty());
        activity.onBackPressed();
        waitFor(MainFragment.class);
        waitUntil("badge hidden", () -> !home.getBinder().tvNewsNum.isShown());
    }

    @Test
    public void aLockMessageInTheUrgentListOpensThatLock() {
        account();
        JsonObject lock = BthomeServer.addDevice(uid, MainJobsTest.device("Front door", null));
        // The server-assigned deviceId goes into the payload, so the lock detail screen can be
        // matched against it.
        long id = lock.get("deviceId").getAsLong();
        // For a deviceId of 5 the payload reads {"params":{"deviceId":5,"deviceType":1}}. Type 1
        // is the message expected in the urgent list, type 2 the one expected outside it.
        message(1, "Door forced", "{\"params\":{\"deviceId\":" + id + ",\"deviceType\":1}}");
        message(2, "Welcome", null);
        openMain();
        click(tab(TabHomeFragment.class).getBinder().ivMessage);
        MessageCenterFragment center = waitFor(MessageCenterFragment.class);
        click(center.getBinder().flUrgent);
        MessageListFragment urgent = waitFor(MessageListFragment.class);
        waitText(urgent.getView(), "Door forced");
        // The type 2 "Welcome" message must not appear in the urgent list.
        assertFalse(byText(urgent.getView(), "Welcome") != null);
        clickIn(urgent.getView(), "Door forced");
        LockDetailFragment detail = waitFor(LockDetailFragment.class);
        // The lock page opened from the message must carry the payload's deviceId in its
        // arguments.
        assertEquals(id, detail.getArguments().getLong("deviceId"));
    }
}
