/*
 * Shows the user's notices in a paged list and runs the action tied to each kind of notice.
 * loadNoticePage fetches 20 records per page. Page 1 replaces the list and later pages are
 * appended, with pageIndex tracking the next page. Swipe-to-refresh, clear-all, accept and reject
 * all reload page 1 after success. The adapter's listener sends item actions to the follow accept
 * and reject calls, popups that set a reminder interval, a map chooser, a phone-call sheet, a
 * video screen, or a detail screen that needs location permission. startChat is a static helper
 * that opens a one-to-one chat screen.
 */
package com.sytevio.yydj.ui.message_activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.MeCareEvent;
import com.sytevio.yydj.common_utils.AppSettingsHelper;
import com.sytevio.yydj.common_utils.map.MapNavigator;
import com.sytevio.yydj.common_utils.permission.PermissionCallback;
import com.sytevio.yydj.common_utils.permission.PermissionsUtil;
import com.sytevio.yydj.common_utils.utils.WebUtils;
import com.sytevio.yydj.http.model.MapCircleModel;
import com.sytevio.yydj.http.model.NoticeModel;
import com.sytevio.yydj.http.model.User;
import com.sytevio.yydj.ui.adapter.MultipleNoticeAdapter;
import com.sytevio.yydj.ui.circle_activity.SinglePlayVideoActivity;
import com.sytevio.yydj.ui.map.DianZiWeiLanDetailActivity;
import com.sytevio.yydj.ui.me_activity.homePage.PersonHomePageActivity;
import com.sytevio.yydj.ui.popup.AgreeAndFollowPopup;
import com.sytevio.yydj.ui.popup.TiWenYuJingSetPopup;
import com.sytevio.yydj.ui.popup.TuoShouYuJingSetPopup;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.jaydenxiao.common.commonwidget.ActionSheetDialog;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

import location.UserManager;

/**
 * <p>
 * desc   : 通知中心
 * <p>
 *
 */
public class NoticeActivity extends BaseActivity {

    @BindView(R.id.title)
    NormalTitleBar noticeTitle;
    @BindView(R.id.notice_rv)
    RecyclerView noticeRv;
    @BindView(R.id.swipe_re)
    SwipeRefreshLayout swipeRefresh;
    private MultipleNoticeAdapter noticeAdapter;
    /**
     * A route key: openDetailAfterPermission opens the detail screen only when its name argument
     * equals this value.
     */
    private final String detailActivityName = "DianZiWeiLanDetailActivity";
    /**
     * The next page number to fetch for load-more; it advances only after a page loads
     * successfully.
     */
    private int pageIndex = 1;

    /**
     * Needs both coarse and fine location. If they are already granted, it opens the detail screen
     * at once with the member id and the two circle models under "userid", "model1" and "model2".
     * Otherwise it asks first and opens the same screen only when the request is granted.
     */
    private void openDetailAfterPermission(final String name, final String memberId, final MapCircleModel noEnterCircle,
                                           final MapCircleModel type) {
        final String[] permissions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };

