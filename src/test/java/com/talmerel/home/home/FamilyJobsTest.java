/*
 * Drives the family and room screens through the helpers in HomeAppTest. Each test signs in an
 * account and seeds server rows with row() or addDevice. It then acts through the UI and checks
 * the resulting rows in BthomeServer's tables. The four tests cover renaming the home, deleting a
 * member, adding a room and moving a device to another room.
 */
package com.talmerel.home.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.talmerel.home.R;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.fragment.home.lock.LockInfoRoomSelectFragment;
import com.talmerel.home.fragment.home.family.FamilyIndexFragment;
import com.talmerel.home.fragment.home.family.MemberEditFragment;
import com.talmerel.home.fragment.home.family.RoomAddFragment;
import com.talmerel.home.fragment.home.family.RoomManageFragment;

import org.junit.Test;

import server.BthomeServer;

/** Managing a home, family members, rooms, moving a device to another room. */
public class FamilyJobsTest extends HomeAppTest {

    @Test
    public void renamingTheHomeSavesTheNewName() {
        account();
        FamilyIndexFragment family = openFamily();
        // Waiting for the current name confirms the screen has loaded before the name row is
        // clicked.
        waitText(family.getView(), primaryHome().get("name").getAsString());
        click(family.getBinder().formFamilyName);
        Dialog input = latestDialog();
        type(input.findViewById(R.id.et_input), "Lake house");
        click(input.findViewById(R.id.btn_confirm));
        waitText(family.getView(), "Lake house");
        assertEquals("Lake house", primaryHome().get("name").getAsString());
    }

    @Test
    public void aDeletedMemberIsGoneFromTheHomeAndTheServer() {
        account();
        // Alice is inserted as a homePerson row of the primary home, so she appears on the family
        // screen.
        row("homePerson", "homeId", primaryHome().get("id"), "name", "Alice", "mobileOrEmail", "13900000002", "type", 2);
        FamilyIndexFragment family = openFamily();
        clickIn(family.getView(), "Alice");
        MemberEditFragment edit = waitFor(MemberEditFragment.class);
        click(edit.getBinder().btnDelete);
        click(latestDialog().findViewById(R.id.btn_confirm));
        waitFor(FamilyIndexFragment.class);
        // Alice's row was the only homePerson row, so an empty table means she was deleted.
        waitUntil("member gone", () -> BthomeServer.table("homePerson").size() == 0);
        waitUntil("member gone from the screen", () -> byText(family.getView(), "Alice") == null);
    }

    @Test
    public void anAddedRoomShowsInTheListAndOnTheServer() {
        account();
        FamilyIndexFragment family = openFamily();
        click(family.getBinder().formRoomManage);
        RoomManageFragment rooms = waitFor(RoomManageFragment.class);
        clickText(str(R.string.btn_edit));
        // The add entry is in the popup shown after tapping edit, which popup() reads.
        click(popup().findViewById(R.id.tv_room_add));
        RoomAddFragment add = waitFor(RoomAddFragment.class);
        type(add.getBinder().etRoomName, "Study");
        clickText(str(R.string.btn_save));
        waitFor(RoomManageFragment.class);
        waitText(rooms.getBinder().rvRoomManage, "Study");
        JsonObject room = BthomeServer.table("room").first("name", "Study");
        // The new room belongs to the primary home and was given a sort value.
        assertEquals(primaryHome().get("id"), room.get("homeId"));
        assertTrue(room.has("sort"));
    }

    @Test
    public void aDeviceMovedToAnotherRoomIsThereOnTheServer() {
        account();
        JsonObject home = primaryHome();
        JsonObject kitchen = row("room", "homeId", home.get("id"), "name", "Kitchen", "sort", 0);
        JsonObject study = row("room", "homeId", home.get("id"), "name", "Study", "sort", 1);
        // The lock starts in the kitchen, which is the room the test moves it out of.
        JsonObject lock = BthomeServer.addDevice(uid, MainJobsTest.device("Front door", kitchen));
        openMain();
        // as the lock's info screen opens it
        Bundle args = new Bundle();
        // The room, home and device ids are passed the way the lock's info screen passes them.
        args.putLong("roomId", kitchen.get("id").getAsLong());
        args.putLong("homeId", home.get("id").getAsLong());
        args.putString("homeName", home.get("name").getAsString());
        args.putLong("deviceId", lock.get("deviceId").getAsLong());
        main.startFragment(new LockInfoRoomSelectFragment(), args);
        LockInfoRoomSelectFragment select = waitFor(LockInfoRoomSelectFragment.class);
        // waitText returns the "Study" label once the room list shows it, and the click selects
        // that room.
        click(waitText(select.getBinder().flRoomList, "Study"));
        click(select.getBinder().btnConfirmAndSave);
        waitFor(MainFragment.class);
        // After saving, the lock's roomId is the study's id.
        assertEquals(study.get("id"), lock.get("roomId"));
    }
}
