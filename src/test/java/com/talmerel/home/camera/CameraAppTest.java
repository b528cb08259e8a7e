package com.talmerel.home.camera;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.iot.aep.sdk.StandInCloud;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.camera.CameraRealtimeFragment;
import com.talmerel.home.fragment.device.camera.UserCameraFragment;
import com.talmerel.home.fragment.home.TabHomeFragment;
import com.talmerel.home.home.HomeAppTest;
import com.talmerel.home.lock.LockRadio;

import org.junit.After;
import org.junit.Before;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import lockdevice.StandInLock;
import server.BthomeServer;
import server.CameraHandlers;
import server.LockHandlers;

/**
 * Base of the camera and spyhole tests: an empty Aliyun cloud, a camera product, devices bound on the cloud. The
 * screen is a tall one, so the live view's tabs below the picture get room to lay out their lists.
 */
@Config(qualifiers = "w400dp-h1400dp")
public abstract class CameraAppTest extends HomeAppTest {
    /**
     * Used as both the cloud's product key and the server's product code. camera() binds devices
     * under it.
     */
    protected static final String CAMERA_PK = "a1CameraPk";
    protected JsonObject lockRow;
    protected JsonObject spyhole;
    protected String spyholeIotId;

    @Before
    public void resetCloud() {
        StandInCloud.reset();
        CameraHandlers.addProduct(CAMERA_PK, "Pan-tilt camera", "camera");
    }

    /** Ends the app as the system does, so its screens let go of the players, polls and sessions they hold. */
    @After
    public void closeApp() {
        // Lifecycle order, as the system ends an activity. The idle lets the work posted while
        // tearing down run before the next test.
        if (controller != null) {
            controller.pause().stop().destroy();
            idle(100);
        }
    }

    /** The account's Aliyun identity. */
    protected String identity() {
        return CameraHandlers.identity(uid);
    }

    /** A camera the account has bound on the cloud and added on the server, in its primary home. */
    protected JsonObject camera(String name) {
        // A uid of 0 means no account yet, so camera() can be the first call of a test.
        if (uid == 0) {
            account();
        }
        // The iotId follows from product key and name alone, so a test can work it out again. The
        // name is also sent as the mac.
        String iotId = StandInCloud.iotIdOf(CAMERA_PK, name);
        StandInCloud.bindDevice(iotId, CAMERA_PK, name, identity());
        return BthomeServer.addDevice(uid, object("deviceType", 3, "deviceName", name, "productCode", CAMERA_PK, "mac", name,
                "iotId", iotId));
    }

    /** The views of this class under root, in layout order. */
    protected static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        // Pre-order, so the last element is the last view laid out, such as the rightmost button
        // of a title bar.
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    /** Whether the view is drawn on a dark colour: the first one seen from it outwards, white when none is. */
    protected static boolean onDark(View v) {
        for (; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            // Only colour backgrounds with some opacity count; transparent or image backgrounds
            // pass the search outwards. Luminance runs from 0 for black to 1 for white, and below
            // 0.5 counts as dark.
            if (v.getBackground() instanceof ColorDrawable && Color.alpha(((ColorDrawable) v.getBackground()).getColor()) > 0) {
                return Color.luminance(((ColorDrawable) v.getBackground()).getColor()) < 0.5f;
            }
        }
        return false;
    }

