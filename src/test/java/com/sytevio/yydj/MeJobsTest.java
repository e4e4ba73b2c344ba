package com.sytevio.yydj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.sytevio.yydj.ui.main.newmain.FragmentMy;
import com.sytevio.yydj.ui.main.newmain.MainActivityNew;
import com.sytevio.yydj.ui.web.WebPageActivity;

import org.junit.Test;

/** The my tab (job 52) and what hangs off it: profile, QR code, help, settings (jobs 53, 54, 59, 60). */
public class MeJobsTest extends AppTestBase {

    static void showTab(MainActivityNew main, int index) {
        CommonTabLayout tabs = main.findViewById(R.id.tab_layout);
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(index));
    }

    /** The logged-in user's my tab, once the profile is shown. */
    protected FragmentMy myTab(MainActivityNew main) {
        showTab(main, 3);
        FragmentMy my = fragment(main, FragmentMy.class);
        waitFor("the profile on the my tab", () -> findText(my.getView(), "张三") != null);
        return my;
    }

    static <V extends View> V first(View root, Class<V> type) {
        if (type.isInstance(root) && root.isShown()) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = first(((ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The web page the app opened from an activity: its title and address. */
    protected String[] webOpened(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("no web page opened", i);
        assertEquals(WebPageActivity.class.getName(), i.getComponent().getClassName());
        return new String[]{i.getStringExtra("web_title"), i.getStringExtra("web_url")};
    }

    @Test
    public void myTabShowsProfileBannerAndUnreadCount() {
        JsonObject ad = new JsonObject();
        ad.addProperty("adId", 9);
        ad.addProperty("position", "mine");
        ad.addProperty("imgUrl", "files/ad_mine.png");
        ad.addProperty("title", "关于我们");
        ad.addProperty("jumpType", 1);
        ad.addProperty("jumpData", "yq/pages/index/aboutUs");
        server.state.add("ads", ad);
        stubserver.MeRoutes.careRequest(server.state, "2", "1", "儿子");
        stubserver.MeRoutes.offWrist(server.state, "860000000000002");

        MainActivityNew main = startLoggedIn("13800000001");
        FragmentMy my = myTab(main);
        View root = my.getView();
        assertNotNull(findText(root, "天天好心情"));
        TextView count = root.findViewById(R.id.tv_message_num);
        waitFor("the unread count", () -> count.isShown() && "2".contentEquals(count.getText()));
        for (String entry : new String[]{"我的二维码", "消息通知", "销售网点", "帮助与反馈", "设置"}) {
            assertNotNull(entry, findText(root, entry));
        }
        View banner = root.findViewById(R.id.banner);
        waitFor("the banner", () -> banner.isShown() && first(banner, ImageView.class) != null);
        tap(first(banner, ImageView.class));
        String[] page = webOpened(main);
        assertEquals("关于我们", page[0]);
        assertEquals(server.baseUrl() + "yq/pages/index/aboutUs", page[1]);
    }
}
