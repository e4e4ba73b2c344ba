package com.sytevio.yydj.common_utils.gilde;

import android.content.Context;

import com.luck.picture.lib.config.SelectLimitType;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnSelectLimitTipsListener;
import com.luck.picture.lib.utils.ToastUtils;

/**
 * 选择数量达到上限的提示: tells how many pictures or videos may be picked at most; other limits keep
 * PictureSelector's own tips.
 */
public class SelectLimitTipsListener implements OnSelectLimitTipsListener {

    @Override
    public boolean onSelectLimitTips(Context context, LocalMedia media, SelectorConfig config, int limitType) {
        if (limitType == SelectLimitType.SELECT_MAX_SELECT_LIMIT) {
            ToastUtils.showToast(context, "最多只能选择" + config.maxSelectNum + "张图片");
            return true;
        }
        if (limitType == SelectLimitType.SELECT_MAX_VIDEO_SELECT_LIMIT) {
            ToastUtils.showToast(context, "最多只能选择" + config.maxVideoSelectNum + "个视频");
            return true;
        }
        return false;
    }
}
