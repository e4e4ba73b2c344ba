package com.sytevio.yydj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.sytevio.yydj.ui.login.LoginActivity;
import com.sytevio.yydj.ui.login.PhoneLoginActivity;
import com.sytevio.yydj.ui.main.newmain.MainActivityNew;
import com.sytevio.yydj.ui.splash.SplashActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Base of the tests that run the app against the stand-in server: one server per test JVM on a free loopback
 * port, which the app reaches through its base-URL setting; every test starts from the server's data file.
 * The helpers drive the app the way a user does: taps on views, text typed into fields.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StubServer server;

    static {
        // The data file and the tests put readings at fixed clock times of today, the latest at 20:00: the tests run in
        // a time zone where it is now past 21:00, so that none of them lies in the future, whenever they are run.
        int hour = java.time.LocalTime.now(java.time.ZoneOffset.UTC).getHour();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(
                java.time.ZoneOffset.ofHours(Math.floorMod(21 - hour + 12, 24) - 12)));
    }

    /** Activities this test started, newest last (closed at the end of the test by Robolectric). */
    protected final List<ActivityController<?>> started = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            System.setProperty("yydj.server.port", "0");
            server = StubServer.start();
            System.setProperty("yydj.baseUrl", server.baseUrl());
        }
    }

    @Before
    public void resetServer() throws Exception {
        server.state.reset();
        // EventBus is one per JVM: a sticky event of an earlier test must not reach this one.
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        // ButterKnife takes one click per turn of the main looper and allows the next by a posted message; one still
        // queued when an earlier test ended went with that test's looper, and would leave every click ignored.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Each test is a new run of the app: the picture picker's helper keeps the listeners of the screens that used it.
        java.lang.reflect.Field picker = com.sytevio.yydj.view.pictures.SelectPictureUtils.class.getDeclaredField("sInstance");
        picker.setAccessible(true);
        picker.set(null, null);
    }

    /** Lets the main looper run, as a device would, until the condition holds (a minute at most, for loaded machines). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Runs the steps and returns what the app threw on its main thread meanwhile (a crash on a device), or null. */
    protected static Throwable crashOf(Runnable steps) {
        Throwable[] crash = new Throwable[1];
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler was = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            steps.run();
        } finally {
            main.setUncaughtExceptionHandler(was);
        }
        return crash[0];
    }

    /** Lets the main looper run for a while (timers and answers of the server included). */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    protected <A extends Activity> A launch(Class<A> type, Intent intent) {
        reap();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            // as the system does: the screen of this class already open, and all above it, are closed
            for (int i = 0; i < started.size(); i++) {
                if (type.isInstance(started.get(i).get()) && !started.get(i).get().isDestroyed()) {
                    for (int j = started.size() - 1; j >= i; j--) {
                        close(started.get(j));
                    }
                    break;
                }
            }
        }
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    /** Closes a screen as the system does after finish(): pause, stop, destroy, as far as it got. */
    protected static void close(ActivityController<?> c) {
        if (!c.get().isDestroyed()) {
            c.close();
        }
    }

    /** Destroys the screens that finished, as the system would. */
    protected void reap() {
        for (ActivityController<?> c : new ArrayList<>(started)) {
            if (c.get().isFinishing() && !c.get().isDestroyed()) {
                close(c);
            }
        }
    }



    /** Opens the screen that the app last asked to start, which must be of the given class. */
    protected <A extends Activity> A follow(Activity from, Class<A> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return launch(type, next);
    }

    /** Waits until the app asks to start a screen of the given class from an activity, then opens it. */
    protected <A extends Activity> A await(Activity from, Class<A> type) {
        final Intent[] next = new Intent[1];
        waitFor(type.getSimpleName() + " to be started", () -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            if (i != null && i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                next[0] = shadowOf(from).getNextStartedActivity();
                return true;
            }
            if (i != null) {
                shadowOf(from).getNextStartedActivity();
            }
            return false;
        });
        return launch(type, next[0]);
    }

    protected static void tap(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull("no view " + root.getResources().getResourceEntryName(id), v);
        tap(v);
    }

    protected static void tap(Activity a, int id) {
        tap(a.getWindow().getDecorView(), id);
    }

    protected static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into a field the user sees. */
    protected static void type(Activity a, int id, String text) {
        EditText e = a.findViewById(id);
        assertNotNull(e);
        assertTrue(a.getResources().getResourceEntryName(id) + " is hidden", e.isShown());
        e.setText(text);
    }

    /** The first visible view under root whose text is exactly the given text. */
    protected static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** A view's left edge in its window. */
    protected static int x(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[0];
    }

    /** A view's top edge in its window. */
    protected static int y(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }

    /** Asserts that a text stands out from the solid colour drawn under it: a contrast ratio of at least 3. */
    protected static void assertReadable(TextView text) {
        int fg = text.getCurrentTextColor(), bg = 0;
        for (View v = text; v != null && Color.alpha(bg) < 255; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            Drawable d = v.getBackground();
            bg = v.getAlpha() < 1 ? 0 : d instanceof ColorDrawable ? ((ColorDrawable) d).getColor()
                    : d instanceof GradientDrawable && ((GradientDrawable) d).getColor() != null ? ((GradientDrawable) d).getColor().getDefaultColor()
                    : d instanceof MaterialShapeDrawable && ((MaterialShapeDrawable) d).getFillColor() != null
                    ? ((MaterialShapeDrawable) d).getFillColor().getDefaultColor() : 0;
        }
        double light = Math.max(Color.luminance(fg), Color.luminance(bg)), dark = Math.min(Color.luminance(fg), Color.luminance(bg));
        assertTrue(text.getText() + ": #" + Integer.toHexString(fg) + " on #" + Integer.toHexString(bg),
                Color.alpha(bg) == 255 && (light + 0.05) / (dark + 0.05) >= 3);
    }

    /** All visible texts under a view, in drawing order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the view with this text in the latest dialog. */
    protected static void tapInDialog(String text) {
        Dialog d = latestDialog();
        assertNotNull("no dialog", d);
        TextView t = findText(d.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in the dialog: " + texts(d.getWindow().getDecorView()), t);
        tap(t);
    }

    /** The fragment of a class shown in an activity (searched through child fragments too). */
    protected static <F extends Fragment> F fragment(FragmentActivity a, Class<F> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            F found = find(f, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static <F extends Fragment> F find(Fragment f, Class<F> type) {
        if (type.isInstance(f)) {
            return type.cast(f);
        }
        for (Fragment c : f.getChildFragmentManager().getFragments()) {
            F found = find(c, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // ---- the app's start, as a user goes through it ----

    /** Opens the app from the launcher, gives consent on the privacy dialog and lands on the main screen. */
    protected MainActivityNew startApp() {
        SplashActivity splash = launch(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        waitFor("the privacy dialog", () -> latestDialog() != null && latestDialog().isShowing());
        tapInDialog("同意并接受");
        return await(splash, MainActivityNew.class);
    }

    /**
     * Logs in with phone and SMS code from the main screen's login entry (Home's login button), as a user does:
     * login screen, "other ways", phone, code sent by the server, agreement ticked, login. Returns the main screen.
     */
    protected MainActivityNew loginByPhone(MainActivityNew main, String phone) {
        waitFor("the login button on Home", () -> {
            View b = main.findViewById(R.id.health_logout_bt);
            return b != null && b.isShown();
        });
        tap(main, R.id.health_logout_bt);
        LoginActivity login = follow(main, LoginActivity.class);
        tap(login, R.id.other_login);
        PhoneLoginActivity phoneLogin = follow(login, PhoneLoginActivity.class);
        type(phoneLogin, R.id.login_input_user, phone);
        ((android.widget.CheckBox) phoneLogin.findViewById(R.id.login_check)).setChecked(true);
        tap(phoneLogin, R.id.send_code);
        type(phoneLogin, R.id.login_input_password, smsCode(phoneLogin, phone));
        tap(phoneLogin, R.id.login_bt);
        return await(phoneLogin, MainActivityNew.class);
    }

    /** The code the server sent to the phone, once the screen has its answer (send_code counts down). */
    protected static String smsCode(Activity screen, String phone) {
        waitFor("the SMS code", () -> server.state.find("smsCodes", "phone", phone) != null
                && !screen.findViewById(R.id.send_code).isEnabled());
        return server.state.find("smsCodes", "phone", phone).get("code").getAsString();
    }

    /** The app started and logged in by phone: the main screen of a logged-in user. */
    protected MainActivityNew startLoggedIn(String phone) {
        return loginByPhone(startApp(), phone);
    }

    /** Closes the screens this test opened, so their RxBus/EventBus subscriptions do not answer in later tests. */
    @org.junit.After
    public void closeScreens() {
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                close(started.get(i));
            } catch (RuntimeException e) {
                // a screen that fails on closing is not the next test's concern
            }
        }
        settle(200); // answers still on their way arrive now, not in the next test
    }
}
