package com.sytevio.yydj.view.video;

import android.view.View;

import com.sytevio.yydj.http.model.CommVideoInfoModel;

/**
 * Taps on a video's controls (author head, follow, like, comment, share).
 */
public interface OnVideoControllerListener {
    void onHeadClick(CommVideoInfoModel videoInfo);

    void onHeadIsFocusedClick(View follow, CommVideoInfoModel videoInfo);

    void onLikeClick(CommVideoInfoModel videoInfo);

    void onCommentClick(CommVideoInfoModel videoInfo);

    void onShareClick(CommVideoInfoModel videoInfo);
}
