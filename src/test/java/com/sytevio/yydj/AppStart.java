package com.sytevio.yydj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;

import com.sytevio.yydj.ui.main.newmain.MainActivityNew;
import com.sytevio.yydj.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import location.UserManager;

/**
 * The README's start command (not a test: named so that `mvn test` leaves it out). Starts the stand-in server and
 * runs the app from its launcher, the main looper running in real-time steps as on a device; follows the screens
 * the app starts and the dialogs it shows, saves each as target/app-start/NN-Name.png and prints its texts.
 * A first run stops at the privacy dialog, as the app does; -Dyydj.consent=true stores the consent first (as the
 * user's earlier tap did) and goes on to the main screen and its tabs, -Dyydj.phone=... then logs in by phone;
 * a second start then shows the splash ad the first one cached.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h760dp-xhdpi")
public class AppStart extends AppTestBase {

    private static final File DIR = new File("target/app-start");
    private final Set<Dialog> seen = new HashSet<>();
    private int shots;

    @Test
    public void start() throws Exception {
        DIR.mkdirs();
        for (File f : DIR.listFiles()) {
            f.delete();
        }
        System.out.println("stand-in server at " + server.baseUrl());
        if (Boolean.getBoolean("yydj.consent")) {
            UserManager.getInstance().setPrivacyAgreed(true);
        }
        Activity a = run(open(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)), 8000);
        if (!(a instanceof MainActivityNew)) {
            System.out.println("stopped at " + a.getClass().getSimpleName() + (a.isFinishing() ? " (finished)"
                    : ", which waits for the user's consent (-Dyydj.consent=true stores it first)"));
            return;
        }
        MainActivityNew main = tabs((MainActivityNew) a, "");
        String phone = System.getProperty("yydj.phone", "");
        if (!phone.isEmpty()) {
            tabs(login(main, phone), "-logged-in");
        }
        // A later start shows the splash ad that this start cached, with its countdown.
        SplashActivity again = launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        waitFor("the splash ad", () -> again.findViewById(R.id.splash_img).hasOnClickListeners());
        save(again, "SplashActivity-ad");
    }

    /** Logs in by phone and SMS code from Home's login button, as a user does, saving the screens on the way. */
    private MainActivityNew login(MainActivityNew main, String phone) throws Exception {
        tap(main, R.id.health_logout_bt);
        Activity login = run(main, 1500);
        tap(login, R.id.other_login);
        Activity form = run(login, 1500);
        type(form, R.id.login_input_user, phone);
        ((CheckBox) form.findViewById(R.id.login_check)).setChecked(true);
        tap(form, R.id.send_code);
        type(form, R.id.login_input_password, smsCode(form, phone));
        tap(form, R.id.login_bt);
        // The update check runs 5 s after a logged-in start of the main screen.
        return (MainActivityNew) run(form, 8000);
    }

    private Activity open(Class<? extends Activity> type, Intent intent) throws Exception {
        Activity a = launch(type, intent);
        settle(600);
        save(a, type.getSimpleName());
        return a;
    }

    /** Shows each tab of the main screen in turn and saves it. */
    private MainActivityNew tabs(MainActivityNew main, String suffix) throws Exception {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(0);
        String[] names = {"首页", "健康", "商城", "我的"};
        for (int i = 0; i < names.length; i++) {
            tabs.getChildAt(i).performClick();
            run(main, 2500);
            save(main, "MainActivityNew-" + names[i] + suffix);
        }
        tabs.getChildAt(0).performClick();
        settle(300);
        return main;
    }

    /**
     * Lets the app run for a while in real-time steps; saves each dialog that comes up and opens (and saves) each
     * screen the app asks to start. Returns the screen in front at the end.
     */
    private Activity run(Activity a, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && seen.add(d)) {
                    settle(300);
                    save(a, a.getClass().getSimpleName() + "-dialog");
                }
            }
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                a = open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
                end = Math.max(end, System.currentTimeMillis() + 3000);
            }
        }
        return a;
    }

    /** Draws the screen (and the dialogs shown over it) into target/app-start/NN-name.png; prints its texts. */
    private void save(Activity a, String name) throws Exception {
        View decor = a.getWindow().getDecorView();
        int w = decor.getWidth();
        int h = decor.getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);
        decor.draw(c);
        StringBuilder text = new StringBuilder(String.join(" | ", texts(decor)));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!d.isShowing()) {
                continue;
            }
            seen.add(d);
            View dv = d.getWindow().getDecorView();
            WindowManager.LayoutParams lp = d.getWindow().getAttributes();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                c.drawColor(Color.argb((int) (255 * lp.dimAmount), 0, 0, 0));
            }
            c.save();
            c.translate((w - dv.getWidth()) / 2f, (h - dv.getHeight()) / 2f);
            dv.draw(c);
            c.restore();
            text.append("\n  dialog: ").append(String.join(" | ", texts(dv)));
        }
        File f = new File(DIR, String.format("%02d-%s.png", ++shots, name));
        try (OutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + f + "\n  " + text);
    }
}