    /** The row of a list that holds this view. */
    protected static View row(View v) {
        // Precondition: v lies in a RecyclerView's row; the loop has no other way to end.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Waits until the dialog shown last shows this text, and returns the text's view. */
    protected TextView waitDialogText(String text) {
        // The text's view is looked up again after the wait, on the dialog shown last at that
        // moment.
        waitUntil("dialog with \"" + text + "\"", () -> latestDialog() != null && latestDialog().isShowing()
                && byText(latestDialog().getWindow().getDecorView(), text) != null);
        return byText(latestDialog().getWindow().getDecorView(), text);
    }

    /** A JSON object of these keys and values. */
    protected static JsonObject object(Object... keyValues) {
        JsonObject o = new JsonObject();
        // Arguments alternate key and value, so an odd count throws. Values go through Gson, so
        // numbers, strings and JSON objects all fit.
        for (int i = 0; i < keyValues.length; i += 2) {
            o.add((String) keyValues[i], BthomeServer.GSON.toJsonTree(keyValues[i + 1]));
        }
        return o;
    }

    /** The first EditText under the view (the field of a form row). */
    protected static EditText edit(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            EditText found = edit(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Reads the QR code an image view shows, as a camera does. */
    protected static String readQr(ImageView view) throws Exception {
        // Precondition: the view shows a BitmapDrawable. If no code is found, decode throws and
        // the test fails.
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
    }

    /** A finger pressed on the view and lifted. */
    protected void press(View v) {
        // Down at 0 ms and up at 300 ms of event time, with 300 ms idled between, so a control
        // that acts while held sees a held press. (1, 1) lies inside the view.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        idle(300);
        v.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, 1, 1, 0));
        idle(100);
    }

    /** The child screen of this class (a tab of a screen), once its view is made. */
    protected <T extends Fragment> T child(Fragment parent, Class<T> type) {
        // Waits for the child's view, not just the child, since a tab's screen may be made only
        // when its page is shown.
        waitUntil(type.getSimpleName(), () -> parent.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return type.cast(parent.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** From the home's camera card, the camera's page. */
    protected UserCameraFragment cameraPage(String camera) {
        TabHomeFragment home = home(camera);
        click(byText(home.getView(), camera));
        UserCameraFragment page = waitFor(UserCameraFragment.class);
        waitText(page.getView(), camera);
        return page;
    }

    /** From the home's camera card, its live view, playing. */
    protected CameraRealtimeFragment liveView(String camera) {
        TabHomeFragment home = home(camera);
        // The screenshot lies beside the name in the card, so it is found through the name's
        // parent.
        click(((View) byText(home.getView(), camera).getParent()).findViewById(R.id.iv_screenshot));
        CameraRealtimeFragment live = waitFor(CameraRealtimeFragment.class);
        // The frame text fills in once video plays.
        waitUntil("playing", () -> live.getBinder().tvFrame.getText().length() > 0);
        return live;
    }

    /**
     * A lock of the account with a spyhole that went through its Wi-Fi setup (bound on the cloud), wired to the lock:
     * lockRow and spyhole are its server rows, spyholeIotId the spyhole's device on the cloud.
     */
    protected StandInLock spyholeLock(String name) {
        return spyholeLock(name, uid == 0 ? account() : uid);
    }

    /** The same, of another account. */
    protected StandInLock spyholeLock(String name, long owner) {
        StandInLock lock = lockWithSpyhole(name, owner);
        // Needs lockRow from lockWithSpyhole, so the lock is bound first.
        spyhole = CameraHandlers.boundSpyhole(lockRow);
        spyholeIotId = spyhole.get("iotId").getAsString();
        // The cloud's remote open is routed to this lock.
        StandInCloud.device(spyholeIotId).lock = lock::remoteOpen;
        return lock;
    }

    /** A lock of this account in range of the phone, with a spyhole not yet set up; its video notices are on. */
    protected StandInLock lockWithSpyhole(String name, long owner) {
        // A fixed MAC: one such lock per test.
        StandInLock lock = LockRadio.inRange("A4:C1:38:00:00:01", StandInLock.Model.I7);
        String authKey = StandInLock.hex(lock.authKey);
        // The lock is bound with the same hex key sent to the server as authKey, so the app and
        // the lock share it.
        lock.boundWith(authKey);
        lockRow = LockHandlers.bind(owner, object("mac", lock.mac, "productCode", lock.model.productCode, "productModel", "2",
                "authKey", authKey, "hasPwd", 1, "hasSpyhole", 1, "functionFlag", lock.functionFlag, "originalBleName", lock.name));
        lockRow.addProperty("deviceName", name);
        // pushStatus 1 is the video notices being on.
        lockRow.add("configInfo", object("pushStatus", 1));
        return lock;
    }

    /** The main screen with the home tab showing this text (a device's name). */
    protected TabHomeFragment home(String shown) {
        openMain();
        TabHomeFragment home = tab(TabHomeFragment.class);
        waitText(home.getView(), shown);
        return home;
    }
}
