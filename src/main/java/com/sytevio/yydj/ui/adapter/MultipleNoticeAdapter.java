/*
 * Binds each notice record to one of nine row layouts. The layout is chosen from the record's type
 * string, and each layout shows the record's own fields, such as name, avatar, title, trimmed time
 * and content. Every tap is passed to the optional ItemActionListener, which is read when the tap
 * happens. Icons for health alerts come from a health type code, or from a push type code when the
 * health type is 0. Avatar and video images go through the Glide-backed loader returned by
 * getImageLoader, which shows a default user icon while loading.
 */
package com.sytevio.yydj.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.NoticeModel;
import com.sytevio.yydj.tencent.tuichat.component.face.FaceManager;
import com.sytevio.yydj.view.CircleImageView;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.jaydenxiao.common.recyclerbase.EasyRVHolder;
import com.jaydenxiao.common.recyclerbase.ImageLoaderSupport;

public class MultipleNoticeAdapter extends EasyRVAdapter<NoticeModel.RecordsDTO> {
    /**
     * These constants are layout indices, not raw record types: getLayoutIndex returns type minus
     * one, so a record of type "1" lands on index 0 (friend request) and type "9" on index 8 (fall
     * alert).
     */
    private static final int TYPE_FRIEND_REQUEST = 0;
    private static final int TYPE_TEXT_NOTICE = 1;
    private static final int TYPE_EMOJI_MESSAGE = 2;
    private static final int TYPE_TIME_ONLY = 3;
    private static final int TYPE_HEALTH_ALERT = 4;
    private static final int TYPE_DROP_ALERT = 5;
    private static final int TYPE_SOS_ALERT = 6;
    private static final int TYPE_VIDEO = 7;
    private static final int TYPE_FALL_ALERT = 8;
    /**
     * Stays null until setListener is called; each click handler checks it when tapped, so a
     * listener set after rows are bound still receives events.
     */
    private ItemActionListener listener;

    /**
     * The layouts must be passed in the same order as the TYPE_ constants, because the index from
     * getLayoutIndex selects among them.
     */
    public MultipleNoticeAdapter(Context context, RecyclerView recyclerView, int... layouts) {
        super(context, recyclerView, layouts);
    }

