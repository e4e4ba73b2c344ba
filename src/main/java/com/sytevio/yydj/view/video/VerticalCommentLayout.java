package com.sytevio.yydj.view.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytevio.yydj.http.model.CommentListModel2;
import com.sytevio.yydj.tencent.tuichat.component.face.FaceManager;

import java.util.List;

/**
 * The replies under a video comment: one row per loaded reply ("name：text" and its likes) and,
 * while fewer are loaded than exist, a row to load more of them.
 */
public class VerticalCommentLayout extends LinearLayout {
    private CommentItemClickListener onCommentItemClickListener;
    private int position;
    private long totalCount;

    public interface CommentItemClickListener {
        void onItemClick(View view, CommentListModel2.SecondLevelBean bean, int position);

        void onItemLongClick(View view, CommentListModel2.SecondLevelBean bean, int position);

        void onLikeClick(View view, CommentListModel2.SecondLevelBean bean, int position);

        /**
         * position is the parent comment's position.
         */
        void onMoreClick(View view, int position);
    }

    public VerticalCommentLayout(Context context) {
        this(context, null);
    }

    public VerticalCommentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalCommentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setOnCommentItemClickListener(CommentItemClickListener listener) {
        this.onCommentItemClickListener = listener;
    }

    /**
     * The parent comment's position in its list.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * How many replies the comment has in all (null counts as none).
     */
    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount == null ? 0 : totalCount;
    }

    public void addCommentsWithLimit(List<CommentListModel2.SecondLevelBean> comments) {
        removeAllViews();
        int size = comments == null ? 0 : comments.size();
        for (int i = 0; i < size; i++) {
            addView(createRow(comments.get(i), i));
        }
        if (totalCount > size) {
            TextView more = createText();
            more.setText("展开" + (totalCount - size) + "条回复");
            more.setTextColor(Color.parseColor("#5C7FA6"));
            more.setOnClickListener(v -> {
                if (onCommentItemClickListener != null) {
                    onCommentItemClickListener.onMoreClick(v, position);
                }
            });
            addView(more);
        }
    }

    private View createRow(CommentListModel2.SecondLevelBean bean, int index) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        TextView content = createText();
        FaceManager.handlerVideoEmojiText(content, bean.getNikeName() + "：" + bean.getMsg(), false);
        row.addView(content, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView like = createText();
        like.setText((bean.getIsLike() == 1 ? "\u2764 " : "\u2661 ") + (bean.getYlike() == null ? 0 : bean.getYlike()));
        like.setTextColor(bean.getIsLike() == 1 ? Color.parseColor("#FF0041") : Color.GRAY);
        row.addView(like);
        row.setOnClickListener(v -> {
            if (onCommentItemClickListener != null) {
                onCommentItemClickListener.onItemClick(v, bean, index);
            }
        });
        row.setOnLongClickListener(v -> {
            if (onCommentItemClickListener != null) {
                onCommentItemClickListener.onItemLongClick(v, bean, position);
            }
            return true;
        });
        like.setOnClickListener(v -> {
            if (onCommentItemClickListener != null) {
                onCommentItemClickListener.onLikeClick(v, bean, index);
            }
        });
        return row;
    }

    private TextView createText() {
        TextView text = new TextView(getContext());
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setTextSize(13);
        text.setTextColor(Color.parseColor("#333333"));
        return text;
    }
}
