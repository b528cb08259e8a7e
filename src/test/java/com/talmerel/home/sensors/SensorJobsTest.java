/*
 * Runs the sensor jobs end to end against the test server: adding a gas sensor from a scanned
 * code, a shared sensor seen by its recipient, renaming and adding a standby contact, unbinding,
 * arming a door contact, confirming an alarm as a fault, the door's history, and sharing with
 * another account. Each test seeds rows through the base class and the server's handlers, drives
 * the screens through their binders and the wait helpers, and reads the server tables back, mostly
 * as copies taken under the server's lock, to check what was saved.
 */
package com.talmerel.home.sensors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.huawei.hms.hmsscankit.RemoteView;
import com.talmerel.home.R;
import com.talmerel.home.activity.ScanActivity;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.fragment.device.annunciator.AlarmConfirmFragment;
import com.talmerel.home.fragment.device.annunciator.AlarmReceiveListEditFragment;
import com.talmerel.home.fragment.device.annunciator.AlarmRecordFragment;
import com.talmerel.home.fragment.device.annunciator.AnnunciatorAlarmInfoFragment;
import com.talmerel.home.fragment.device.annunciator.AnnunciatorEditFragment;
import com.talmerel.home.fragment.device.annunciator.AnnunciatorInfoFragment;
import com.talmerel.home.fragment.device.annunciator.AnnunciatorSetFragment;
import com.talmerel.home.fragment.device.annunciator.AnnunciatorStatusFragment;
import com.talmerel.home.fragment.device.annunciator.DeviceShareAddFragment;
import com.talmerel.home.fragment.device.annunciator.DeviceShareFragment;
import com.talmerel.home.fragment.device.annunciator.HistoricalEventFragment;
import com.talmerel.home.fragment.device.annunciator.doorcontact.UserDoorcontactFragment;
import com.talmerel.home.fragment.device.annunciator.gas.UserGasFragment;
import com.talmerel.home.fragment.device.annunciator.smoke.UserSmokeFragment;
import com.talmerel.home.fragment.home.TabHomeFragment;
import com.talmerel.home.fragment.home.annunciator.AnnunciatorAddFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.BthomeServer;
import server.SensorHandlers;

/** Adding a sensor by its code (with the scanner), the sensor pages, settings, alarms, history, sharing. */
public class SensorJobsTest extends SensorAppTest {

    @Test
    public void aScannedGasSensorIsAddedToTheChosenRoom() {
        account();
        // The room is created before the app loads, so the add screen's room list includes it.
        JsonObject kitchen = row("room", "homeId", primaryHome().get("id"), "name", "Kitchen", "sort", 0);
        // Both permissions are granted up front, so the add action goes straight to the scanner
        // instead of a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        openMain();
        click(tab(TabHomeFragment.class).getBinder().ivAdd);
        click(popup().findViewById(R.id.tv_gas_add));

        // Robolectric only records the scan request; the test builds ScanActivity itself with that
        // intent.
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        Activity scanner = Robolectric.buildActivity(ScanActivity.class, scan.intent).setup().get();
        // Hands the code to the scanner's view, after which the scanner finishes with its result.
        assertTrue(RemoteView.deliverCode("866123456789012"));
        idle(100);
        assertTrue(scanner.isFinishing());
        // Delivers the scanner's result code and intent back to the main activity, which then
        // opens the add screen.
        shadowOf(activity).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

        AnnunciatorAddFragment add = waitFor(AnnunciatorAddFragment.class);
        click(waitText(add.getBinder().flRoomList, "Kitchen"));
        // setContent fills the form fields directly rather than typing into them.
        add.getBinder().fevContact.setContent("Han Meimei");
        add.getBinder().fevMobile.setContent("13900000005");
        click(add.getBinder().btnConfirm);
        waitFor(MainFragment.class);
        JsonObject sensor = BthomeServer.table("device").first("imei", "866123456789012");
        assertEquals(GAS, sensor.get("productCode").getAsString());
        assertEquals(kitchen.get("id"), sensor.get("roomId"));
        // The contact entered on the add screen is stored as the sensor's first contact.
        assertEquals("13900000005", sensor.getAsJsonArray("contactInfo").get(0).getAsJsonObject().get("contactPhone").getAsString());
    }

