package com.sytevio.yydj;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.GridView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sytevio.yydj.ui.main.newmain.FragmentHome;
import com.sytevio.yydj.ui.main.newmain.FragmentHomeItem;
import com.sytevio.yydj.ui.main.newmain.MainActivityNew;
import com.sytevio.yydj.ui.me_activity.middle.MeSettingsActivity;
import com.sytevio.yydj.ui.qrscan.QrScanActivity;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import cn.yydj.qrcode.core.QRCodeView;
import cn.yydj.qrcode.zxing.QRCodeEncoder;

/** Where the watch and care jobs start: the person pages on Home, the side menu and the my tab's settings. */
abstract class WatchJobsBase extends AppTestBase {

    protected MainActivityNew main;

    /** 张三 (user 1, L19 watch) logged in, Home showing its person pages. */
    protected MainActivityNew home() {
        toastsSeen = 0;
        main = startLoggedIn("13800000001");
        // The login opened the main screen with CLEAR_TOP: the screens under it (the first main screen, the login
        // screens) are gone on a device, so they are closed here too (else two Home tabs answer every event).
        for (int i = 0; i < started.size() - 1; i++) {
            if (!started.get(i).get().isDestroyed()) {
                started.get(i).pause().stop().destroy();
            }
        }
        waitFor("the person page with its watch's data", () -> personPage() != null && personPage().getView() != null
                && findText(personPage().getView(), "本人-------") != null
                && !"--".contentEquals(((TextView) personPage().getView().findViewById(R.id.health_last_test_time)).getText()));
        return main;
    }


    /** Screens left open end with the test: many listen on the app-wide event bus, which outlives a test. */
    @After
    public void closeScreens() {
        for (int i = started.size() - 1; i >= 0; i--) {
            if (!started.get(i).get().isDestroyed()) {
                try {
                    started.get(i).pause().stop().destroy();
                } catch (RuntimeException e) {
                    // a screen that fails while closing does not decide the test
                }
            }
        }
    }

    /** The person page Home shows now. */
    protected FragmentHomeItem personPage() {
        FragmentHome home = fragment(main, FragmentHome.class);
        if (home == null || home.getView() == null) {
            return null;
        }
        ViewPager2 pager = home.getView().findViewById(R.id.view_page);
        return (FragmentHomeItem) home.getChildFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
    }

    /** Opens the side menu (rl_menu) and one of its entries. */
    protected <A extends Activity> A sideMenu(int item, Class<A> type) {
        tap(main, R.id.rl_menu);
        tap(main, item);
        return await(main, type);
    }

