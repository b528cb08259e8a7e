/*
 * Checks the rules the camera and spyhole screens rely on: signing in to Aliyun through
 * AliyunUtils and RxIotApiClient, ExceptionRetry's resubscription, PanelDeviceDataUtils parsing
 * and request building, and the CameraQrcode token. The sign-in tests share two pieces of state.
 * One is the SDK identity held by StandInCloud; the other is the server's "token" table, which
 * supplies the auth code. Each sign-in test first calls AliyunUtils.clear() and sets the identity
 * to null, so the sign-in starts from nothing. The other tests use only the utility classes and
 * need no app screen.
 */
package com.talmerel.home.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.aliyun.iot.aep.sdk.StandInCloud;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talmerel.home.aliyun.AliyunResult;
import com.talmerel.home.aliyun.AliyunUtils;
import com.talmerel.home.aliyun.ExceptionRetry;
import com.talmerel.home.aliyun.iot.RxIotApiClient;
import com.talmerel.home.utils.CameraQrcode;
import com.talmerel.home.utils.PanelDeviceDataUtils;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.core.Flowable;
import server.BthomeServer;

/** The rules the camera and spyhole jobs rest on: the Aliyun sign-in, retries, panel properties, the QR token. */
public class CameraRulesTest extends CameraAppTest {

    /**
     * Sends a /thing/status/get request for this iotId and blocks until the first result arrives;
     * the tests use it as an ordinary IoT call that has to sign in first.
     */
    private AliyunResult status(String iotId) {
        return RxIotApiClient.getInstance().request(new IoTRequestBuilder().setPath("/thing/status/get")
                .addParam("iotId", iotId).build()).blockingFirst();
    }

    @Test
    public void everyIotCallSignsInWithTheServersAuthCodeAgainOnceTheSessionIsGone() {
        String iotId = camera("Porch").get("iotId").getAsString();
        openMain();
        // Clearing the app's cached sign-in and the SDK's identity forces the next call to sign in
        // from scratch.
        AliyunUtils.clear();
        StandInCloud.setCurrentIdentity(null);
        assertTrue(status(iotId).getResult());
        // The identity now matches the base class's identity(), so the call signed in before it
        // reached the cloud.
        assertEquals(identity(), StandInCloud.currentIdentity());
        // the SDK's session ends (expired or logged out) while the app's window is still open
        StandInCloud.setCurrentIdentity(null);
        // This time only the SDK's identity was cleared and AliyunUtils kept its state, so a
        // success here means the call noticed the lost session and signed in again.
        assertTrue(status(iotId).getResult());
        assertEquals(identity(), StandInCloud.currentIdentity());
    }

    @Test
    public void aCallerJoiningTheSignInAsItFinishesStillGetsItsResult() {
        camera("Porch");
        openMain();
        AliyunUtils.clear();
        StandInCloud.setCurrentIdentity(null);
        List<AliyunResult> late = new CopyOnWriteArrayList<>();
        // The inner loginAndResult subscribes from inside doOnNext, while the outer sign-in is
        // emitting its result. The late caller must still receive exactly one successful result. A
        // CopyOnWriteArrayList is used because the add may run on another thread.
        AliyunUtils.loginAndResult().doOnNext(r -> AliyunUtils.loginAndResult().subscribe(late::add)).blockingSubscribe();
        assertEquals(1, late.size());
        assertTrue(late.get(0).getResult());
    }

    @Test
    public void withoutAnAuthCodeTheIotCallFailsBeforeReachingTheCloud() {
        String iotId = camera("Porch").get("iotId").getAsString();
        openMain();
        AliyunUtils.clear();
        StandInCloud.setCurrentIdentity(null);
        // With every token row removed under the server lock, the server has no auth code to give.
        synchronized (BthomeServer.LOCK) {
            BthomeServer.table("token").all().forEach(t -> BthomeServer.table("token").remove(t.get("id").getAsLong()));
        }
        AliyunResult r = status(iotId);
        assertFalse(r.getResult());
        // The message is also the assertion's text, so a failure shows what came back; it has to
        // end with "(-1)".
        assertTrue(r.getMessage(), r.getMessage().endsWith("(-1)"));
        // The identity is still null, so nothing signed in with the cloud.
        assertNull(StandInCloud.currentIdentity());
    }

