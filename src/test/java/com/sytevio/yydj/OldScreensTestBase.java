package com.sytevio.yydj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.sytevio.yydj.http.model.FunTabModel;
import com.sytevio.yydj.ui.main.fragment.FragmentHealth;
import com.sytevio.yydj.ui.me_activity.middle.ApkDownLoadService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.UUID;

/**
 * Helpers of the tests of the screens nothing in today's app reaches: data put into the stand-in server,
 * a fragment hosted as its old tab host held it, the old health page's people strip and functions, a Bluetooth cuff
 * in range, services run as the system runs them.
 */
public abstract class OldScreensTestBase extends AppTestBase {

    static JsonObject put(String collection, String json) {
        return server.state.add(collection, JsonParser.parseString(json).getAsJsonObject());
    }

    /** A reading the watch reported a minute ago. */
    static void reading(String member, String imei, String type, double value) {
        put("readings", "{memberId:'" + member + "',imei:'" + imei + "',type:'" + type + "',value:" + value
                + ",time:'" + LocalDateTime.now().minusMinutes(1).withNano(0).toString().replace('T', ' ') + "'}");
    }

    /** A fragment hosted in a plain FragmentActivity, as its old tab host held it. */
    <F extends Fragment> F host(F fragment) {
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        started.add(c);
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** 张三 logged in, his profile loaded by the app (the screens below read it). */
    void login() {
        startLoggedIn("13800000001");
        waitFor("the user's profile", () -> location.UserManager.getInstance().getUser() != null);
    }

    /** Whether some visible text under the view contains the part. */
    static boolean shows(View root, String part) {
        return texts(root).stream().anyMatch(t -> t.contains(part));
    }

    static RecyclerView recycler(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView r = recycler(((ViewGroup) root).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    static void later(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** An AMR file (12.2 kbit/s frames of 20 ms). */
    static byte[] amr(int frames) {
        byte[] b = new byte[6 + 32 * frames];
        System.arraycopy("#!AMR\n".getBytes(StandardCharsets.US_ASCII), 0, b, 0, 6);
        for (int i = 0; i < frames; i++) {
            b[6 + 32 * i] = 0x3C;
        }
        return b;
    }

    /** A cuff with the blood pressure service in Bluetooth range, Bluetooth and GPS on, location granted. */
    static BleDevice cuffInRange() {
        BleManager.testHookReset();
        BluetoothAdapter.getDefaultAdapter();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("AA:BB:CC:DD:EE:09");
        shadowOf(device).setName("FSRKB-0901");
        BluetoothGatt gatt = ShadowBluetoothGatt.newInstance(device);
        BluetoothGattService service = new BluetoothGattService(
                UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("0000fff6-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(gatt).addDiscoverableService(service);
        BleDevice ble = new BleDevice(device);
        BleManager.getInstance().testHookAddDevice(ble, gatt);
        return ble;
    }

    /** Runs the service the app last asked to start (Robolectric starts none by itself). */
    <S extends Service> S runService(Class<S> type) {
        Intent intent = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (type.getName().equals(i.getComponent().getClassName())) {
                intent = i;
            }
        }
        assertNotNull(type.getSimpleName() + " was not started", intent);
        S service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    /** The library's download service, bound as the system binds it. */
    static void downloaderBound() {
        Application app = RuntimeEnvironment.getApplication();
        for (Class<? extends Service> c : Arrays.asList(
                FileDownloadService.SeparateProcessService.class,
                FileDownloadService.SharedMainProcessService.class)) {
            Intent i = new Intent(app, c);
            IBinder binder = Robolectric.buildService(c, i).create().get().onBind(i);
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, c), binder);
        }
    }

    /** The silent update service started with the download link. */
    static void downloadUpdate(String link) {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(ApkDownLoadService.class,
                new Intent(app, ApkDownLoadService.class).putExtra("path", link))
                .create().startCommand(0, 1);
    }

    /** The old health page, logged in, with its people strip loaded; returns the strip. */
    RecyclerView oldHealthPeople(FragmentHealth health) {
        RecyclerView people = health.getView().findViewById(R.id.health_relation_rv);
        waitFor("the people strip", () -> people.getAdapter() != null && people.getAdapter().getItemCount() >= 3
                && people.findViewHolderForAdapterPosition(2) != null);
        return people;
    }

    static String person(RecyclerView people, int position) {
        return text(people.findViewHolderForAdapterPosition(position).itemView, R.id.title_relation);
    }

    /** The page of the strip's position, selected, once its function grid is built. */
    static View selectPerson(FragmentHealth health, RecyclerView people, int position) {
        tap(people.findViewHolderForAdapterPosition(position).itemView);
        View page = ((ViewPager) health.getView().findViewById(R.id.scroll_page)).getChildAt(position);
        waitFor("the page's functions", () -> ((GridView) page.findViewById(R.id.gv_no_sc)).getAdapter() != null);
        return page;
    }

    static void tapFunction(View page, String name) {
        GridView grid = page.findViewById(R.id.gv_no_sc);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (name.equals(((FunTabModel) grid.getAdapter().getItem(i)).getName())) {
                grid.performItemClick(grid.getChildAt(i), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no function " + name);
    }

    static void tapInPopupMenu(String text) {
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu != null && menu.isShowing());
        tap(findText(menu.getContentView(), text));
    }
}
