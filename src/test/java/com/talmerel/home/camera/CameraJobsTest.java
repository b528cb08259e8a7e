package com.talmerel.home.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageButton;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.aliyun.alink.business.devicecenter.api.discovery.LocalDeviceMgr;
import com.aliyun.iot.aep.sdk.StandInCloud;
import com.dalbezo.arch.ui.button.SwitchButton;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talmerel.home.R;
import com.talmerel.home.enums.camera.ImageFlipStateEnum;
import com.talmerel.home.fragment.device.annunciator.AnnunciatorEditFragment;
import com.talmerel.home.fragment.device.camera.CameraAlarmFragment;
import com.talmerel.home.fragment.device.camera.CameraAlarmImageShowFragment;
import com.talmerel.home.fragment.device.camera.CameraControlFragment;
import com.talmerel.home.fragment.device.camera.CameraExchangeFragment;
import com.talmerel.home.fragment.device.camera.CameraICloudFragment;
import com.talmerel.home.fragment.device.camera.CameraOrderFragment;
import com.talmerel.home.fragment.device.camera.CameraRealtimeFragment;
import com.talmerel.home.fragment.device.camera.CameraSDRecordFragment;
import com.talmerel.home.fragment.device.camera.CameraSettingFragment;
import com.talmerel.home.fragment.device.camera.UserCameraFragment;
import com.talmerel.home.fragment.device.camera.detail.CameraBaseSettingFragment;
import com.talmerel.home.fragment.device.camera.detail.CameraFunSetFragment;
import com.talmerel.home.fragment.find.TabFindFragment;
import com.talmerel.home.fragment.home.TabHomeFragment;
import com.talmerel.home.fragment.home.camera.CameraAddFragment;
import com.talmerel.home.fragment.home.camera.CameraBindSuccessFragment;
import com.talmerel.home.fragment.home.camera.CameraScanFragment;
import com.talmerel.home.fragment.home.camera.CameraWifiInputFragment;
import com.talmerel.home.utils.CameraQrcode;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import server.BthomeServer;
import server.PayHandlers;

/** Cameras. */
public class CameraJobsTest extends CameraAppTest {

    @Test
    public void aCameraAddedByWifiQrShowsOnTheHome() throws Exception {
        openMain();
        TabHomeFragment home = tab(TabHomeFragment.class);
        click(home.getBinder().ivAdd);
        click(popup().findViewById(R.id.tv_camera_add));
        // The product name matches the one registered by resetCloud() through
        // CameraHandlers.addProduct, so the picker lists it.
        clickText("Pan-tilt camera");
        click(waitFor(CameraAddFragment.class).getBinder().btnNext);
        CameraWifiInputFragment wifi = waitFor(CameraWifiInputFragment.class);
        type(wifi.getBinder().etWifiName, "HomeNet");
        type(wifi.getBinder().etWifiPassword, "wifi-pass");
        click(wifi.getBinder().btnConfirm);
        CameraScanFragment scan = waitFor(CameraScanFragment.class);
        waitUntil("QR code", () -> scan.getBinder().ivQrcode.getDrawable() != null);
        // the camera reads the code, joins the Wi-Fi and announces the token it derives from it
        JsonObject qr = JsonParser.parseString(readQr(scan.getBinder().ivQrcode)).getAsJsonObject();
        // Key "s" carries the Wi-Fi name typed above; the token is rebuilt from "s", "p" and "t"
        // with the app's own CameraQrcode, so the device announces the token the app expects.
        assertEquals("HomeNet", qr.get("s").getAsString());
        LocalDeviceMgr.deviceJoined(CAMERA_PK, "cam-001", CameraQrcode.create(qr.get("s").getAsString(),
                qr.get("p").getAsString(), qr.get("t").getAsString()).getToken());
        click(scan.getBinder().btnNext);
        CameraBindSuccessFragment named = waitFor(CameraBindSuccessFragment.class);
        // The name field is a form row, so edit() digs out the EditText inside it.
        type(edit(named.getBinder().ftvDeviceName), "Garden");
        click(named.getBinder().btnConfirm);
        waitText(home.getView(), "Garden");
        JsonObject cam = BthomeServer.table("device").first("deviceName", "Garden");
        // The iotId comes from the device name the camera joined with ("cam-001"), not from the
        // name the user gave it.
        assertEquals(StandInCloud.iotIdOf(CAMERA_PK, "cam-001"), cam.get("iotId").getAsString());
        // An owner equal to the account's identity means the app bound the device on the cloud.
        assertEquals(identity(), StandInCloud.device(cam.get("iotId").getAsString()).owner);
    }

    @Test
    public void theLiveViewPlaysAndTurnsTheCamera() {
        String iotId = camera("Porch").get("iotId").getAsString();
        CameraRealtimeFragment live = liveView("Porch");
        // the pad's left arrow turns the picture left: the camera pans right
        press(child(live, CameraControlFragment.class).getBinder().ivCameraControlLeft);
        // Both conditions are needed: press() holds the arrow for 300 ms and then lifts it, so a
        // pan of 10 proves the move and StopPTZAction proves the release was sent.
        waitUntil("panned and stopped", () -> StandInCloud.ptz(StandInCloud.device(iotId)).get("u32Pan").getAsInt() == 10
                && StandInCloud.device(iotId).data.has("StopPTZAction"));
    }

