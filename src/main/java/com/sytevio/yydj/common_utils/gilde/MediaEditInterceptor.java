package com.sytevio.yydj.common_utils.gilde;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnMediaEditInterceptListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.io.IOException;

/**
 * The preview screen's "edit" button: crops the shown image the way ImageCropEngine does and gives
 * the result back to the preview as an edit result.
 */
public class MediaEditInterceptor implements OnMediaEditInterceptListener {
    private final Context context;
    private final PictureSelectorStyle selectorStyle;

    public MediaEditInterceptor(Context context, PictureSelectorStyle selectorStyle) {
        this.context = context;
        this.selectorStyle = selectorStyle;
    }

    @Override
    public void onStartMediaEdit(Fragment fragment, LocalMedia currentLocalMedia, int requestCode) {
        String path = currentLocalMedia.getAvailablePath();
        Uri src = PictureMimeType.isContent(path) || PictureMimeType.isHasHttp(path) ? Uri.parse(path) : Uri.fromFile(new File(path));
        File out = new File(fragment.requireContext().getCacheDir(), "edit_" + DateUtils.getCreateFileName() + ".jpg");
        Uri dest = Uri.fromFile(out);
        Intent data = new Intent();
        try {
            int side = ImageCropEngine.cropSquare(fragment.requireContext(), src, dest);
            data.putExtra(MediaStore.EXTRA_OUTPUT, dest);
            data.putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, side);
            data.putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, side);
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, data);
        } catch (IOException e) {
            data.putExtra(Crop.EXTRA_ERROR, e);
            fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, data);
        }
    }
}
