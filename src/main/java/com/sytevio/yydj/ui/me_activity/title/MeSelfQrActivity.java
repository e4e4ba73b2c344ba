/*
 * Shows the signed-in user's QR code. initView reads the current user, then a background task
 * renders the user's uid as a 300dp black-on-white QR code with a logo in its centre, and the
 * callback puts the bitmap into the image view. The logo is the user's avatar, loaded through
 * Glide as a 100x100 circle-cropped bitmap, or a bundled default icon when the avatar URL is
 * empty. The progress dialog opened inside the task is closed both in the catch block and in the
 * result callback.
 */
package com.sytevio.yydj.ui.me_activity.title;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import cn.yydj.qrcode.zxing.QRCodeEncoder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.User;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.ThreadUtils;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

import java.util.concurrent.ExecutionException;

import location.UserManager;

public class MeSelfQrActivity extends BaseActivity {

    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.me_img)
    ImageView meImg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_me_self_qr;    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        title.setTitleText("\u4e2a\u4eba\u4e8c\u7ef4\u7801")
                .setOnBackFinish(this);
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            final String uid = user.getUid();
            // The uid is captured as a final local so the anonymous task can use it. QR encoding
            // and the blocking avatar fetch both run off the UI thread, and whatever the task
            // returns is handed to the callback.
            ThreadUtils.runAsync(new ThreadUtils.Task<Bitmap>() {
                @Override
                public Bitmap doInBackground() {
                    startProgressDialog();
                    try {
                        Bitmap logo;
                        if (TextUtils.isEmpty(user.getAvatar())) {
                            logo = BitmapFactory.decodeResource(getResources(), R.mipmap.comm_user_icon);
                            return QRCodeEncoder.encodeWithLogo(uid, DensityUtils.dpToPx(MeSelfQrActivity.this, 300.0F), Color.BLACK, Color.WHITE, logo);
                        }
                        // submit().get() blocks this worker thread until Glide has fetched and
                        // decoded the avatar. A failed load surfaces as ExecutionException, which
                        // the catch below handles.
                        logo = Glide.with(MeSelfQrActivity.this).asBitmap().load(user.getAvatar()).apply(new RequestOptions().override(100, 100).circleCrop()).submit().get();
                        // With an avatar present but an empty uid, no code is encoded and
                        // execution falls through to return null.
                        if (!TextUtils.isEmpty(uid)) {
                            return QRCodeEncoder.encodeWithLogo(uid, DensityUtils.dpToPx(MeSelfQrActivity.this, 300.0F), Color.BLACK, Color.WHITE, logo);
                        }
                    } catch (ExecutionException | InterruptedException e) {
                        stopProgressDialog();
                        showShortToast("\u5934\u50cf\u89e3\u6790\u5931\u8d25");
                    }
                    // Reached after the catch or when the uid is empty. The callback still runs
                    // with null, so the image view is given a null bitmap.
                    return null;
                }
            }, new ThreadUtils.Callback<Bitmap>() {
                @Override
                public void onResult(Bitmap result) {
                    stopProgressDialog();
                    meImg.setImageBitmap(result);
                }
            });
        }else{
            showShortToast("\u7528\u6237\u4fe1\u606f\u83b7\u53d6\u5931\u8d25");
        }

    }
}