    @Test
    public void aSavedPresetPointIsListed() {
        String iotId = camera("Porch").get("iotId").getAsString();
        CameraControlFragment control = child(liveView("Porch"), CameraControlFragment.class);
        // Tilting up first gives the saved point a tilt of 10, which the lookPoint row is checked
        // for below.
        press(control.getBinder().ivCameraControlUp);
        click(control.getBinder().btnAddPoint);
        type(latestDialog().findViewById(R.id.et_input), "Gate");
        click(latestDialog().findViewById(R.id.btn_confirm));
        waitDialogText(str(R.string.tips_add_success));
        JsonObject point = BthomeServer.table("lookPoint").all().get(0);
        assertEquals(10, point.get("u32Tilt").getAsInt());
        // The point is kept twice: once as a server row and once in the device's memoryPoints list
        // on the cloud.
        assertEquals(1, StandInCloud.device(iotId).data.getAsJsonArray("memoryPoints").size());
        click(control.getBinder().btnManagePoint);
        waitDialogText("Gate");
    }

    @Test
    public void anSdCardRecordingOfThisHourPlays() {
        String iotId = camera("Porch").get("iotId").getAsString();
        // Start of the current hour in epoch seconds: for 7,205,000 ms, 7205000 / 3600000 = 2 and
        // 2 * 3600 = 7200.
        long hour = System.currentTimeMillis() / 3600000L * 3600L;
        // This recording lies 600 s before the hour, in the previous hour, while the next one
        // starts 1 s into it; the wait below expects only one list row.
        StandInCloud.addToList(iotId, "RecordList", object("BeginTime", hour - 600, "EndTime", hour - 540, "FileName", "sd-old", "Type", 0));
        StandInCloud.addToList(iotId, "RecordList", object("BeginTime", hour + 1, "EndTime", hour + 61, "FileName", "sd-0001", "Type", 0));
        CameraRealtimeFragment live = liveView("Porch");
        // Index 1 selects the second page of the view pager, which makes the SD recording tab.
        live.getBinder().viewPager.setCurrentItem(1);
        CameraSDRecordFragment sd = child(live, CameraSDRecordFragment.class);
        waitUntil("listed", () -> sd.getBinder().rvVideo.getChildCount() == 1);
        click(sd.getBinder().rvVideo.getChildAt(0));
        waitUntil("playing", () -> "sd-0001".equals(StandInCloud.device(iotId).playing));
    }