    /** The my tab, then its settings screen. */
    protected MeSettingsActivity mySettings() {
        CommonTabLayout tabs = main.findViewById(R.id.tab_layout);
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(3));
        waitFor("the my tab", () -> main.findViewById(R.id.ll_setting) != null && main.findViewById(R.id.ll_setting).isShown());
        tap(main, R.id.ll_setting);
        return await(main, MeSettingsActivity.class);
    }

    /** Taps the visible view showing exactly this text (popups sit in the activity's window). */
    protected static void tapText(Activity a, String text) {
        waitFor("\"" + text + "\" on " + a.getClass().getSimpleName(), () -> findText(a.getWindow().getDecorView(), text) != null);
        View v = findText(a.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    protected static boolean shows(Activity a, String text) {
        return findText(a.getWindow().getDecorView(), text) != null;
    }

    protected static void waitText(Activity a, String text) {
        waitFor("\"" + text + "\" on " + a.getClass().getSimpleName() + ": " + texts(a.getWindow().getDecorView()),
                () -> shows(a, text));
    }

    private static int toastsSeen;

    /** Waits for a new toast (one not waited for before) with this text. */
    protected static void waitToast(String text) {
        waitFor("toast \"" + text + "\" (last: " + lastToast() + ")",
                () -> ShadowToast.shownToastCount() > toastsSeen && text.equals(lastToast()));
        toastsSeen = ShadowToast.shownToastCount();
    }

    protected static String text(Activity a, int id) {
        TextView t = a.findViewById(id);
        assertNotNull(t);
        return t.getText().toString();
    }

    /** The row of a list that shows the text (the list item's own view). */
    protected static View row(View list, String text) {
        View t = findText(list, text);
        assertNotNull("no row \"" + text + "\" in " + texts(list), t);
        while (t.getParent() != list) {
            t = (View) t.getParent();
        }
        return t;
    }

    protected static JsonObject record(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        return o;
    }

    protected static JsonObject device(String imei, String type, String member, String name) {
        JsonObject d = record("imei", imei, "devType", type, "memberId", member, "devName", name, "createTime", "2026-01-01 10:00:00");
        d.addProperty("topOn", 0);
        d.addProperty("batteryNum", 50);
        d.addProperty("batteryMode", 1);
        return server.state.add("devices", d);
    }

    /** A second tap on the same button: its listener ignores taps within a second of the last one. */
    protected static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** Taps the confirm button of the dialog that asks this. */
    protected static void confirmDialog(String message) {
        waitFor("the dialog \"" + message + "\"", () -> latestDialog() instanceof AlertDialog && latestDialog().isShowing()
                && texts(latestDialog().getWindow().getDecorView()).contains(message));
        tap(((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** The user pulls the list down. */
    protected static void pullToRefresh(View layout) {
        try {
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((SwipeRefreshLayout) layout).setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps an entry of the person page's function grid. */
    protected void tapGrid(String name) {
        GridView grid = personPage().getView().findViewById(R.id.gv_no_sc);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (texts(grid.getChildAt(i)).contains(name)) {
                grid.performItemClick(grid.getChildAt(i), i, grid.getItemIdAtPosition(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + name + " in " + texts(grid));
    }

    /** The result a finished screen set, handed to the screen that started it. */
    protected static void returnResult(Activity to, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
    }

    /**
     * The scanner the app opened from this screen is pointed at a QR code of the text (made with the QR module's
     * encoder): its camera delivers an NV21 preview frame of it, the scanner reads it and the result goes back.
     */
    protected void scanQr(Activity from, String text) {
        QrScanActivity scan = await(from, QrScanActivity.class);
        int size = 480;
        int side = 320;
        Bitmap qr = QRCodeEncoder.encodeWithLogo(text, side, Color.BLACK, Color.WHITE, null);
        int[] px = new int[side * side];
        qr.getPixels(px, 0, side, 0, 0, side, side);
        byte[] nv21 = new byte[size * size * 3 / 2];
        Arrays.fill(nv21, 0, size * size, (byte) 255);
        Arrays.fill(nv21, size * size, nv21.length, (byte) 128);
        int off = (size - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                int c = px[y * side + x];
                nv21[(y + off) * size + x + off] = (byte) ((299 * Color.red(c) + 587 * Color.green(c) + 114 * Color.blue(c)) / 1000);
            }
        }
        try {
            Field f = QRCodeView.class.getDeclaredField("mCamera");
            f.setAccessible(true);
            Camera camera = (Camera) f.get(scan.findViewById(R.id.zxingview));
            assertNotNull("the scanner's camera is not open", camera);
            Camera.Parameters p = camera.getParameters();
            p.setPreviewSize(size, size);
            camera.setParameters(p);
            shadowOf(camera).invokePreviewCallback(nv21);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        waitFor("the scanner to read the code", scan::isFinishing);
        returnResult(from, scan);
    }

    /** The scanner the app opened from this screen reads a QR code of the text from a picture picked in the album. */
    protected void scanQrFromAlbum(Activity from, String text) {
        QrScanActivity scan = await(from, QrScanActivity.class);
        File png = new File(scan.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            QRCodeEncoder.encodeWithLogo(text, 320, Color.BLACK, Color.WHITE, null).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        tap(scan, R.id.album);
        Intent picker = shadowOf(scan).getNextStartedActivityForResult().intent;
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(LocalMedia.generateLocalMedia(scan, png.getAbsolutePath()));
        shadowOf(scan).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        waitFor("the scanner to read the picture", scan::isFinishing);
        returnResult(from, scan);
    }

    protected static int intOf(JsonObject o, String key) {
        return o.get(key).getAsInt();
    }
}
