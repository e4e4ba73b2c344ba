/*
 * Shows a drop-down panel of device names as bordered tags in a flow layout, highlighting the tag
 * at the stored index p. Tapping a tag stores its index, rebuilds every tag so the highlight
 * moves, and reports the index through WatchChooseListener. The arrow row closes the panel. The
 * device list comes from the constructor and is read again on each rebuild, and onCreate must run
 * before populateItems because it binds flowLayout.
 */
package com.sytevio.yydj.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.DeviceData;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.tencent.qcloud.tuikit.tuicallkit.utils.DisplayUtils;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

public class HomeWatchChoosePopup extends PartShadowPopupView {

    /**
     * Order of this list defines the indices used by p and passed to onItemClick.
     */
    private List<DeviceData> devices;
    private WatchChooseListener listener;
    /**
     * Highlighted index; a value outside 0..size-1, such as -1, matches no tag, so every tag is
     * drawn grey.
     */
    private int p;
    private FlowLayout flowLayout;
    private RelativeLayout arrowUp;

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_home_watch_choose;
    }

    /**
     * pos becomes the initially highlighted index; listener may be null, in which case taps only
     * move the highlight.
     */
    public HomeWatchChoosePopup(@NonNull Context context, List<DeviceData> devices, int pos,WatchChooseListener listener) {
        super(context);
        this.listener = listener;
        this.devices = devices;
        this.p = pos;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        flowLayout = findViewById(R.id.fl_container);
        arrowUp = findViewById(R.id.rl_arrow_up);
        arrowUp.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        populateItems();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if(listener != null)
        listener.onShow();
    }

    @Override
    protected void onShow() {
        super.onShow();
        if(listener != null)
            listener.onDismiss();
    }

    /**
     * Rebuilds all tags from devices: each is inflated from item_home_watch_tab, labelled with
     * getDevName, drawn blue when its index equals p and grey otherwise, and given a click handler
     * bound to its index. For three devices and p = 1, the middle tag is blue and the other two
     * are grey.
     */
    private void populateItems() {
        flowLayout.removeAllViews();
        if(flowLayout.getChildCount()==0) {
            for (int i = 0; i < devices.size(); i++) {
                // Copied into a final local so each click handler keeps its own index rather than
                // the loop counter.
                final int pos = i;
                View view = View.inflate(getContext(), R.layout.item_home_watch_tab, null);
                TextView textView = view.findViewById(R.id.tv_watch_name);
                textView.setText(devices.get(pos).getDevName());
                if (p == pos) {
                    textView.setTextColor(getContext().getResources().getColor(R.color.color_1D7DEE));
                    textView.setBackgroundResource(R.drawable.round_stroke_1d7dee_4dp);
                } else {
                    textView.setTextColor(getContext().getResources().getColor(R.color.black));
                    textView.setBackgroundResource(R.drawable.round_stroke_999999_4dp);
                }
                // Padding of 12dp on top and 20dp on the right spaces the tags apart in the flow;
                // left and bottom padding are zero.
                view.setPadding(DisplayUtils.dip2px(getContext(), 0), DisplayUtils.dip2px(getContext(), 12), DisplayUtils.dip2px(getContext(), 20), DisplayUtils.dip2px(getContext(), 0));
                textView.setTag(pos);
                flowLayout.addView(view);
                view.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        // The selection is stored and the tags redrawn before the listener is
                        // told, so the highlight matches the position passed to onItemClick. dismiss()
                        // is called only when a listener is set.
                        p = pos;
                        populateItems();
                        if (listener != null) {
                            listener.onItemClick(p);
                            dismiss();
                        }
                    }
                });
            }
        }
    }

    @Override
    protected int getMaxHeight() {
        // Height is capped at 80% of the screen height. For example, 2000 gives 1600.
        return (int) (com.lxj.xpopup.util.XPopupUtils.getScreenHeight(getContext())* .8f);
    }

    public void setOnItemClickListener(WatchChooseListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the index; tags pick it up on the next populateItems call, which happens in
     * onCreate or after a tap.
     */
    public void setP(int p) {
        this.p = p;
    }

    /**
     * onItemClick receives an index into the device list given to the constructor.
     */
    public interface WatchChooseListener {
        void onShow();

        void onDismiss();

        void onItemClick(int position);
    }
}