    @Test
    public void todaysAlarmEventOpensItsPicture() {
        String iotId = camera("Porch").get("iotId").getAsString();
        // The event time is the local current time in this format, so the event counts as today's.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        StandInCloud.addToList(iotId, "eventList", object("eventId", "e1", "eventDesc", "Motion detected", "eventTime", now,
                "eventType", 1, "eventPicUrl", BthomeServer.putFile("e1.jpg", new byte[]{1})));
        CameraRealtimeFragment live = liveView("Porch");
        // Index 2 selects the third page, the event list.
        live.getBinder().viewPager.setCurrentItem(2);
        TabFindFragment events = child(live, TabFindFragment.class);
        waitText(events.getView(), "Motion detected");
        click(events.getBinder().llAllLog);
        CameraAlarmFragment all = waitFor(CameraAlarmFragment.class);
        // row() climbs from the text to the list item, so the click lands on the whole row.
        click(row(waitText(all.getView(), "Motion detected")));
        waitFor(CameraAlarmImageShowFragment.class);
    }

    @Test
    public void theSettingsSwitchTheLedAndAlarmPushAndRenameTheCamera() {
        JsonObject cam = camera("Porch");
        CameraRealtimeFragment live = liveView("Porch");
        // The gear is the last ImageButton in the title bar; onDark() walks up the parents to the
        // first opaque colour background and checks that it is dark.
        List<ImageButton> titleButtons = views(live.getBinder().titleBar, ImageButton.class);
        assertTrue("the white gear is seen", onDark(titleButtons.get(titleButtons.size() - 1)));
        click(titleButtons.get(titleButtons.size() - 1));
        CameraSettingFragment settings = waitFor(CameraSettingFragment.class);
        waitUntil("the camera's name", () -> "Porch".equals(settings.getBinder().formCameraName.getRightTips()));
        // Each form row holds a switch; the first SwitchButton under it is the one toggled.
        click(views(settings.getBinder().formCameraIndicateLedSwitch, SwitchButton.class).get(0));
        click(views(settings.getBinder().formCameraAlarmPush, SwitchButton.class).get(0));
        // The LED switch lands as a cloud property, while alarm push lands in the server row's
        // cameraConfig, both read from the row camera() returned.
        waitUntil("LED on", () -> StandInCloud.device(cam.get("iotId").getAsString()).props.has("IndicateLedSwitch"));
        assertEquals(1, StandInCloud.device(cam.get("iotId").getAsString()).props.getAsJsonObject("IndicateLedSwitch").get("value").getAsInt());
        waitUntil("push on", () -> cam.has("cameraConfig") && BthomeServer.same(cam.getAsJsonObject("cameraConfig").get("alarmPushSwitch"), 1));

        click(settings.getBinder().formCameraName);
        AnnunciatorEditFragment edit = waitFor(AnnunciatorEditFragment.class);
        // The edit screen starts with the current name before it is replaced.
        assertEquals("Porch", edit.getBinder().formDeviceName.getContent());
        edit.getBinder().formDeviceName.setContent("Garage");
        click(edit.getBinder().btnSave);
        waitFor(CameraSettingFragment.class);
        // After saving, the row object returned by camera() carries the new name.
        assertEquals("Garage", cam.get("deviceName").getAsString());
    }

    @Test
    public void theCameraPageDeletesTheCamera() {
        JsonObject cam = camera("Porch");
        UserCameraFragment page = cameraPage("Porch");
        click(page.getBinder().btnDelete);
        click(latestDialog().findViewById(R.id.btn_confirm));
        // Deleting removes the server row and also unbinds the cloud device, which leaves its
        // owner null.
        waitUntil("deleted", () -> BthomeServer.table("device").size() == 0);
        assertNull(StandInCloud.device(cam.get("iotId").getAsString()).owner);
    }

    @Test
    public void theNewerBaseSettingsFlipThePicture() {
        JsonObject cam = camera("Porch");
        click(cameraPage("Porch").getBinder().tvSetting);
        click(waitFor(CameraFunSetFragment.class).getBinder().tvSetting);
        click(waitFor(CameraBaseSettingFragment.class).getBinder().formCameraImageFlipState);
        // The dialog lists the flip states by their enum text; row() turns the text into its list
        // item to click.
        click(row(waitDialogText(ImageFlipStateEnum.FLIP.getValue())));
        // Choosing FLIP must write ImageFlipState to the cloud as 1.
        waitUntil("flipped", () -> StandInCloud.device(cam.get("iotId").getAsString()).props.has("ImageFlipState"));
        assertEquals(1, StandInCloud.device(cam.get("iotId").getAsString()).props.getAsJsonObject("ImageFlipState").get("value").getAsInt());
    }

    /** The "manage" text button at the right of the cloud storage screen's title. */
    private static TextView manageButton(CameraICloudFragment cloud) {
        // The manage button is taken as the last TextView in the title bar, in layout order.
        List<TextView> texts = views(cloud.getTitleBar(), TextView.class);
        return texts.get(texts.size() - 1);
    }

    @Test
    public void boughtCloudStorageCountsOnceAlipayIsPaidAndIsListedInTheOrders() {
        JsonObject cam = camera("Porch");
        click(cameraPage("Porch").getBinder().formCloudSave);
        CameraICloudFragment cloud = waitFor(CameraICloudFragment.class);
        // The price text fills only once the packages have loaded, so buying before that would
        // have nothing to buy.
        waitUntil("packages", () -> cloud.getBinder().tvMoney.getText().length() > 0);
        PayTask.setNextResultStatus("9000");
        click(cloud.getBinder().btnBuy);
        waitDialogText(str(R.string.tips_pay_success));
        // Alipay tells the server
        PayHandlers.providerPaid(PayHandlers.latestOrder(uid).get("orderNo").getAsString());
        // The app shows the order success only after the server has been told by the provider, so
        // storage is not credited from the client's result alone.
        waitDialogText(str(R.string.tips_order_pay_success));
        waitUntil("storage", () -> cam.has("storageEndTime"));
        // A lifecycle of 7 matches the bought package, which the order list names as "7-day
        // recording, 1 month(s)".
        assertEquals(7, cam.get("storageLifecycle").getAsInt());
        click(manageButton(cloud));
        click(popup().findViewById(R.id.tv_my_order));
        waitText(waitFor(CameraOrderFragment.class).getView(), "7-day recording, 1 month(s)");
    }

    @Test
    public void aRedeemCodeGivesItsPackageOnce() {
        JsonObject cam = camera("Porch");
        // The redeem code row points to package 6, whose lifecycle the camera row must take on.
        row("redeemCode", "code", "GIFT-2024", "packageId", 6);
        click(cameraPage("Porch").getBinder().formCloudSave);
        CameraICloudFragment cloud = waitFor(CameraICloudFragment.class);
        click(manageButton(cloud));
        click(popup().findViewById(R.id.tv_exchange));
        CameraExchangeFragment exchange = waitFor(CameraExchangeFragment.class);
        type(edit(exchange.getBinder().formActivationCode), "GIFT-2024");
        click(exchange.getBinder().btnExchange);
        waitDialogText(str(R.string.tips_redemption_successful));
        // The redeemed package sets the lifecycle to 30.
        assertEquals(30, cam.get("storageLifecycle").getAsInt());
        // Redeeming the same code again is refused, so a code gives its package only once.
        click(exchange.getBinder().btnExchange);
        waitDialogText("The redeem code has been used");
    }
}
