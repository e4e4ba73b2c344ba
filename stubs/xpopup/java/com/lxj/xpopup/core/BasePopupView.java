/* Stand-in for XPopup's BasePopupView (com.github.li-xiaojun:XPopup), which no registry serves.
 * A full-size overlay added to the activity's decor view: it inflates getImplLayoutId() on first show and calls
 * onCreate(), lets the subclass place the content (placeContent), dims the rest when hasShadowBg, dismisses on a tap
 * outside or on back as the PopupInfo allows, and calls onShow()/onDismiss(). With isDestroyOnDismiss the content
 * is dropped on dismiss and built again on the next show. */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;


import com.lxj.xpopup.util.XPopupUtils;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    /** The container the implementation layout is inflated into; subclasses place it. */
    protected FrameLayout contentContainer;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        setClickable(true);
        setFocusableInTouchMode(true);
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
    }

    /** Layout of the popup's content; -1 means the popup builds its content in code (createDefaultContent). */
    protected int getImplLayoutId() {
        return -1;
    }

    protected View createDefaultContent() {
        return new View(getContext());
    }

    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    /** Called once the content is inflated, before it is first shown. */
    protected void onCreate() {
    }

    /** Called after the popup is on screen. */
    protected void onShow() {
    }

    /** Called after the popup has left the screen. */
    protected void onDismiss() {
    }

    /** Return true to consume the back key. */
    protected boolean onBackPressed() {
        return false;
    }

    /** Places the content container in this full-size overlay; the default centres it. */
    protected abstract void placeContent(FrameLayout.LayoutParams params);

    public View getPopupContentView() {
        return contentContainer.getChildCount() > 0 ? contentContainer.getChildAt(0) : null;
    }

    public View getPopupImplView() {
        return getPopupContentView();
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    protected Activity getActivity() {
        Context c = getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    public BasePopupView show() {
        if (showing) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) return this;
        if (!created) {
            int layoutId = getImplLayoutId();
            View content = layoutId > 0 ? LayoutInflater.from(getContext()).inflate(layoutId, contentContainer, false) : createDefaultContent();
            contentContainer.removeAllViews();
            contentContainer.addView(content);
            if (contentContainer.getParent() == null) addView(contentContainer);
            created = true;
            onCreate();
        }
        applyShadow(Boolean.TRUE.equals(popupInfo.hasShadowBg));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        placeContent(params);
        applyMaxSize(params);
        contentContainer.setLayoutParams(params);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();
        onShow();
        return this;
    }

    /** Dims the whole screen behind the content when asked. */
    protected void applyShadow(boolean hasShadowBg) {
        setBackgroundColor(hasShadowBg ? 0x7F000000 : 0x00000000);
    }

    private void applyMaxSize(FrameLayout.LayoutParams params) {
        int maxHeight = getMaxHeight();
        int maxWidth = getMaxWidth();
        View content = getPopupContentView();
        if (content == null || (maxHeight <= 0 && maxWidth <= 0)) return;
        content.measure(MeasureSpec.makeMeasureSpec(maxWidth > 0 ? maxWidth : XPopupUtils.getScreenWidth(getContext()), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(XPopupUtils.getScreenHeight(getContext()), MeasureSpec.AT_MOST));
        if (maxHeight > 0 && content.getMeasuredHeight() > maxHeight) params.height = maxHeight;
        if (maxWidth > 0 && content.getMeasuredWidth() > maxWidth) params.width = maxWidth;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) destroy();
    }

    /** Drops the content; the next show builds it again. */
    public void destroy() {
        contentContainer.removeAllViews();
        created = false;
    }

    public void smartDismiss() {
        dismiss();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !isInContent(event.getX(), event.getY())) {
            onTouchOutside();
        }
        return true;
    }

    protected boolean isInContent(float x, float y) {
        Rect r = new Rect();
        contentContainer.getHitRect(r);
        return r.contains((int) x, (int) y);
    }

    protected void onTouchOutside() {
        if (popupInfo != null && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) dismiss();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && showing) {
            if (event.getAction() == KeyEvent.ACTION_UP && !onBackPressed()
                    && popupInfo != null && Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
