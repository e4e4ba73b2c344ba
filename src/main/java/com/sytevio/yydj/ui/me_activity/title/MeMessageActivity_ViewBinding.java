/*
 * Connects the eight view fields of MeMessageActivity to the views with matching ids and routes
 * clicks on four views to its onClick. Each lookup requires the view to exist with the expected
 * type. The four clickable views are also kept in fields of this binding, so that unbind can
 * detach their listeners after it clears the activity's fields.
 */
package com.sytevio.yydj.ui.me_activity.title;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.sytevio.yydj.view.CircleImageView;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class MeMessageActivity_ViewBinding implements Unbinder {
  private MeMessageActivity target;

  /**
   * Clickable views are held here, apart from the activity, so their listeners can still be
   * removed after the activity's fields are nulled.
   */
  private View viewChangeUserBirth;

  private View viewChangeUserIcon;

  private View viewSave;

  private View viewPreviewUserIcon;

  @UiThread
  public MeMessageActivity_ViewBinding(MeMessageActivity target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeMessageActivity_ViewBinding(final MeMessageActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    target.changeUserName = Utils.findRequiredViewAsType(source, R.id.change_user_name, "field 'changeUserName'", EditText.class);
    target.changeUserSex = Utils.findRequiredViewAsType(source, R.id.change_user_sex, "field 'changeUserSex'", RadioGroup.class);
    // The view is looked up once and serves both as the changeUserBirth field and as a click
    // source, which is why the lookup message names both.
    view = Utils.findRequiredView(source, R.id.change_user_birth, "field 'changeUserBirth' and method 'onClick'");
    target.changeUserBirth = Utils.castView(view, R.id.change_user_birth, "field 'changeUserBirth'", TextView.class);
    viewChangeUserBirth = view;
    // The debouncing listener suppresses rapid repeat clicks and passes the view to
    // target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.changeUserSign = Utils.findRequiredViewAsType(source, R.id.change_user_sign, "field 'changeUserSign'", EditText.class);
    target.changeUserSignNum = Utils.findRequiredViewAsType(source, R.id.change_user_sign_num, "field 'changeUserSignNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", AppCompatButton.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.preview_user_icon, "field 'previewUserIcon' and method 'onClick'");
    target.previewUserIcon = Utils.castView(view, R.id.preview_user_icon, "field 'previewUserIcon'", CircleImageView.class);
    viewPreviewUserIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // change_user_icon has no field on the activity, so this view is kept only for its click
    // listener.
    view = Utils.findRequiredView(source, R.id.change_user_icon, "method 'onClick'");
    viewChangeUserIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeMessageActivity target = this.target;
    // A second unbind throws instead of passing silently; the target reference is cleared first to
    // mark the binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.changeUserName = null;
    target.changeUserSex = null;
    target.changeUserBirth = null;
    target.changeUserSign = null;
    target.changeUserSignNum = null;
    target.save = null;
    target.previewUserIcon = null;

    // Listeners are removed from the views themselves so they no longer call into the activity
    // after unbinding.
    viewChangeUserBirth.setOnClickListener(null);
    viewChangeUserBirth = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewPreviewUserIcon.setOnClickListener(null);
    viewPreviewUserIcon = null;
    viewChangeUserIcon.setOnClickListener(null);
    viewChangeUserIcon = null;
  }
}