    @Test
    public void aRecipientSeesTheSharedSensorsAlarmAndCanStopReceivingIt() {
        // The sensor belongs to another account, so it can only reach the signed-in one through
        // sharing.
        long owner = BthomeServer.userId(BthomeServer.createAccount("13800000009", PASSWORD));
        long id = SensorHandlers.addSensor(owner, SMOKE, "Hall smoke").get("deviceId").getAsLong();
        JsonObject low = new JsonObject();
        // A reported voltage of 31 is shown on the page as "3.1v".
        low.addProperty("voltage", 31);
        SensorHandlers.report(id, 2, low);
        account();
        // A staff row on the device shares it with the signed-in account; its own device list
        // stays empty, so the sensor is found under the shared tab.
        row("deviceUser", "deviceId", id, "userId", uid, "role", "staff");
        openMain();
        TabHomeFragment home = tab(TabHomeFragment.class);
        waitText(home.getView(), str(R.string.tips_no_device));
        click(waitText(home.getBinder().tabLayout, str(R.string.f_tab_home_share_device)));
        clickItem(home.getBinder().rvDevice, "Hall smoke");

        UserSmokeFragment page = waitFor(UserSmokeFragment.class);
        waitText(page.getView(), "3.1v");
        assertEquals(str(R.string.tips_annunciator_alarm), text(page.getBinder().tvAlarmMessage));
        // Cancelling and confirming drops the share, leaving no deviceUser row for the device.
        click(page.getBinder().btnCancel);
        click(latestDialog().findViewById(R.id.btn_confirm));
        waitFor(MainFragment.class);
        assertTrue(BthomeServer.table("deviceUser").where("deviceId", id).isEmpty());
    }

    @Test
    public void aRenamedSensorWithANewStandbyContactIsSavedOnTheServer() {
        long id = sensor(GAS, "Gas");
        openSensor("Gas", UserGasFragment.class);
        clickText(str(R.string.btn_set));
        AnnunciatorSetFragment set = waitFor(AnnunciatorSetFragment.class);
        click(set.getBinder().clDevice);
        AnnunciatorInfoFragment info = waitFor(AnnunciatorInfoFragment.class);
        waitText(info.getView(), "Gas");
        click(info.getBinder().formDeviceName);
        AnnunciatorEditFragment edit = waitFor(AnnunciatorEditFragment.class);
        edit.getBinder().formDeviceName.setContent("Kitchen gas");
        click(edit.getBinder().btnSave);
        waitText(waitFor(AnnunciatorInfoFragment.class).getView(), "Kitchen gas");
        assertEquals("Kitchen gas", serverRow("device", id).get("deviceName").getAsString());

        // Back returns to the settings screen for the alarm settings.
        activity.onBackPressed();
        click(waitFor(AnnunciatorSetFragment.class).getBinder().formAlarm);
        AnnunciatorAlarmInfoFragment alarm = waitFor(AnnunciatorAlarmInfoFragment.class);
        // The primary contact is the one addSensor bound with the sensor.
        waitText(alarm.getView(), str(R.string.tips_primary_contact_s_s, "Li Lei", "13900000009"));
        click(alarm.getBinder().formAlarmReceive);
        AlarmReceiveListEditFragment contacts = waitFor(AlarmReceiveListEditFragment.class);
        click(contacts.getBinder().llAddContact);
        contacts.getBinder().fevStandbyContact.setContent("Han Meimei");
        contacts.getBinder().fevStandbyMobile.setContent("13900000005");
        click(contacts.getBinder().btnSave);
        waitText(waitFor(AnnunciatorAlarmInfoFragment.class).getView(), str(R.string.tips_sub_contact_s_s, "Han Meimei", "13900000005"));
        JsonArray saved = serverRow("device", id).getAsJsonArray("contactInfo");
        // Two contacts: the original primary and, at index 1, the new standby.
        assertEquals(2, saved.size());
        assertEquals("Han Meimei", saved.get(1).getAsJsonObject().get("contactUser").getAsString());
    }

    @Test
    public void anUnboundSensorIsGoneFromTheServer() {
        long id = sensor(SMOKE, "Smoke");
        openSensor("Smoke", UserSmokeFragment.class);
        clickText(str(R.string.btn_set));
        click(waitFor(AnnunciatorSetFragment.class).getBinder().btnDelete);
        click(latestDialog().findViewById(R.id.btn_confirm));
        waitFor(MainFragment.class);
        // Unbinding removes the device row itself.
        assertNull(serverRow("device", id));
    }

