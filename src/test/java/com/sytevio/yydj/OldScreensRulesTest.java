package com.sytevio.yydj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sytevio.yydj.ui.main.fragment.FragmentHealth;
import com.sytevio.yydj.ui.main_activity.SosActivity;
import com.sytevio.yydj.ui.map.HeatMapActivity;
import com.sytevio.yydj.ui.me_activity.middle.WatchSettingsActivity;

import org.junit.Assert;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Random;

/** Rules and error paths the old screens rest on. */
public class OldScreensRulesTest extends OldScreensTestBase {

    /** A downloaded update is installed only when its package and signing certificate are this app's. */
    @Test
    public void apkUpdateRefusedUnlessSignedLikeThisApp() throws Exception {
        byte[] apk = new byte[4096];
        new Random(7).nextBytes(apk);
        put("files", "{name:'yydj-1.1.apk',type:'application/vnd.android.package-archive',data:'"
                + Base64.getEncoder().encodeToString(apk) + "'}");
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        shadowOf(pm).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("0a0b0c")};
        String path = app.getExternalCacheDir() + "/AppUpdate/yydj.apk";
        downloaderBound();
        String[][] archives = {{app.getPackageName(), "0d0e0f"}, {"com.example.other", "0a0b0c"}, {app.getPackageName(), "0a0b0c"}};
        for (String[] archive : archives) {
            PackageInfo info = new PackageInfo();
            info.packageName = archive[0];
            info.signatures = new Signature[]{new Signature(archive[1])};
            shadowOf(pm).setPackageArchiveInfo(path, info);
            ShadowToast.reset();
            downloadUpdate(server.absolute("files/yydj-1.1.apk"));
            boolean same = archive == archives[2];
            waitFor("the downloaded update", () -> same ? shadowOf(app).peekNextStartedActivity() != null : "升级失败".equals(lastToast()));
            Assert.assertArrayEquals(apk, Files.readAllBytes(new File(path).toPath()));
        }
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    /** A person's location functions follow their location permission; the strip's menu moves people. */
    @Test
    public void oldHealthPagePeopleMenuAndLocation() {
        server.state.find("likes", "id", "102").addProperty("imp", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        login();
        FragmentHealth health = host(new FragmentHealth());
        RecyclerView people = oldHealthPeople(health);
        assertEquals("妈妈", person(people, 1));
        tapFunction(selectPerson(health, people, 1), "电子围栏");
        waitFor("the refusal", () -> "该用户已对您关闭定位，您无法查看信息".equals(lastToast()));
        tapFunction(selectPerson(health, people, 2), "定位");
        Activity map = await(health.getActivity(), HeatMapActivity.class);
        assertEquals("2", map.getIntent().getStringExtra("userid"));

        people.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        assertEquals("选中后长按", lastToast());
        selectPerson(health, people, 1);
        people.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        tapInPopupMenu("移除");
        waitFor("the strip reloaded", () -> people.getAdapter().getItemCount() >= 3 && people.findViewHolderForAdapterPosition(2) != null
                && "妈妈".equals(person(people, 2)));
        assertEquals(0, server.state.find("likes", "id", "102").get("imp").getAsInt());
        selectPerson(health, people, 2);
        people.findViewHolderForAdapterPosition(2).itemView.performLongClick();
        tapInPopupMenu("置顶");
        waitFor("妈妈 on top", () -> people.findViewHolderForAdapterPosition(1) != null && "妈妈".equals(person(people, 1)));
    }

    /** A watch that is switched off or not worn ends the remote measurement with the matching tip. */
    @Test
    public void oldRemoteMeasurementFailures() {
        login();
        FragmentHealth health = host(new FragmentHealth());
        View page = selectPerson(health, oldHealthPeople(health), 1);
        tap(page.findViewById(R.id.item_measure_xueya));
        tapInDialog("确定");
        waitFor("the measuring dialog", () -> findText(latestDialog().getWindow().getDecorView(), "血压测量中") != null);
        tapInDialog("确定");
        later(10);
        String offWrist = health.getString(R.string.health_tuo_shou);
        waitFor("the off-wrist tip", () -> offWrist.equals(text(page, R.id.shishishuju_tip)));
        assertEquals(null, server.state.first("readings", o -> "2".equals(o.get("memberId").getAsString()) && "sys".equals(o.get("type").getAsString())));

        server.state.find("devices", "imei", "860000000000002").addProperty("batteryNum", 0);
        tap(page.findViewById(R.id.item_measure_xinlv));
        tapInDialog("确定");
        String noSignal = health.getString(R.string.health_no_signal);
        waitFor("the no-signal tip", () -> noSignal.equals(text(page, R.id.shishishuju_tip)));
        assertTrue(server.state.where("measureRequests", o -> true).isEmpty());
    }

    /** Ranges with a low value above the high one, badly written and unchanged contacts are not saved. */
    @Test
    public void oldSettingsInputRules() {
        put("memberSos", "{memberId:'1',fname:'王五',fphone:'13900000021',sname:'赵六',sphone:'13900000022'}");
        login();
        Activity settings = launch(WatchSettingsActivity.class, new Intent());
        waitFor("the ranges", () -> "140.0".equals(text(settings.getWindow().getDecorView(), R.id.gaoya_max)));
        type(settings, R.id.gaoya_min, "150");
        tap(settings, R.id.save);
        assertEquals("范围输入有误，请检查", lastToast());
        settle(300);
        assertTrue(!server.state.find("watchSettings", "imei", "860000000000001").has("sdpLow"));
        type(settings, R.id.gaoya_min, "90");
        ((EditText) settings.findViewById(R.id.xinlv_warn).findViewById(R.id.input_range_1)).setText(".");
        ShadowToast.reset();
        tap(settings, R.id.save);
        assertEquals("范围输入有误，请检查", lastToast());

        Activity sos = launch(SosActivity.class,
                new Intent().putExtra("position", "0").putExtra("userid", "1").putExtra("code", "0"));
        waitFor("my contacts", () -> "王五".equals(text(sos.getWindow().getDecorView(), R.id.sos_t1_input_name)));
        tap(sos, R.id.sos_confirm);
        assertEquals("已保存过无需重新修改", lastToast());
        type(sos, R.id.sos_t1_input_phone, "1390000002");
        tap(sos, R.id.sos_confirm);
        assertEquals("第一联系人手机号格式错误", lastToast());
        settle(300);
        assertEquals("13900000021", server.state.find("memberSos", "memberId", "1").get("fphone").getAsString());
    }
}
