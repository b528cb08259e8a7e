/*
 * Checks two rules through the running app: a room dragged in the room manager lands in the
 * server's new sort order, and the home tab's unread badge caps its count at 99. Each test signs
 * in with account() and seeds server rows. It then drives the real screens and polls the server or
 * the view with waitUntil until the expected state shows. The drag helper feeds the list one
 * continuous touch gesture: down, long press, moves, up. The room tests keep the JsonObjects that
 * row returned and read their "sort" again inside the wait.
 */
package com.talmerel.home.home;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.TabHomeFragment;
import com.talmerel.home.fragment.home.family.RoomManageFragment;

import org.junit.Test;

import server.BthomeServer;

/** The rules the home jobs rest on: the room order sent after a drag, the unread badge's count. */
public class HomeRulesTest extends HomeAppTest {

    /** Presses the first row's handle, holds it, and moves it down past the given number of rows. */
    private void dragFirstRowDownPast(RecyclerView list, int rows) {
        // Every event of the gesture shares the down time t. x sits 10 px inside the row's right
        // edge and y at its vertical middle.
        View first = list.getChildAt(0);
        float x = first.getWidth() - 10;
        float y = first.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The long click comes after ACTION_DOWN, so the moves below arrive while that press is
        // still held.
        first.findViewById(R.id.iv_right_icon).performLongClick();
        // The loop moves a third of a row height per step, 3*(rows+1) steps in all. For rows=1
        // that is 6 moves, 20 ms apart, ending two row heights below the start, past the next row.
        for (int i = 1; i <= 3 * (rows + 1); i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + i * first.getHeight() / 3f, 0));
            idle(20);
        }
        // The up event lands exactly (rows+1) row heights down, matching the last move. idle(500)
        // then lets the list settle before Done is pressed.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + (rows + 1) * 100, MotionEvent.ACTION_UP, x, y + (rows + 1) * first.getHeight(), 0));
        idle(500);
    }

    @Test
    public void draggingARoomBelowTheNextSendsTheNewOrder() {
        account();
        JsonObject home = primaryHome();
        JsonObject kitchen = row("room", "homeId", home.get("id"), "name", "Kitchen", "sort", 0);
        JsonObject study = row("room", "homeId", home.get("id"), "name", "Study", "sort", 1);
        click(openFamily().getBinder().formRoomManage);
        RoomManageFragment rooms = waitFor(RoomManageFragment.class);
        RecyclerView list = rooms.getBinder().rvRoomManage;
        // Waiting for the last seeded room ensures every row is bound before the drag starts at
        // child 0.
        waitText(list, "Study");
        clickText(str(R.string.btn_edit));
        click(popup().findViewById(R.id.tv_room_edit));

        // Kitchen (sort 0) is row 0. Moving it past one row should swap it with Study.
        dragFirstRowDownPast(list, 1);
        clickText(str(R.string.btn_done));
        // The expected order is Study 0 and Kitchen 1, the reverse of how they were seeded.
        waitUntil("new order on the server", () -> BthomeServer.same(study.get("sort"), 0) && BthomeServer.same(kitchen.get("sort"), 1));
    }

    @Test
    public void draggingARoomPastTwoOthersPutsItAfterThemInTheOrderSent() {
        account();
        JsonObject home = primaryHome();
        JsonObject kitchen = row("room", "homeId", home.get("id"), "name", "Kitchen", "sort", 0);
        JsonObject study = row("room", "homeId", home.get("id"), "name", "Study", "sort", 1);
        JsonObject bath = row("room", "homeId", home.get("id"), "name", "Bath", "sort", 2);
        click(openFamily().getBinder().formRoomManage);
        RoomManageFragment rooms = waitFor(RoomManageFragment.class);
        RecyclerView list = rooms.getBinder().rvRoomManage;
        waitText(list, "Bath");
        clickText(str(R.string.btn_edit));
        click(popup().findViewById(R.id.tv_room_edit));

        dragFirstRowDownPast(list, 2);
        clickText(str(R.string.btn_done));
        // Kitchen moves from first to last, and the two rooms it passes each shift up by one.
        waitUntil("new order on the server", () -> BthomeServer.same(study.get("sort"), 0) && BthomeServer.same(bath.get("sort"), 1)
                && BthomeServer.same(kitchen.get("sort"), 2));
    }

    @Test
    public void theBadgeCountsUnreadMessagesUpTo99() {
        account();
        // 100 unread messages: one more than the badge can show as a number.
        for (int i = 0; i < 100; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("type", 2);
            m.addProperty("title", "Notice " + i);
            BthomeServer.addMessage(uid, m);
        }
        openMain();
        TabHomeFragment home = tab(TabHomeFragment.class);
        waitUntil("99+", () -> text(home.getBinder().tvNewsNum).equals("99+"));

        // The message is marked read directly in the server table, with no UI involved. The badge
        // therefore changes only after the refresh below reloads the count.
        BthomeServer.table("message").first("isRead", 0).addProperty("isRead", 1);
        home.getBinder().refreshLayout.autoRefresh();
        // 100 unread shows "99+"; 99 unread shows "99", so 99 is the largest count shown in full.
        waitUntil("99", () -> text(home.getBinder().tvNewsNum).equals("99"));
    }
}
