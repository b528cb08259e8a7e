/*
 * Drives the main shell and home dashboard end to end against the server stub. The first test
 * walks the shell's startup: it answers the location prompt, grants the requested Bluetooth
 * permissions, checks that a BLE scan started, and switches to the "Me" tab. The second seeds a
 * home, a room, a device and a message, then reads them back from the dashboard. The third picks a
 * second home from the header popup and waits for the server to mark it primary. device() builds
 * the lock row these tests and MessageJobsTest hand to BthomeServer.addDevice.
 */
package com.talmerel.home.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.view.View;

import com.google.gson.JsonObject;
import com.talmerel.home.BleStateReceiver;
import com.talmerel.home.R;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.fragment.home.TabHomeFragment;
import com.talmerel.home.fragment.home.lock.LockAddFragment;
import com.talmerel.home.fragment.user.TabUserFragment;
import com.talmerel.home.utils.AppUserInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import server.BthomeServer;

/** The main shell, the home dashboard, switching homes. */
public class MainJobsTest extends HomeAppTest {

    @Test
    public void mainShellAsksForBluetoothAndLocationThenScansAndShowsBothTabs() {
        // Bluetooth is switched on and LE is declared as a feature before launch, so the shell
        // sees LE hardware when it starts.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // a scan left running by an earlier test in this JVM would hide this one
        BleStateReceiver.getInstance().onDestroy();
        account();
        launch();
        main = waitFor(MainFragment.class);
        // The newest dialog after launch must be the location-permission explanation; confirming
        // it is what triggers the permission request.
        Dialog prompt = latestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(str(R.string.policy_location_permission_content), text(prompt.findViewById(R.id.tv_tips)));
        click(prompt.findViewById(R.id.btn_confirm));

        // The shadow activity only records the request. So the test checks the exact permission
        // list, grants it, and calls onRequestPermissionsResult itself with all entries
        // PERMISSION_GRANTED.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(BLE_PERMISSIONS), Arrays.asList(asked.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        idle(100);
        // A non-empty set of registered scan callbacks is the sign that granting the permissions
        // started a scan.
        assertFalse(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty());

        // the account is read from the server; the "Me" tab is the second page
        waitUntil("account", () -> MOBILE.equals(AppUserInfo.getInstance().getAccount()));
        click(main.getBinder().bottomNavigation.findViewById(R.id.menu_main_user));
        // Clicking the user menu item must move the pager to index 1.
        assertEquals(1, main.getBinder().pager.getCurrentItem());
        assertTrue(tab(TabUserFragment.class).getView().isShown());
    }

    @Test
    public void dashboardShowsTheHomeItsRoomsTheDeviceCardsAndTheUnreadBadge() {
        account();
        JsonObject home = primaryHome();
        // One room with sort 0, and one device placed in it, so the dashboard has exactly one room
        // name and one device card to show.
        JsonObject kitchen = row("room", "homeId", home.get("id"), "name", "Kitchen", "sort", 0);
        BthomeServer.addDevice(uid, device("Front door", kitchen));
        JsonObject message = new JsonObject();
        message.addProperty("type", 2);
        message.addProperty("title", "Welcome");
        BthomeServer.addMessage(uid, message);
        openMain();

        TabHomeFragment home1 = tab(TabHomeFragment.class);
        View screen = home1.getView();
        waitText(screen, home.get("name").getAsString());
        waitText(screen, "Kitchen");
        waitText(home1.getBinder().rvDevice, "Front door");
        waitUntil("badge", () -> home1.getBinder().tvNewsNum.isShown());
        // With a single unread message seeded, the badge text is "1".
        assertEquals("1", text(home1.getBinder().tvNewsNum));

        // the "+" menu opens the add-lock screen
        click(home1.getBinder().ivAdd);
        click(popup().findViewById(R.id.tv_lock_add));
        waitFor(LockAddFragment.class);
    }

    @Test
    public void choosingAnotherHomeMakesItPrimaryOnTheServer() {
        account();
        // The new home belongs to the signed-in uid but is not primary. The header starts on the
        // existing primary home, and the test waits for that before switching.
        JsonObject beach = row("home", "userId", uid, "name", "Beach house");
        openMain();
        TabHomeFragment home = tab(TabHomeFragment.class);
        waitText(home.getView(), primaryHome().get("name").getAsString());

        click(home.getBinder().llHome);
        clickIn(popup(), "Beach house");
        // The header name is checked at once, before the server call finishes. The server side is
        // polled separately below.
        assertEquals("Beach house", text(home.getBinder().tvHomeName));
        // primaryHome() is called again on each poll, so the check follows whichever home the
        // server currently holds as primary.
        waitUntil("primary home on the server", () -> beach.get("id").equals(primaryHome().get("id")));
    }

    /** A lock (fields of the app's Device) in the given room. */
    public static JsonObject device(String name, JsonObject room) {
        // The row uses deviceType 1, the same type MessageJobsTest writes into its message
        // payload.
        JsonObject d = new JsonObject();
        d.addProperty("deviceName", name);
        d.addProperty("deviceType", 1);
        d.addProperty("productCode", "G7");
        d.addProperty("mac", "AA:BB:CC:DD:EE:01");
        // With a null room the device gets no roomId or homeId; the urgent-message test adds it
        // that way.
        if (room != null) {
            d.add("roomId", room.get("id"));
            d.add("homeId", room.get("homeId"));
        }
        return d;
    }
}
