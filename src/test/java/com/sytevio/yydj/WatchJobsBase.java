package com.sytevio.yydj;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.sytevio.yydj.ui.main.newmain.FragmentHomeItem;
import com.sytevio.yydj.ui.main.newmain.MainActivityNew;
import com.sytevio.yydj.ui.me_activity.middle.MeSettingsActivity;

/** Where the watch and care jobs start: the person pages on Home, the side menu and the my tab's settings. */
abstract class WatchJobsBase extends AppTestBase {

    protected MainActivityNew main;

    /** 张三 (user 1, L19 watch) logged in, Home showing its person pages. */
    protected MainActivityNew home() {
        main = startLoggedIn("13800000001");
        waitFor("the person page", () -> personPage() != null && personPage().getView() != null
                && findText(personPage().getView(), "本人-------") != null);
        userPause();
        return main;
    }

    /**
     * A user's few seconds between steps. Home's person page resets its ring animation 2.5 s after each load and
     * a page rebuilt before that (a device change refreshes Home) is gone when the reset runs.
     */
    protected static void userPause() {
        settle(2600);
    }

    protected FragmentHomeItem personPage() {
        return fragment(main, FragmentHomeItem.class);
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
        tap(findText(a.getWindow().getDecorView(), text));
    }

    protected static boolean shows(Activity a, String text) {
        return findText(a.getWindow().getDecorView(), text) != null;
    }

    protected static void waitText(Activity a, String text) {
        waitFor("\"" + text + "\" on " + a.getClass().getSimpleName() + ": " + texts(a.getWindow().getDecorView()),
                () -> shows(a, text));
    }

    protected static void waitToast(String text) {
        waitFor("toast \"" + text + "\" (last: " + lastToast() + ")", () -> text.equals(lastToast()));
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
}