    @Test
    public void exceptionRetryResubscribesUpToItsLimitOnlyForItsOwnException() {
        AtomicInteger calls = new AtomicInteger();
        // defer runs the lambda on each subscription, so each retry increments calls: calls 1 and
        // 2 fail and call 3 emits "ok".
        Flowable<String> failsTwice = Flowable.defer(() -> calls.incrementAndGet() <= 2
                ? Flowable.error(new IllegalStateException("busy")) : Flowable.just("ok"));
        // With a limit of 2, both failures are retried and call 3 succeeds; the second argument is
        // 1 in every use here.
        assertEquals("ok", failsTwice.retryWhen(new ExceptionRetry(2, 1, IllegalStateException.class)).blockingFirst());
        // Resetting the counter makes the next subscription start again at call 1.
        calls.set(0);
        ExceptionRetry once = new ExceptionRetry(1, 1, IllegalStateException.class);
        // With a limit of 1 only call 2 is tried, and it still fails, so the error reaches
        // blockingFirst.
        assertThrows(IllegalStateException.class, () -> failsTwice.retryWhen(once).blockingFirst());
        // a subclass is another exception
        Flowable<String> subclass = Flowable.error(new java.nio.channels.IllegalBlockingModeException());
        calls.set(0);
        // assertThrows accepts any IllegalStateException, and that includes this subclass.
        assertThrows(IllegalStateException.class, () -> subclass.retryWhen(new ExceptionRetry(5, 1, IllegalStateException.class))
                .doOnSubscribe(s -> calls.incrementAndGet()).blockingFirst());
        assertEquals(1, calls.get());
    }

    @Test
    public void panelPropertiesAreReadFromDataByIdentifierAndWrittenAsItems() {
        // Each value sits under data, keyed by its identifier, in a "value" field; "Empty" has a
        // time but no value.
        String answer = "{\"code\":200,\"data\":{\"StorageStatus\":{\"time\":1,\"value\":2},\"Zoom\":{\"value\":1.5},"
                + "\"Empty\":{\"time\":1}}}";
        assertEquals(2, PanelDeviceDataUtils.getInt(answer, "StorageStatus"));
        assertEquals(1.5, PanelDeviceDataUtils.getDouble(answer, "Zoom"), 0);
        // An identifier that is absent reads as 0, and so does an entry with no value, as in the
        // next line.
        assertEquals(0, PanelDeviceDataUtils.getInt(answer, "DormantSwitch"));
        assertEquals(0, PanelDeviceDataUtils.getInt(answer, "Empty"));
        // An answer with no data object throws instead of returning 0.
        assertThrows(NullPointerException.class, () -> PanelDeviceDataUtils.getInt("{\"code\":200}", "StorageStatus"));
        // getRequest builds {"iotId": ..., "items": {identifier: value}}, the shape checked below.
        JsonObject request = JsonParser.parseString(PanelDeviceDataUtils.getRequest("a1b2", "StreamVideoQuality", 1)).getAsJsonObject();
        assertEquals("a1b2", request.get("iotId").getAsString());
        assertEquals(1, request.getAsJsonObject("items").get("StreamVideoQuality").getAsInt());
    }

    @Test
    public void theCameraQrCodeCarriesTheWifiAndTheTokenIsTheHashOfTheTypeAndPassword() throws Exception {
        // The QR content is JSON holding the SSID under "s", the password under "p" and the third
        // argument under "t".
        CameraQrcode.CameraQrcodeResult qr = CameraQrcode.create("HomeNet", "wifi-pass", "ab12cd34");
        JsonObject content = JsonParser.parseString(qr.getQrcode()).getAsJsonObject();
        assertEquals("HomeNet", content.get("s").getAsString());
        assertEquals("wifi-pass", content.get("p").getAsString());
        assertEquals("ab12cd34", content.get("t").getAsString());
        // The expected token is built as follows: the third argument in hex (4 bytes), followed by
        // the UTF-8 password as hex (9 bytes, 18 hex digits), parsed back into 13 bytes. Those
        // bytes are hashed with SHA-256, and the first 32 upper-case hex digits (16 bytes) are
        // kept.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(HexFormat.of().parseHex("AB12CD34"
                + HexFormat.of().formatHex("wifi-pass".getBytes(StandardCharsets.UTF_8))));
        // Both sides are upper-cased, so the letter case of the token does not matter.
        assertEquals(HexFormat.of().withUpperCase().formatHex(hash).substring(0, 32), qr.getToken().toUpperCase());
    }
}