    @Override
    protected void onBindData(EasyRVHolder holder, int position, NoticeModel.RecordsDTO item) {
        // There is no default branch, so an index outside 0..8 leaves the row's views unfilled by
        // this method.
        switch (getLayoutIndex(position, item)) {
            case TYPE_FRIEND_REQUEST:
                // 好友请求
                holder.setImageUrl(R.id.notice1_icon, item.getData().getAvatar());
                holder.setText(R.id.notice1_name, item.getData().getNikeName());
                // Every branch cuts the last three characters off createTime; a 19-character
                // timestamp shows as its first 16. The string needs at least three characters, or
                // substring throws.
                holder.setText(R.id.notice1_message, "请求添加好友   " + item.getCreateTime().substring(0, item.getCreateTime().length() - 3));
                // An isAcceptAndBack value of 1 labels the accept button as
                // accept-and-follow-back; any other value uses the plain accept label. The same
                // onAccept callback fires either way.
                if (item.getData().getIsAcceptAndBack() == 1) {
                    holder.setText(R.id.notice1_ok, "同意并回关");
                } else {
                    holder.setText(R.id.notice1_ok, "同意");
                }
                // Click listeners are set again on every bind because rows are recycled; each
                // anonymous handler captures this position's item, so it replaces the handler for
                // whatever record the view showed before.
                holder.getView(R.id.notice1_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAccept(item);
                        }
                    }
                });
                holder.getView(R.id.notice1_no).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onReject(item);
                        }
                    }
                });
                break;
            case TYPE_TEXT_NOTICE:
                // 文字通知
                holder.setImageUrl(R.id.notice2_icon, item.getData().getAvatar());
                holder.setText(R.id.notice2_name, item.getTitle());
                holder.setText(R.id.notice2_time, item.getCreateTime().substring(0, item.getCreateTime().length() - 3));
                holder.setText(R.id.notice2_message, item.getYcontext());
                break;
            case TYPE_EMOJI_MESSAGE:
                // 表情消息
                holder.setImageUrl(R.id.notice3_icon, item.getData().getAvatar());
                holder.setText(R.id.notice3_name, item.getData().getNikeName());
                holder.setText(R.id.notice3_time, item.getCreateTime().substring(0, item.getCreateTime().length() - 3));
                // The content goes through FaceManager so emoji codes in the text are rendered,
                // rather than being set as plain text.
                FaceManager.handlerVideoEmojiText((TextView) holder.getView(R.id.notice3_message), item.getYcontext(), true);
                holder.getView(R.id.notice3_icon).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if (listener != null) {
                            listener.onIconClick(item);
                        }
                    }
                });
                break;
            case TYPE_TIME_ONLY:
                // 时间与内容
                holder.setText(R.id.notice4_time, item.getCreateTime().substring(0, item.getCreateTime().length() - 3));
                holder.setText(R.id.notice4_message, item.getYcontext());
                break;
            case TYPE_HEALTH_ALERT:
                // 健康预警
                holder.setTextColor(R.id.notice5_time, mContext.getResources().getColor(R.color.c999999));
                holder.setText(R.id.notice5_time, item.getCreateTime().substring(0, item.getCreateTime().length() - 3));
                holder.setText(R.id.notice5_name, item.getTitle());
                holder.setText(R.id.notice5_message, item.getYcontext());
                // 处理动态图标显示
                holder.setVisible(R.id.v_line5, false);
                holder.setVisible(R.id.notice5_bt, false);
                // The icon view must really be a CircleImageView in the layout, or this cast
                // throws; it is held as AppCompatImageView only to call setImageResource.
                AppCompatImageView n5Im = (CircleImageView) holder.getView(R.id.notice5_icon);
                int healthType = item.getData().getHealthType();
                // A health type of 0 means no health type is set, so the icon is picked from the
                // push type code instead.
                if (healthType == 0) {
                    // 无健康类型时按推送类型显示图标
                    switch (String.valueOf(Integer.valueOf(item.getData().getTuiSongTypeCode()))) {
                        case "2":
                            n5Im.setImageResource(R.mipmap.w_weilan);
                            break;
                        case "5":
                            n5Im.setImageResource(R.mipmap.w_xinlv);
                            break;
                        case "7":
                            n5Im.setImageResource(R.drawable.w_gao_ya);
                            break;
                        case "8":
                            n5Im.setImageResource(R.drawable.w_di_ya);
                            break;
                        case "9":
                            n5Im.setImageResource(R.mipmap.w_tiwen);
                            break;
                        case "10":
                            n5Im.setImageResource(R.mipmap.w_xueyang);
                            break;
                        case "12":
                            n5Im.setImageResource(R.mipmap.w_xinfang);
                            break;
                        case "13":
                        case "27":
                            n5Im.setImageResource(R.mipmap.w_xuetang);
                            break;
                        case "14":
                            n5Im.setImageResource(R.mipmap.w_danguchun);
                            break;
                        case "15":
                            n5Im.setImageResource(R.mipmap.w_ganyou);
                            break;
                        case "16":
                            n5Im.setImageResource(R.mipmap.w_niaosuan);
                            break;
                        default:
                            n5Im.setImageResource(R.mipmap.notice_system);
                            break;
                    }
                } else {
                    // A non-zero health type picks the icon directly. Types 3 and 5 share the
                    // high-pressure icon, and type 11 shows the same icon as push code 2.
                    switch (healthType) {
                        case 1:
                            // 心率 (Heart Rate)
                            n5Im.setImageResource(R.mipmap.w_xinlv);
                            break;
                        case 2:
                            // 血氧 (Blood Oxygen)
                            n5Im.setImageResource(R.mipmap.w_xueyang);
                            break;
                        case 3:
                            // 高压 (High Pressure)
                            n5Im.setImageResource(R.drawable.w_gao_ya);
                            break;
                        case 4:
                            // 体温 (Body Temperature)
                            holder.setVisible(R.id.v_line5, true);
                            holder.setVisible(R.id.notice5_bt, true);
                            n5Im.setImageResource(R.mipmap.w_tiwen);
                            holder.setText(R.id.notice5_bt, "本次体温异常不再提醒");
                            holder.getView(R.id.notice5_bt).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (listener != null) {
                                        listener.onRemindDismiss(item);
                                    }
                                }
                            });
                            break;
                        case 5:
                            n5Im.setImageResource(R.drawable.w_gao_ya);
                            break;
                        case 6:
                            n5Im.setImageResource(R.drawable.w_di_ya);
                            break;
                        case 7:
                            // 血糖 (Blood Sugar)
                            n5Im.setImageResource(R.mipmap.w_xuetang);
                            break;
                        case 8:
                            // 胆固醇 (Cholesterol)
                            n5Im.setImageResource(R.mipmap.w_danguchun);
                            break;
                        case 9:
                            n5Im.setImageResource(R.mipmap.w_ganyou);
                            break;
                        case 10:
                            // 尿酸 (Uric Acid)
                            n5Im.setImageResource(R.mipmap.w_niaosuan);
                            break;
                        case 11:
                            n5Im.setImageResource(R.mipmap.w_weilan);
                            break;
                        default:
                            // 默认/未知健康类型
                            n5Im.setImageResource(R.mipmap.notice_system);
                    }
                }
                // For every health alert, a tap on the content area reports onContentClick,
                // whatever icon was chosen.
                holder.getView(R.id.notice5_content).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if (listener != null) {
                            listener.onContentClick(item);
                        }
                    }
                });
                break;
            case TYPE_DROP_ALERT:
                // 脱手预警
                holder.setText(R.id.notice6_name, TextUtils.isEmpty(item.getTitle()) ? "脱手预警" : item.getTitle());
                holder.setText(R.id.notice6_time, item.getCreateTime().substring(0, item.getCreateTime().length() - 3));
                // The action button and the content area report different callbacks:
                // onNotice6Action for the button, onContentClick for the content.
                holder.getView(R.id.notice6_bt).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onNotice6Action(item);
                        }
                    }
                });
                holder.getView(R.id.notice6_content).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if (listener != null) {
                            listener.onContentClick(item);
                        }
                    }
                });
                break;
            case TYPE_SOS_ALERT:
                // SOS预警
                holder.setText(R.id.notice7_name, TextUtils.isEmpty(item.getTitle()) ? "SOS预警" : item.getTitle());
                holder.setText(R.id.notice7_time, item.getCreateTime().substring(0, item.getCreateTime().length() - 3));
                // Same split as the drop alert: the button reports onNotice7Action, and the
                // content reports onContentClick.
                holder.getView(R.id.notice7_bt).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onNotice7Action(item);
                        }
                    }
                });
                holder.getView(R.id.notice7_content).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if (listener != null) {
                            listener.onContentClick(item);
                        }
                    }
                });
                break;
            case TYPE_VIDEO:
                // 视频消息
                holder.setImageUrl(R.id.notice8_icon, item.getData().getAvatar());
                holder.setText(R.id.notice8_name, item.getData().getNikeName());
                FaceManager.handlerEmojiText((TextView) holder.getView(R.id.notice8_message), item.getYcontext(), true);
                holder.setText(R.id.notice8_time, item.getCreateTime().substring(0, item.getCreateTime().length() - 3));
                holder.setImageUrl(R.id.notice8_video_pic, item.getData().getBgurl());
                holder.getView(R.id.notice8_icon).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if (listener != null) {
                            listener.onIconClick(item);
                        }
                    }
                });

                // isComment is read once and captured by all three video handlers. It is unboxed
                // in the comparison below and when passed to onVideoClick, so a null value throws
                // rather than being treated as 0.
                Integer isComment = item.getData().getIsComment();
                holder.getView(R.id.notice8_content).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if (listener != null) {
                            listener.onVideoClick(item, isComment);
                        }
                    }
                });
                holder.getView(R.id.notice8_video_pic).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if (listener != null) {
                            listener.onVideoClick(item, isComment);
                        }
                    }
                });
                // The avatar reports onIconClick, while the content, video cover and this second
                // content area all report onVideoClick with the same isComment.
                View secondContentView = holder.getView(R.id.notice8_content2);
                secondContentView.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if (listener != null) {
                            listener.onVideoClick(item, isComment);
                        }
                    }
                });
                // The second content area appears only when isComment is 1; any other value
                // removes it from layout with GONE, so it takes no space.
                if (isComment == 1) {
                    secondContentView.setVisibility(View.VISIBLE);
                } else {
                    secondContentView.setVisibility(View.GONE);
                }
                break;
            case TYPE_FALL_ALERT:
                // 跌倒预警
                holder.setText(R.id.notice9_name, TextUtils.isEmpty(item.getTitle()) ? "跌倒预警" : item.getTitle());
                holder.setText(R.id.notice9_time, item.getCreateTime().substring(0, item.getCreateTime().length() - 3));
                holder.getView(R.id.notice9_content).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if (listener != null) {
                            listener.onContentClick(item);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Replaces any earlier listener; passing null makes every tap in the list do nothing.
     */
    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * One callback per user action across all row types; each receives the record bound to the
     * tapped row.
     */
    public interface ItemActionListener {
        void onIconClick(NoticeModel.RecordsDTO item);                 // 头像点击

        void onAccept(NoticeModel.RecordsDTO item);         // 接受好友请求

        void onReject(NoticeModel.RecordsDTO item);         // 拒绝好友请求

        void onRemindDismiss(NoticeModel.RecordsDTO item);  // 解除体温提醒

        void onNotice6Action(NoticeModel.RecordsDTO item);     // 处理脱手警报

        void onNotice7Action(NoticeModel.RecordsDTO item);    // 处理SOS警报

        /**
         * isComment is the record's own isComment value, unboxed, so the receiver can tell whether
         * the second content area was on.
         */
        void onVideoClick(NoticeModel.RecordsDTO item, int isComment);    // 处理视频

        void onContentClick(NoticeModel.RecordsDTO item);    // 点击内容
    }

    /**
     * Parses the record's type string, so types "1" to "9" map to indices 0 to 8. A null or
     * non-numeric type makes parseInt throw.
     */
    @Override
    public int getLayoutIndex(int position, NoticeModel.RecordsDTO notification) {
        return Integer.parseInt(notification.getType()) - 1;
    }

    /**
     * Returns a new loader object on each call; it loads the URL through Glide and shows the
     * default user icon until the image arrives.
     */
    @Override
    public ImageLoaderSupport.ImageLoader getImageLoader() {
        return new ImageLoaderSupport.ImageLoader() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                ((RequestBuilder) Glide.with(context).load(url).placeholder(R.mipmap.comm_user_icon)).into(imageView);
            }
        };
    }
}
