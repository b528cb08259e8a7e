/*
 * Checks the shared base libraries the screens rely on: the annotation-driven bean validator, the
 * tagged event bus, the date and hex helpers, the double-click guard, and popping back to a screen
 * by its class. Four tests run without a launched app and call the helpers or their singletons
 * directly. Only the pop-back test launches MainActivity through AppTest's helpers. The
 * double-click test sleeps in real time because the guard reads the wall clock.
 */
package com.talmerel.home.arch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dalbezo.arch.net.valid.BeanValidator;
import com.dalbezo.arch.net.valid.Valid;
import com.dalbezo.arch.net.valid.ValidException;
import com.dalbezo.arch.net.valid.constraints.Email;
import com.dalbezo.arch.net.valid.constraints.Length;
import com.dalbezo.arch.net.valid.constraints.Mobile;
import com.dalbezo.arch.net.valid.constraints.NotEmpty;
import com.dalbezo.common.utils.HexUtils;
import com.dalbezo.eventbus.EventBus;
import com.dalbezo.eventbus.Subscriber;
import com.talmerel.arch.utils.DateUtils;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.home.AppTest;
import com.talmerel.home.R;
import com.talmerel.home.fragment.login.MobileLoginPwdFragment;
import com.talmerel.home.fragment.login.MobileRegisterFragment;
import com.talmerel.home.fragment.web.WebFragment;
import com.talmerel.home.net.entity.request.MobileLoginByPswRequest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The rules of the base libraries the screens stand on. */
public class ArchRulesTest extends AppTest {

    /**
     * The default values pass every constraint. Each case in the validator test breaks exactly one
     * field, so the message it expects is that constraint's message.
     */
    @Valid
    static class Form {
        @NotEmpty(order = 1, message = "name empty")
        @Length(max = 4, order = 2, message = "name too long")
        String name = "Ann";
        @Mobile(order = 3, message = "bad mobile")
        String mobile = "13800000001";
        @Email(order = 4, message = "bad email")
        String email = "ann@example.com";
    }

    @Test
    public void theValidatorPassesAValidBeanAndGivesTheMessageOfTheFirstBrokenConstraint() {
        // Returning normally is the pass; a ValidException here would fail the test.
        BeanValidator.getInstance().valid(new Form());
        Form f = new Form();
        f.name = "";
        assertInvalid(f, "name empty");
        // Five characters is still non-empty but exceeds the max of 4, so only the Length message
        // applies.
        f.name = "Annie";
        assertInvalid(f, "name too long");
        f = new Form();
        f.mobile = "2380000000";
        assertInvalid(f, "bad mobile");
        f = new Form();
        f.email = "ann@";
        assertInvalid(f, "bad email");
        // the app's request: the message named by its string resource
        assertInvalid(new MobileLoginByPswRequest("", "x"), activity().getString(R.string.valid_user_mobile_not_null));
    }

    /**
     * Fails if valid returns normally; otherwise requires the ValidException's message to match.
     * The AssertionError is not a ValidException, so it escapes the catch rather than being
     * compared.
     */
    private static void assertInvalid(Object bean, String message) {
        try {
            BeanValidator.getInstance().valid(bean);
            throw new AssertionError("valid: " + message);
        } catch (ValidException e) {
            assertEquals(message, e.getMessage());
        }
    }

    /**
     * Despite its name, returns the Robolectric application context, which is enough to resolve
     * string resources without launching the activity.
     */
    private android.content.Context activity() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    /**
     * got records each delivery in arrival order, as "a:" plus the payload, or just "b" for the
     * no-argument subscriber.
     */
    public static class Listener {
        final List<String> got = new ArrayList<>();

        @Subscriber(tag = "a")
        public void onA(String s) {
            got.add("a:" + s);
        }

        @Subscriber(tag = "b")
        public void onB() {
            got.add("b");
        }
    }

