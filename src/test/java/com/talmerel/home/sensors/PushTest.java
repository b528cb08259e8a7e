/*
 * Checks the push path: after the main screen opens, the push client id must be stored on the
 * signed-in account on the server, and a pass-through message opens a device page only when its
 * JSON names a lock, or a sensor with a known product and an id. push hands a payload to
 * PushManager and idles briefly; payload builds the params object such messages carry.
 */
package com.talmerel.home.sensors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.fragment.device.annunciator.doorcontact.UserDoorcontactFragment;
import com.talmerel.home.fragment.device.annunciator.gas.UserGasFragment;
import com.talmerel.home.fragment.home.lock.LockDetailFragment;

import org.junit.Test;

import server.BthomeServer;

/** Push messages: the client id reaches the server; a pass-through message opens the device it names. */
public class PushTest extends SensorAppTest {

    private void push(String payload) {
        // A message that PushManager does not accept fails here instead of through a later missing
        // screen.
        assertTrue(PushManager.sendTransmitMessage(payload));
        idle(100);
    }

    /** A message's payload: {"params": {deviceId, deviceType, productCode}}. */
    private static String payload(Long deviceId, int deviceType, String productCode) {
        JsonObject params = new JsonObject();
        // Gson writes a null id or product code as JSON null, which the malformed cases below rely
        // on.
        params.addProperty("deviceId", deviceId);
        params.addProperty("deviceType", deviceType);
        params.addProperty("productCode", productCode);
        JsonObject payload = new JsonObject();
        payload.add("params", params);
        return payload.toString();
    }

    @Test
    public void anAlarmPushOpensTheGasSensorsPage() {
        long id = sensor(GAS, "Gas");
        openMain();
        String cid = PushManager.getInstance().getClientid(activity);
        // The client id reaches the server asynchronously after the main screen opens.
        waitUntil("client id on the server", () -> cid.equals(BthomeServer.str(BthomeServer.account(MOBILE), "cid")));
        push(payload(id, 2, GAS));
        UserGasFragment page = waitFor(UserGasFragment.class);
        assertEquals(id, page.getArguments().getLong("deviceId"));
        waitText(page.getView(), "0%LEL");
    }

    @Test
    public void aPushOpensOnlyALockOrAKnownSensorItNames() {
        long door = sensor(DOOR, "Front door");
        openMain();
        // Plain text, an empty object, a missing id, an unknown product code and a type-3 message:
        // none of them may leave the main screen.
        for (String nothing : new String[]{"Your parcel has arrived", "{}", payload(null, 2, DOOR), payload(door, 2, "XX-1"), payload(door, 3, null)}) {
            push(nothing);
        }
        idle(500);
        assertTrue(top() instanceof MainFragment);

        push(payload(door, 2, DOOR));
        assertEquals(door, waitFor(UserDoorcontactFragment.class).getArguments().getLong("deviceId"));
        // Type 1 with no product code opens the lock page even for an id the server never bound.
        push(payload(7L, 1, null));
        assertEquals(7L, waitFor(LockDetailFragment.class).getArguments().getLong("deviceId"));
    }
}
