/*
 * Fills each row of a followed-users list from a MeCareNumberModel: the avatar, the name, a line
 * with video and fan counts, and a follow CheckBox. The CheckBox and the avatar pass user actions
 * to one CareNumListener, which is set through setListener. The CheckBox is reset to the model's
 * state on every bind before its own listener is attached. Avatar URLs are loaded with Glide,
 * which shows a placeholder until the image arrives.
 */
package com.sytevio.yydj.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.MeCareNumberModel;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.jaydenxiao.common.recyclerbase.EasyRVHolder;

public class MeCareNumAdapter extends EasyRVAdapter<MeCareNumberModel> {
    /**
     * May be null; each callback checks it first, so any tap made before setListener is called is
     * ignored.
     */
    private CareNumListener listener;

    public MeCareNumAdapter(Context context, RecyclerView recyclerView, int... itemLayouts) {
        super(context, recyclerView, itemLayouts);
    }

    @Override
    protected void onBindData(EasyRVHolder holder, int position, MeCareNumberModel model) {

        holder.setImageUrl(R.id.image, model.getAvatar());
        holder.setText(R.id.user_name, model.getNikeName());
        // For example, a video count of 3 and a fan count of 10 give "作品：3  粉丝：10".
        holder.setText(R.id.user_desc, "作品：" + model.getVideoCount() + "  "
                + "粉丝：" + model.getFansCount());


        CheckBox checkBox = (CheckBox) holder.getView(R.id.user_is_guanzhu);
        // Drop the listener of a recycled view so setChecked does not report for its previous item
        checkBox.setOnCheckedChangeListener(null);
        // Any non-zero isLike counts as followed and 0 as not followed; the label below uses the
        // same test, so the box and its text always agree after a bind.
        checkBox.setChecked(model.getIsLike() != 0);
        checkBox.setText(model.getIsLike() == 0 ? "关注" : "取消关注");



        // Attached only after setChecked, so setting the bound state does not reach the listener;
        // only user toggles do.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The label follows the new checked state; the model's isLike is not changed here,
                // so a later rebind restores whatever the model still holds.
                checkBox.setText(
                        isChecked ? "取消关注" : "关注"
                        );

                if (null != listener) {
                    // Passes the button itself together with the new state, so the receiver can
                    // act on the same view that changed.
                    listener.onFollowChanged(model, compoundButton, isChecked);
                }
            }
        });

        ((ImageView)holder.getView(R.id.image)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onAvatarClick(model);
                }
            }
        });
    }

    /**
     * Bound rows read this field when an event fires, not when they are bound, so a replacement
     * listener also serves rows already on screen.
     */
    public void setListener(CareNumListener listener) {
        this.listener = listener;
    }

    /**
     * Each call returns a new loader that fetches the URL with Glide and shows comm_user_icon
     * while it loads.
     */
    @Override
    public com.jaydenxiao.common.recyclerbase.ImageLoaderSupport.ImageLoader getImageLoader() {
        return new com.jaydenxiao.common.recyclerbase.ImageLoaderSupport.ImageLoader() {
            @Override
            public void loadImage(Context context, String s, ImageView imageView) {
                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context)
                        .load(s)
                        .placeholder(R.mipmap.comm_user_icon))
                        .into(imageView);
            }
        };
    }

    /**
     * Callbacks for the two interactive parts of a row: toggling the follow box and tapping the
     * avatar.
     */
    public interface CareNumListener {
        void onFollowChanged(MeCareNumberModel model, CompoundButton compoundButton, boolean checked);
        void onAvatarClick(MeCareNumberModel model);
    }
}