    @Test
    public void aPostReachesTheSubscribersOfItsTagOnlyAndNoneAfterUnregister() {
        Listener l = new Listener();
        EventBus.getDefault().register(l);
        EventBus.getDefault().post("a", "x");
        // No subscriber has tag c, so this post adds nothing to got.
        EventBus.getDefault().post("c", "x");
        assertEquals(List.of("a:x"), l.got);
        // After unregister, neither the a post nor the payload-less b post reaches the listener,
        // so got still holds only a:x.
        EventBus.getDefault().unregister(l);
        EventBus.getDefault().post("a", "y");
        EventBus.getDefault().post("b");
        assertEquals(List.of("a:x"), l.got);
    }

    @Test
    public void datesAndHexConvert() {
        Date d = DateUtils.parse("2024-02-10 08:05:09");
        assertEquals("2024-02-10 08:05:09", DateUtils.format(d));
        // 2024 is a leap year, so the last day of February is the 29th.
        assertEquals("2024-02-29", DateUtils.format(DateUtils.lastDayOfMonth(d), "yyyy-MM-dd"));
        // The two times are two minutes apart but on different dates. The expected 1 shows that
        // daysBetween counts the date change, not elapsed 24-hour periods.
        assertEquals(1, DateUtils.daysBetween(DateUtils.parse("2024-02-10 23:59:00"), DateUtils.parse("2024-02-11 00:01:00")));
        // 10 February plus 20 days runs past the 29th into 1 March, and the time of day is kept.
        assertEquals("2024-03-01 08:05:09", DateUtils.format(DateUtils.plusDays(d, 20)));

        // bytesToString yields uppercase hex, and stringToBytes accepts lowercase.
        assertEquals("0AFF", HexUtils.bytesToString(new byte[]{0x0A, (byte) 0xFF}));
        assertArrayEquals(new byte[]{0x0A, (byte) 0xFF}, HexUtils.stringToBytes("0aff"));
        // intToHex writes big-endian into the given length. 0x0102 in 3 bytes is 00 01 02; 0x1FF
        // in 1 byte keeps only the low byte, FF.
        assertArrayEquals(new byte[]{0x00, 0x01, 0x02}, HexUtils.intToHex(0x0102, 3));
        assertArrayEquals(new byte[]{(byte) 0xFF}, HexUtils.intToHex(0x1FF, 1));
    }

    @Test
    public void aSecondClickWithinASecondIsDropped() {
        // A one-element array lets the anonymous listener increment a counter captured from the
        // method.
        int[] clicks = {0};
        OnNoDoubleClickListener l = new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                clicks[0]++;
            }
        };
        l.onClick(null);
        // This call comes within the same second as the first, so the guard drops it.
        l.onClick(null);
        assertEquals(1, clicks[0]);
        try {
            Thread.sleep(1001); // the listener reads the real clock
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Just over a second later the guard accepts a click again, bringing the count to 2.
        l.onClick(null);
        assertEquals(2, clicks[0]);
    }

    @Test
    public void popBackToANamedScreenClosesTheScreensAboveIt() {
        launch();
        // Agreeing leads to sign-in, then register is opened from it and a web page is placed on
        // top, giving the stack sign-in, register, web.
        click(latestDialog().findViewById(R.id.btn_agree));
        click(waitFor(MobileLoginPwdFragment.class).getBinder().tvRegister);
        MobileRegisterFragment register = waitFor(MobileRegisterFragment.class);
        register.startFragmentWithData(new WebFragment(), "https://portal.vendor.example/service_agreement.html", "x");
        // Popping back to the sign-in class must close every screen above it, here both register
        // and web.
        waitFor(WebFragment.class).popBack(MobileLoginPwdFragment.class);
        waitFor(MobileLoginPwdFragment.class);
        // The extra idle lets the fragment transactions finish before checking that register is
        // detached and that no WebFragment is left.
        idle(500);
        assertFalse(register.isAdded());
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof WebFragment));
    }
}
