package com.talmerel.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.talmerel.home.activity.MainActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.BthomeServer;

/**
 * Base of the job tests: the app runs in Robolectric against the server replacement (stubs/server), started once
 * and emptied before each test; helpers drive the app the way a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static {
        // BthomeApi reads its base URL once, when it is first loaded; the one-tap sign-in's quality check too
        System.setProperty("bthome.url", BthomeServer.start());
        // Set in a static block so the properties exist before any app class reads them.
        System.setProperty("umverify.url", BthomeServer.start());
        // the cabinet locks' maker service (SignUtils reads it once, when first loaded)
        System.setProperty("wls.device.service", cabinetdevice.WlsDeviceService.start());
    }

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void resetServer() {
        // Accounts and data from one test never reach the next.
        BthomeServer.reset();
    }

    /** Starts the app at its launcher. */
    protected MainActivity launch() {
        // setup runs the activity through create, start, resume and visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle(100);
        return activity;
    }

    /** An account on the server whose session the app holds, as after a sign-in; the policy was accepted. */
    protected String signedIn(String mobile, String password) {
        String token = BthomeServer.createAccount(mobile, password);
        // Initialised here because the app may not have started yet when the session is stored.
        MMKV.initialize(org.robolectric.RuntimeEnvironment.getApplication());
        MMKV.defaultMMKV().encode("Authorization", token);
        // Without this flag the policy dialog would cover the first screen.
        MMKV.mmkvWithID("DisposableDialog").putBoolean("policyAgree", true);
        return token;
    }

    /** Runs the main looper (and its clock) for the given simulated time. */
    protected void idle(long millis) {
        // Simulated time only: threads doing network work are not waited for.
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Runs the app until the condition holds: the main looper, its clock, and real time for network threads. */
    protected void waitUntil(String what, BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (true) {
            // Each round runs 50 simulated milliseconds and then checks. The 10-second limit is
            // real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.nanoTime() < end);
            try {
                // Gives background threads real time to answer between rounds.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The screen on top of the activity's fragment stack. */
    protected Fragment top() {
        return activity.getCurrentFragment();
    }

    /** Waits until the screen on top is of the given class, and returns it. */
    protected <T extends QMUIFragment> T waitFor(Class<T> screen) {
        // A screen counts only once its view exists.
        waitUntil(screen.getSimpleName(), () -> screen.isInstance(top()) && top().getView() != null);
        return screen.cast(top());
    }

    protected Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks a view; the app drops a click on the same view within a second of the last (real time), so it waits. */
    protected void click(View view) {
        idle(1100);
        Long last = lastClicks.get(view);
        // The app's one-second guard uses real time, so the remainder is slept. For example, a
        // click 400 ms ago gives a wait of 601 ms.
        long wait = last == null ? 0 : 1001 - (System.currentTimeMillis() - last);
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("not shown: " + view, view.isShown());
        // A view with no size cannot be tapped by a user, so the test refuses to click it.
        assertTrue("nothing to tap: " + view, view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
        lastClicks.put(view, System.currentTimeMillis());
        idle(100);
    }

    /**
     * Weak keys let views of closed screens be collected.
     */
    private final java.util.Map<View, Long> lastClicks = new java.util.WeakHashMap<>();

    protected void type(EditText field, String text) {
        field.setText(text);
        // Lets text watchers and the layout react to the new text.
        idle(50);
    }

    protected String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
