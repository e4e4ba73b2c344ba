/*
 * Encodes the text typed into qrInput as a QR bitmap with a logo in its center and shows it in
 * qrImage, and can decode whatever image qrImage holds back to text, shown in a toast. Clicks on
 * both buttons arrive at onClick, which picks the action by view id.
 */
package com.sytevio.yydj.ui.qrscan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.yydj.qrcode.zxing.QRCodeDecoder;
import cn.yydj.qrcode.zxing.QRCodeEncoder;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.DisplayUtil;

public class QrGenerateActivity extends BaseActivity {

    @BindView(R.id.qr_input)
    EditText qrInput;
    @BindView(R.id.qr_generate)
    Button qrButton;
    @BindView(R.id.qr_image)
    ImageView qrImage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qr_gen;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.qr_generate, R.id.qr_decode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qr_generate:
                String content = qrInput.getText().toString();
                // Empty input does nothing, so any earlier image stays on screen.
                if (!TextUtils.isEmpty(content)) {
                    Bitmap sizeLogo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_care_selected);
                    // The side length is 150 dp converted to pixels for the screen density, drawn
                    // black on white, with the decoded resource bitmap as the center logo.
                    Bitmap bitmap = QRCodeEncoder.encodeWithLogo(content,
                            DisplayUtil.dp2px(this, 150),
                            0xFF000000, 0xFFFFFFFF, sizeLogo);
                    qrImage.setImageBitmap(bitmap);
                }
                break;
            case R.id.qr_decode:
                decodeChineseWithLogo(qrImage);
                break;
            default:
                break;
        }
    }

    /**
     * 解析中间带logo照片的二维码
     */
    public void decodeChineseWithLogo(View view) {
        // Before anything has been generated there is no drawable, and the same failure text as a
        // failed decode is shown.
        if (qrImage.getDrawable() != null) {
            // The image is only ever set with setImageBitmap, which stores a BitmapDrawable, and
            // this cast relies on that.
            Bitmap bitmap = ((BitmapDrawable) qrImage.getDrawable()).getBitmap();
            decodeAndToast(bitmap, "解析二维码失败");
        } else {
            Toast.makeText(this, "解析二维码失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void decodeAndToast(Bitmap bitmap, String errMsg) {
        String result = QRCodeDecoder.decode(bitmap);
        // A null or empty decoder result counts as failure and shows errMsg instead.
        if (TextUtils.isEmpty(result)) {
            Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
        }
    }
}
