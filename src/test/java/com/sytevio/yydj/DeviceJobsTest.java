package com.sytevio.yydj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sytevio.yydj.ui.main_activity.ActivityDeviceEdit;
import com.sytevio.yydj.ui.main_activity.ActivityDeviceList;

import org.junit.Test;

/** The watch itself: remote photo, power modes, ECG, binding, the device list (jobs 24 to 26, 30, 31, 42). */
public class DeviceJobsTest extends WatchJobsBase {

    void dump() {
        StringBuilder b = new StringBuilder("FRAGS");
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment c : f.getChildFragmentManager().getFragments()) {
                b.append(" ").append(c.getClass().getSimpleName()).append("@").append(Integer.toHexString(System.identityHashCode(c))).append(c.getView() == null ? "-noview" : "");
            }
        }
        System.out.println(b);
    }

    @Test
    public void deviceListPinRenameUnbind() {
        device("860000000000011", "p30", "1", "备用手表");
        home();
        ActivityDeviceList list = sideMenu(R.id.menu_item_device_list, ActivityDeviceList.class);
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        waitText(list, "备用手表");
        assertTrue(texts(rv.getChildAt(0)).contains("L19手表"));
        System.setProperty("yydj.server.log", "true");
        tap(row(rv, "备用手表"), R.id.tv_zhiding);
        tapText(list, "确定");
        waitToast("置顶成功");
        waitFor("the pinned watch first", () -> texts(rv.getChildAt(0)).contains("备用手表"));
        for (int i = 0; i < 30; i++) { settle(100); dump(); }
        userPause();

        tap(row(rv, "L19手表"), R.id.tv_bianji);
        ActivityDeviceEdit edit = follow(list, ActivityDeviceEdit.class);
        ((EditText) edit.findViewById(R.id.et_name)).setText("爷爷的手表");
        tap(edit, R.id.tv_save);
        waitToast("设置成功");
        list.onResume();
        waitText(list, "爷爷的手表");
        userPause();

        tap(row(rv, "备用手表"), R.id.tv_jiebang);
        tapText(list, "确定");
        waitToast("解绑成功");
        waitFor("one watch left", () -> !shows(list, "备用手表"));
        assertTrue(shows(list, "爷爷的手表"));
        System.out.println("LIST " + texts(list.getWindow().getDecorView()));
    }
}
