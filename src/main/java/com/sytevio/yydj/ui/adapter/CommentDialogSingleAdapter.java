/*
 * Binds first-level comments into rows showing the avatar, name, emoji-rendered text, date, like
 * state and count, a "show N replies" expander, and a nested VerticalCommentLayout of replies.
 * Taps on the content, long presses, likes and the expander go to the CommentActionListener. Taps
 * on reply rows go to the item click listener; both listeners are set together through
 * setListeners. Avatars load through the Glide-based loader returned by getImageLoader.
 */
package com.sytevio.yydj.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.CommentListModel;
import com.sytevio.yydj.tencent.tuichat.component.face.FaceManager;
import com.sytevio.yydj.view.video.VerticalCommentLayout;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.jaydenxiao.common.recyclerbase.EasyRVHolder;
import com.jaydenxiao.common.recyclerbase.ImageLoaderSupport.ImageLoader;

/**
 * @ClassName: CommentDialogSingleAdapter
 * @Description: 单个item
 */

public class CommentDialogSingleAdapter extends EasyRVAdapter<CommentListModel.FirstLevelBean> {

    private VerticalCommentLayout.CommentItemClickListener itemClickListener;

    private CommentActionListener actionListener;

    public void setListeners(CommentActionListener commentActionListener,VerticalCommentLayout.CommentItemClickListener itemClickListener){
        this.actionListener = commentActionListener;
        this.itemClickListener = itemClickListener;
    }

    public CommentDialogSingleAdapter(Context context, RecyclerView recyclerView, int... layoutIds) {
        super(context, recyclerView, layoutIds);
    }

    /**
     * Each call returns a new loader that shows comm_user_icon until Glide finishes loading the
     * avatar URL.
     */
    @Override
    public ImageLoader getImageLoader() {
        return new ImageLoader() {
            @Override
            public void loadImage(Context context, String resource, ImageView imageView) {
                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(resource).placeholder(R.mipmap.comm_user_icon)).into(imageView);
            }
        };
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindData(EasyRVHolder easyRVHolder, final int position, final CommentListModel.FirstLevelBean item) {

        easyRVHolder.setImageUrl(R.id.iv_header, item.getAvatar());
        easyRVHolder.setText(R.id.tv_user_name, item.getNikeName());
        // The raw message is handed to FaceManager together with the content view, which fills
        // that view in place of a plain setText.
        FaceManager.handlerVideoEmojiText(easyRVHolder.getView(R.id.tv_content), item.getMsg(), true);
        easyRVHolder.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(actionListener != null)
                    actionListener.onContentClick(v,position,item);
            }
        });
        easyRVHolder.getView(R.id.tv_content).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(actionListener != null)
                    actionListener.onLongClick(v,position,item);
                // Returns true even when no listener is set, so the long press is always consumed.
                return true;
            }
        });
        // Only the text before the first space is shown, so a value of the form "<day> <time>"
        // displays just its day part; a null or empty value clears the field so a recycled row
        // shows no old date.
        String createTime = item.getCreateTime();
        if(!TextUtils.isEmpty(createTime))
            easyRVHolder.setText(R.id.tv_time, createTime.split(" ")[0]);
        else
            easyRVHolder.setText(R.id.tv_time, "");

        ImageView iv_like = easyRVHolder.getView(R.id.iv_like);
        // An isLike of 0 shows the plain icon; any other value shows the blue one.
        iv_like.setImageResource(item.getIsLike() == 0 ? R.mipmap.icon_topic_post_item_like : R.mipmap.icon_topic_post_item_like_blue);
        easyRVHolder.setText(R.id.tv_like_count, item.getYlike() + "");
        // The count text is set in every case but hidden when the like count is zero or less.
        easyRVHolder.getView(R.id.tv_like_count).setVisibility(item.getYlike() > 0 ? View.VISIBLE : View.GONE);
        easyRVHolder.getView(R.id.ll_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(actionListener != null)
                    actionListener.onLikeClick(position,item);
            }
        });
        final View view = easyRVHolder.getView(R.id.first_more_group);

        // 是否显示只看本条数据（展开后 moreView1 已清零），复用的 view 不带旧状态
        view.setVisibility(item.getMoreView1() > 0 ? View.VISIBLE : View.GONE);

        ((TextView) view.findViewById(R.id.first_tv_more)).setText("展开" + item.getSubNum() + "条回复");
        // Hides the expander before notifying; the listener clears moreView1, so a rebind keeps it
        // hidden. With no action listener the tap does nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(actionListener != null){
                    view.setVisibility(View.GONE);
                    actionListener.onMoreClick(view,position,item);
                }
            }
        });

        VerticalCommentLayout verticalCommentLayout = easyRVHolder.getView(R.id.verticalCommentLayout);
        // The reply section depends only on whether the item at this position in the adapter data
        // has a reply list. A null list hides the nested layout. A list that is not null, even an
        // empty one, shows it.
        Integer totalNum = item.getSubNum();
        if (getData().get(position).getSecondLevelBeans() != null) {
            verticalCommentLayout.setVisibility(View.VISIBLE);
            // Total count, row position and listener are set before addCommentsWithLimit, so the
            // nested layout can report which parent row a reply tap belongs to.
            verticalCommentLayout.setTotalCount(totalNum);
            verticalCommentLayout.setPosition(position);
            verticalCommentLayout.setOnCommentItemClickListener(itemClickListener);
            verticalCommentLayout.addCommentsWithLimit(item.getSecondLevelBeans());
        } else
            verticalCommentLayout.setVisibility(View.GONE);
    }
    /**
     * Row-level comment actions; every method gets the bound item, and all but onLikeClick also
     * get the view that was tapped.
     */
    public interface CommentActionListener{
        void onMoreClick(View view, int position, CommentListModel.FirstLevelBean item);
        void onLongClick(View view, int position, CommentListModel.FirstLevelBean item);
        void onLikeClick(int position, CommentListModel.FirstLevelBean item);
        void onContentClick(View view, int position, CommentListModel.FirstLevelBean item);
    }
}