    @Test
    public void aDoorContactArmedOnItsStatusPageIsArmedOnTheServer() {
        long id = sensor(DOOR, "Front door");
        openSensor("Front door", UserDoorcontactFragment.class);
        clickText(str(R.string.btn_set));
        click(waitFor(AnnunciatorSetFragment.class).getBinder().formStatus);
        AnnunciatorStatusFragment status = waitFor(AnnunciatorStatusFragment.class);
        waitText(status.getView(), str(R.string.tips_doorcontact_close));
        ViewGroup form = status.getBinder().formOneKey;
        // Every CompoundButton child of the one-key form is clicked, so the test does not depend
        // on the switch's position in it.
        for (int i = 0; i < form.getChildCount(); i++) {
            if (form.getChildAt(i) instanceof CompoundButton) {
                click(form.getChildAt(i));
            }
        }
        waitUntil("armed", () -> serverRow("device", id).get("defenceStatus").getAsInt() == 1);
    }

    @Test
    public void anAlarmConfirmedAsAFaultIsMarkedSo() {
        long id = sensor(GAS, "Gas");
        JsonObject leak = new JsonObject();
        // A gas reading of 12 is shown as "12%LEL" both on the page and on the confirm screen.
        leak.addProperty("gas", 12);
        // report returns the event's id, used to read the alarmEvent row afterwards.
        long event = SensorHandlers.report(id, 2, leak).get("eventId").getAsLong();
        UserGasFragment page = openSensor("Gas", UserGasFragment.class);
        waitText(page.getView(), "12%LEL");
        clickItem(page.getBinder().rvDevicePage, str(R.string.f_user_gas_alarm_record));
        AlarmRecordFragment records = waitFor(AlarmRecordFragment.class);
        clickItem(records.getBinder().rvHistoricalEvent, str(R.string.enum_annunciator_event_h02));

        AlarmConfirmFragment confirm = waitFor(AlarmConfirmFragment.class);
        waitText(confirm.getView(), "12%LEL");
        click(waitText(confirm.getView(), str(R.string.btn_alarm_confirm)));
        // The fault option is chosen in one dialog and confirmed in the next.
        click(latestDialog().findViewById(R.id.ll_confirm_fault));
        click(latestDialog().findViewById(R.id.btn_confirm));
        waitUntil("confirmed", () -> confirm.getBinder().formConfirmType.isShown());
        assertEquals(str(R.string.enum_annunciator_event_confirm_type_fault), confirm.getBinder().formConfirmType.getContent());
        JsonObject saved = serverRow("alarmEvent", event);
        // Expected on the server after a fault confirmation: confirmStatus 1 and confirmType 2.
        assertEquals(1, saved.get("confirmStatus").getAsInt());
        assertEquals(2, saved.get("confirmType").getAsInt());
    }

    @Test
    public void theDoorContactsHistoryShowsTheDoorOpenedToday() {
        long id = sensor(DOOR, "Front door");
        // A type-2 report with no data, which the history lists as the door opened.
        SensorHandlers.report(id, 2, null);
        UserDoorcontactFragment page = openSensor("Front door", UserDoorcontactFragment.class);
        clickItem(page.getBinder().rvDevicePage, str(R.string.f_user_doorcontact_historical_event));
        HistoricalEventFragment history = waitFor(HistoricalEventFragment.class);
        waitText(history.getBinder().rvHistoricalEvent, str(R.string.tips_open_door));
    }

    @Test
    public void aSensorSharedWithAnotherAccountIsListedThenUnshared() {
        long id = sensor(GAS, "Gas");
        // Sharing by account needs that account to exist on the server.
        long friend = BthomeServer.userId(BthomeServer.createAccount("13800000002", PASSWORD));
        UserGasFragment page = openSensor("Gas", UserGasFragment.class);
        clickItem(page.getBinder().rvDevicePage, str(R.string.f_user_gas_device_sharing));
        DeviceShareFragment share = waitFor(DeviceShareFragment.class);
        click(share.getBinder().btnAppShare);
        DeviceShareAddFragment add = waitFor(DeviceShareAddFragment.class);
        add.getBinder().etAccount.setContent("13800000002");
        add.getBinder().etName.setContent("Grandma");
        click(add.getBinder().btConfirmSubmit);
        waitText(waitFor(DeviceShareFragment.class).getBinder().rvUser, "Grandma");
        JsonObject shared = BthomeServer.table("deviceUser").first("deviceId", id);
        assertEquals(friend, shared.get("userId").getAsLong());

        // The first cancel button in the user list, the only shared user here.
        click(share.getBinder().rvUser.findViewById(R.id.tv_cancel));
        click(latestDialog().findViewById(R.id.btn_confirm));
        waitUntil("unshared", () -> BthomeServer.table("deviceUser").where("deviceId", id).isEmpty());
    }
}