        PermissionsUtil pUtils = new PermissionsUtil(this);
        if (!pUtils.hasPermissions(this, permissions)) {
            pUtils.requestPermissions(permissions, new PermissionCallback() {
                @Override
                public void onGranted() {
                    if (name.equals(detailActivityName)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("userid", memberId);
                        bundle.putSerializable("model1", noEnterCircle);
                        bundle.putSerializable("model2", type);
                        startActivity(DianZiWeiLanDetailActivity.class, bundle);
                    }
                }

                @Override
                public void onDenied(List<String> deniedList) {
                    // Both denial and rationale outcomes send the user to the app's system
                    // settings instead of opening the screen.
                    AppSettingsHelper.openAppSettings(NoticeActivity.this);
                }

                @Override
                public void onShouldShowRationale(List<String> deniedList) {
                    AppSettingsHelper.openAppSettings(NoticeActivity.this);
                }
            });
        } else {
            if (name.equals(detailActivityName)) {
                Bundle bundle = new Bundle();
                bundle.putString("userid", memberId);
                bundle.putSerializable("model1", noEnterCircle);
                bundle.putSerializable("model2", type);
                startActivity(DianZiWeiLanDetailActivity.class, bundle);
            }
        }
    }

    /**
     * 打开地图，定位到该通知对应坐标
     *
     * @param data 通知记录，内含经纬度数据
     */
    private void openLocation(NoticeModel.RecordsDTO data) {
        // The coordinates come from the record's nested data; without it only a toast appears and
        // no map opens.
        NoticeModel.RecordsDTO.DataDTO dataDTO = data.getData();
        if (dataDTO == null) {
            showShortToast("无法获取位置信息");
            return;
        }
        MapNavigator.showMapChooser(this, dataDTO.getLatitude(), dataDTO.getLongitude());
    }

    /**
     * Shows the refresh spinner, then requests page pageNo with a fixed size of 20. Every caller
     * except load-more passes 1, which resets the list.
     */
    private void loadNoticePage(final int pageNo) {
        swipeRefresh.setRefreshing(true);
        EasyHttp.get("/autha/notice/page/" + pageNo + "/20")
                .execute(new SimpleCallBack<NoticeModel>() {
                    @Override
                    public void onSuccess(NoticeModel response) {
                        // Null-checked before stopping the spinner because this runs later, in an
                        // asynchronous callback.
                        if (swipeRefresh != null) {
                            swipeRefresh.setRefreshing(false);
                        }
                        // Page 1 replaces the adapter's contents, so refreshes and reloads after
                        // an action drop stale rows; later pages append.
                        if (pageNo == 1) {
                            noticeAdapter.setData(response.getRecords());
                        } else {
                            noticeAdapter.addAll(response.getRecords());
                        }
                        // Loading page 1 sets pageIndex to 2, so the next load-more asks for page
                        // 2.
                        pageIndex = pageNo + 1;
                        int total = response.getTotal();
                        int size = noticeAdapter.getData().size();
                        // Compares the server total with the rows now held. With a total of 45,
                        // two pages give 40 rows and the state stays normal; the third page brings
                        // 45 and the state becomes nomore.
                        EasyRVAdapter.LoadMoreState state = total > size ? EasyRVAdapter.LoadMoreState.normal : EasyRVAdapter.LoadMoreState.nomore;
                        noticeAdapter.setLoadMoreState(state);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (swipeRefresh != null) {
                            swipeRefresh.setRefreshing(false);
                        }
                        // pageIndex is not changed on failure, so a retried load-more asks for the
                        // same page again.
                        noticeAdapter.setLoadMoreState(EasyRVAdapter.LoadMoreState.error);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        noticeTitle.setTitleText("系统通知").setOnBackFinish(this);
        noticeTitle.setRightTitle("全部删除");
        noticeTitle.setOnRightTextListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Clearing happens only after confirmation; once the server succeeds, page 1 is
                // reloaded so the emptied list shows.
                new XPopup.Builder(NoticeActivity.this)
                        .autoDismiss(true)
                        .asConfirm("", "确定要清除吗？", "取消", "确定",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        EasyHttp.post("/autha/notice/clearNotice")
                                                .execute(new SimpleCallBack<Void>() {
                                                    @Override
                                                    public void onError(ApiException e) {
                                                        showShortToast(e.getMessage());
                                                    }

                                                    @Override
                                                    public void onSuccess(Void response) {
                                                        ToastUtils2.show("清除成功");
                                                        loadNoticePage(1);
                                                    }
                                                });
                                    }
                                }, null, false, R.layout.dialog_confirm)
                        .show();

            }
        });

        // A pull-down gesture always restarts from page 1 instead of refreshing the page being
        // viewed.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadNoticePage(1);
            }
        });

        noticeRv.setLayoutManager(new LinearLayoutManager(this));
        // Nine item layouts are passed in, one for each notice row style the adapter can render.
        noticeAdapter = new MultipleNoticeAdapter(this, noticeRv,
                R.layout.item_notice_add_guanxin,
                R.layout.item_notice_add_fensi,
                R.layout.item_notice_aite_me,
                R.layout.item_notice_system,
                R.layout.item_notice_warn,
                R.layout.item_notice_slip_hand,
                R.layout.item_notice_sos,
                R.layout.item_notice_video,
                R.layout.item_notice_die_dao);

        noticeRv.setAdapter(noticeAdapter);
        // Load-more uses pageIndex, which each successful load sets to one past the page it
        // fetched.
        noticeAdapter.setOnLoadMoreListener(new EasyRVAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNoticePage(pageIndex);
            }
        });

        noticeAdapter.setListener(new MultipleNoticeAdapter.ItemActionListener() {

            @Override
            public void onIconClick(NoticeModel.RecordsDTO data) {
                // Opens the home page of the member named in the notice; the id is passed as text.
                Bundle bundle = new Bundle();
                bundle.putString("userid", data.getData().getMemberId() + "");
                startActivity(PersonHomePageActivity.class, bundle);
            }

            @Override
            public void onContentClick(NoticeModel.RecordsDTO data) {
                // The logged-in user's id is text and is parsed below to compare with the notice's
                // member id.
                String id = UserManager.getInstance().getUser().getId();
                Integer memberId = data.getData().getMemberId();
                String nickName = data.getData().getNikeName();//用户昵称
                String avatar = data.getData().getAvatar();//头像
                String phone = data.getData().getPhone();//手机号

                // Type "5" notices with push type code 2 or health type 11 go to the detail screen
                // with the member pen and relocation models. Every other notice falls through to
                // the phone-call path.
                if (data.getType().equals("5") && (data.getData().getTuiSongTypeCode() == 2 || data.getData().getHealthType() == 11)) {
                    openDetailAfterPermission(detailActivityName, data.getData().getMemberId() + "", data.getData().getMemberPen(), data.getData().getReLocation());
                } else {
                    // A notice about the logged-in user does nothing; memberId is unboxed for this
                    // comparison.
                    if (Integer.parseInt(id) == memberId) {
                        return;
                    } else {
                        //拨打电话弹窗
                        new ActionSheetDialog(NoticeActivity.this)
                                .builder()
                                .addSheetItem("电话联系" + (!TextUtils.isEmpty(phone) ? ("-" + phone) : ""), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        if (!TextUtils.isEmpty(phone)) {
                                            WebUtils.callPhone(NoticeActivity.this, phone);
                                        } else {
                                            showShortToast("手机号未设置");
                                        }
                                    }
                                }).setCancelable(true).show();
                    }
                }
            }

            @Override
            public void onAccept(NoticeModel.RecordsDTO data) {
                // An isAcceptAndBack value of 1 first asks for a remark and sends it with the
                // follow-back accept. Any other value sends a plain accept with the impId and
                // notice id in the path.
                if (data.getData().getIsAcceptAndBack() == 1) {
                    //同意并反关注并设置称谓
                    new XPopup.Builder(NoticeActivity.this)
                            .moveUpToKeyboard(false)
                            .enableDrag(false)
                            .popupAnimation(PopupAnimation.TranslateFromBottom)
                            .dismissOnTouchOutside(true)
                            .dismissOnBackPressed(true)
                            .asCustom(new AgreeAndFollowPopup(NoticeActivity.this, new AgreeAndFollowPopup.OnRemarkConfirmListener() {
                                @Override
                                public void onConfirm(String remark) {
                                    EasyHttp.put("/autha/v3/client/acceptAndBack")
                                            .upJson("impId", data.getData().getImpId() + "", "noticeId", data.getId() + "", "name", remark)
                                            .execute(new SimpleCallBack<Void>() {
                                                // Errors show a toast here, and the list is not
                                                // reloaded.
                                                @Override
                                                public void onError(ApiException e) {
                                                    showShortToast(e.getMessage());
                                                }

                                                @Override
                                                public void onSuccess(Void response) {
                                                    showLongToast("已同意");
                                                    loadNoticePage(1);
                                                    // Posting under the "MeCareEvent" tag lets RxBus
                                                    // subscribers elsewhere react to the new follow
                                                    // relation.
                                                    RxBus.getInstance().post("MeCareEvent", new MeCareEvent("1"));
                                                }
                                            });
                                }
                            }))
                            .show();
                } else {
                    EasyHttp.put("/autha/client/accept/" + data.getData().getImpId() + "/" + data.getId())
                            .execute(new SimpleCallBack<Void>() {
                                @Override
                                public void onError(ApiException e) {
                                    showShortToast(e.getMessage());
                                }

                                @Override
                                public void onSuccess(Void response) {
                                    loadNoticePage(1);
                                    RxBus.getInstance().post("MeCareEvent", new MeCareEvent("1"));
                                }
                            });
                }
            }

            @Override
            public void onReject(NoticeModel.RecordsDTO data) {
                // Rejecting only reloads the list and, unlike accepting, posts no RxBus event.
                EasyHttp.put("/autha/client/reject/" + data.getData().getImpId() + "/" + data.getId())
                        .execute(new SimpleCallBack<Void>() {
                            @Override
                            public void onError(ApiException e) {
                                showShortToast(e.getMessage());
                            }

                            @Override
                            public void onSuccess(Void response) {
                                loadNoticePage(1);
                            }
                        });
            }

            @Override
            public void onNotice6Action(NoticeModel.RecordsDTO data) {
                User user = UserManager.getInstance().getUser();
                if (user == null) {
                    showShortToast("获取用户信息失败");
                    return;
                }
                new XPopup.Builder(NoticeActivity.this)
                        .moveUpToKeyboard(false)
                        .enableDrag(false)
                        .popupAnimation(PopupAnimation.TranslateFromBottom)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(new TuoShouYuJingSetPopup(NoticeActivity.this, new TuoShouYuJingSetPopup.HourSelectListener() {
                            @Override
                            public void onHourSelected(String hour, int position) {
                                // Maps the list position to hours: 0→1, 1→6, 2→12, 3→24, 4→48,
                                // 5→72. For example, position 4 produces the path segment "48".
                                // Any other position leaves the segment empty.
                                String s = "";
                                if (position == 0) {//1H
                                    s = "1";
                                } else if (position == 1) {//6h
                                    s = "6";
                                } else if (position == 2) {
                                    s = "12";
                                } else if (position == 3) {
                                    s = "24";
                                } else if (position == 4) {//2天
                                    s = "48";
                                } else if (position == 5) {//3天
                                    s = "72";
                                } else {
                                    s = "";
                                }
                                // The target member is the notice's fromMemberId when it is
                                // positive, otherwise the logged-in user's id; that is why the
                                // null-user check above runs first.
                                EasyHttp.post("/autha/notice/notifyTime/" + s + "/" + (data.getData().getFromMemberId() > 0 ? data.getData().getFromMemberId() : user.getId()))
                                        .execute(new SimpleCallBack<Void>() {
                                            @Override
                                            public void onError(ApiException e) {
                                                showShortToast(e.getMessage());
                                            }

                                            @Override
                                            public void onSuccess(Void response) {
                                                showShortToast("设置成功");
                                            }
                                        });
                            }
                        })).show();
            }

            @Override
            public void onRemindDismiss(NoticeModel.RecordsDTO data) {
                User user = UserManager.getInstance().getUser();
                if (user == null) {
                    showShortToast("获取用户信息失败");
                    return;
                }
                new XPopup.Builder(NoticeActivity.this)
                        .moveUpToKeyboard(false)
                        .enableDrag(false)
                        .popupAnimation(PopupAnimation.TranslateFromBottom)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(new TiWenYuJingSetPopup(NoticeActivity.this, new TiWenYuJingSetPopup.HourSelectListener() {
                            @Override
                            public void onSelect(String timeText, int position) {
                                // Uses the same position-to-hours table as the other reminder
                                // popup, but posts to the tNotifyTime endpoint.
                                String s = "";
                                if (position == 0) {
                                    s = "1";
                                } else if (position == 1) {
                                    s = "6";
                                } else if (position == 2) {
                                    s = "12";
                                } else if (position == 3) {
                                    s = "24";
                                } else if (position == 4) {
                                    s = "48";
                                } else if (position == 5) {
                                    s = "72";
                                } else {
                                    s = "";
                                }

                                EasyHttp.post("/autha/notice/tNotifyTime/" + s + "/" + (data.getData().getFromMemberId() > 0 ? data.getData().getFromMemberId() : user.getId()))
                                        .execute(new SimpleCallBack<Void>() {
                                            @Override
                                            public void onError(ApiException e) {
                                                showShortToast(e.getMessage());
                                            }

                                            @Override
                                            public void onSuccess(Void response) {
                                                showShortToast("设置成功");
                                            }
                                        });
                            }
                        })).show();

            }

            @Override
            public void onNotice7Action(NoticeModel.RecordsDTO data) {
                // Opens a map-app chooser at the coordinates stored in the notice record.
                openLocation(data);
            }

            @Override
            public void onVideoClick(NoticeModel.RecordsDTO data, int type) {
                Bundle bundle = new Bundle();
                bundle.putInt("videoId", data.getData().getVideoId());
                Integer commentId2 = data.getData().getCommentId();
                Integer pid = data.getData().getPid();
                // A non-zero pid takes priority over the comment id. With pid 0 and commentId 9 it
                // passes 9; with pid 4 it passes 4. Both Integers are unboxed here.
                bundle.putInt("commentId", pid == 0 ? commentId2 : pid);
                bundle.putInt("isComment", type);
                startActivity(SinglePlayVideoActivity.class, bundle);

            }
        });

        // The first load runs only after the adapter and its listeners exist, so the response
        // always has a list to fill.
        loadNoticePage(1);
    }

    /**
     * 启动 IM 单聊页面
     *
     * @param conversationInfo 会话信息
     */
    public static void startChat(ConversationInfo conversationInfo) {
        // Marks the chat as one-to-one with chatType 1 and copies the conversation's id, title,
        // pinned flag and icon path. The chat screen is then started by name through TUICore.
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 1);
        bundle.putString("chatId", conversationInfo.getId());
        bundle.putString("chatName", conversationInfo.getTitle());
        bundle.putBoolean("isTopChat", conversationInfo.isTop());
        bundle.putString("faceUrl", conversationInfo.getIconPath());
        TUICore.startActivity("TUIC2CChatActivity", bundle);
    }
}
