/*
 * Collects a written reason and up to four images for reporting a video, then submits them. Each
 * batch of picked images starts uploading as soon as it is chosen, with one request per image.
 * Every returned URL is kept both in a list and in a map keyed by its image, so deleting an image
 * can also drop its URL. pendingUploads counts requests still in flight, and the submit button
 * refuses to send while it is above zero. The report sends the reason, the comma-joined URLs, the
 * category from the "data" extra and the "videoId" extra.
 */
package com.sytevio.yydj.ui.circle_activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.ReportListItemModel;
import com.sytevio.yydj.http.model.UpImageModel;
import com.sytevio.yydj.ui.adapter.GridImageAdapter;
import com.sytevio.yydj.view.FullyGridLayoutManager;
import com.sytevio.yydj.view.pictures.SelectPictureUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.utils.MediaUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.ProgressResponseCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频举报：填写原因、上传图片并提交
 */
public class VideoReportActivity extends BaseActivity {

    @BindView(R.id.title)
    NormalTitleBar title;

    @BindView(R.id.input_reason)
    EditText inputReason;

    @BindView(R.id.save)
    AppCompatButton save;

    @BindView(R.id.jubao_title)
    TextView jubaoTitle;

    @BindView(R.id.jubao_title_tip)
    TextView jubaoTitleTip;

    @BindView(R.id.jubao_rv)
    RecyclerView jubaoRv;

    /**
     * Shows selectedMedia as a 4-column grid with an add tile while fewer than selectMax images
     * are present.
     */
    private GridImageAdapter imageAdapter;
    private final List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * Updated on every edit. It stays null if the field is never touched, and it is sent as it
     * stands.
     */
    private String reportContent;
    /**
     * Filled in the order uploads succeed, which can differ from the grid order.
     */
    private List<String> uploadedUrls = new ArrayList<>();
    /**
     * Lets a deleted image's URL be found and removed from uploadedUrls.
     */
    private final Map<LocalMedia, String> uploadedUrlMap = new HashMap<>();
    /**
     * Raised when a request starts and lowered in both its success and error callbacks.
     */
    private int pendingUploads;
    private ReportListItemModel reportItem;
    private String videoId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        title.setTitleText("视频举报").setOnBackFinish(this);
        SelectPictureUtils.getInstance().init(this, this, false);

        // Both extras are read once. reportItem is dereferenced straight away, so the "data" extra
        // must be present.
        reportItem = (ReportListItemModel) getIntent().getSerializableExtra("data");
        videoId = getIntent().getStringExtra("videoId");

        jubaoTitle.setText(reportItem.getName());
        jubaoTitleTip.setText(reportItem.getName());

        inputReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                reportContent = editable.toString();
            }
        });

        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        jubaoRv.setLayoutManager(manager);

        imageAdapter = new GridImageAdapter(this, selectedMedia);
        // Matches the 4 used in onAddClick's picker limit.
        imageAdapter.setSelectMax(4);
        jubaoRv.setAdapter(imageAdapter);

        initListener();
    }

    private void initListener() {
        imageAdapter.setOnItemActionListener(new GridImageAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(View v, int position) {
                SelectPictureUtils.getInstance().openPreview(position, jubaoRv, imageAdapter.getData(), new ExternalPreviewListener());
            }

            @Override
            public void onAddClick() {
                // The picker is capped at the slots left. Example: with 1 image shown, at most 3
                // more can be picked.
                SelectPictureUtils.getInstance().openPictureSelected(4 - imageAdapter.getData().size()).setOnSelectMoreResults(new SelectPictureUtils.OnSelectMoreResults() {
                    @Override
                    public void onMoreResults(ArrayList<LocalMedia> medias) {
                        uploadMedia(medias);
                    }
                });
            }

            @Override
            public void onItemDelete(int position) {
                // Routed through the preview listener so a grid delete also drops the image's
                // uploaded URL.
                new ExternalPreviewListener().onPreviewDelete(position);
            }
        });
    }

    @OnClick(R.id.save)
    public void onClick() {
        submitReport();
    }

    /**
     * 上传举报图片
     *
     * @param medias 选中的图片
     */
    private void uploadMedia(ArrayList<LocalMedia> medias) {
        for (LocalMedia media : medias) {
            // Fills in width and height from the file when the picker gave zero, reading image or
            // video size by MIME type. Other types keep zero.
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(this, media.getPath());
                    media.setWidth(imageExtraInfo.getWidth());
                    media.setHeight(imageExtraInfo.getHeight());
                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(this, media.getPath());
                    media.setWidth(videoExtraInfo.getWidth());
                    media.setHeight(videoExtraInfo.getHeight());
                }
            }

            // The upload sends the compressed file, so each selected item needs a compress path.
            File file = new File(media.getCompressPath());
            // Counted before the request starts, so a submit tapped before any callback still
            // waits.
            pendingUploads++;
            EasyHttp.post("/autha/upload")
                    .params("file", file, file.getName(), new ProgressResponseCallBack() {
                        @Override
                        public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {
                        }
                    })
                    .execute(new SimpleCallBack<UpImageModel>() {
                        @Override
                        public void onError(ApiException e) {
                            pendingUploads--;
                            // Looked up by identity at failure time, because earlier deletions may
                            // have shifted positions. If the image was already removed, nothing
                            // changes.
                            int index = imageAdapter.getData().indexOf(media);
                            if (index >= 0) {
                                imageAdapter.remove(index);
                                imageAdapter.notifyItemRemoved(index);
                            }
                            showShortToast("图片上传失败");
                        }

                        @Override
                        public void onSuccess(UpImageModel result) {
                            // Only successful uploads add a URL. Failed images are removed from
                            // the list instead.
                            pendingUploads--;
                            String url = result.getUrl();
                            uploadedUrls.add(url);
                            uploadedUrlMap.put(media, url);
                        }
                    });
        }

        // Queued once after all requests have only been started, so the grid shows the images
        // before their uploads finish.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //刷新图片列表
                int initialSize = imageAdapter.getData().size();
                // When the shown items plus the new batch fill selectMax, one extra row is removed
                // for the add tile. For example, 0 shown and 4 picked removes 1 row and then inserts 4.
                boolean isAddHasShow = initialSize + medias.size() == imageAdapter.getSelectMax();
                initialSize = isAddHasShow ? initialSize + 1 : initialSize;
                imageAdapter.notifyItemRangeRemoved(0, initialSize);

                // The new batch is appended, and the whole list is then announced as inserted from
                // position 0.
                imageAdapter.getData().addAll(medias);
                imageAdapter.notifyItemRangeInserted(0, imageAdapter.getData().size());
            }
        });
    }

    private class ExternalPreviewListener implements OnExternalPreviewEventListener {
        @Override
        public void onPreviewDelete(int position) {
            // map.remove gives the image's URL, or null if it has none. The first equal entry in
            // uploadedUrls is then dropped before the image leaves the grid.
            uploadedUrls.remove(uploadedUrlMap.remove(imageAdapter.getData().get(position)));
            imageAdapter.remove(position);
            imageAdapter.notifyItemRemoved(position);
        }

        @Override
        public boolean onLongPressDownload(Context context, LocalMedia media) {
            return false;
        }
    }

    /**
     * 提交视频举报
     */
    private void submitReport() {
        // Blocks sending while any upload callback is still outstanding.
        if (pendingUploads > 0) {
            showShortToast("图片上传中，请稍候");
            return;
        }
        // Stays empty when no URL exists. Otherwise, for example, ["a","b"] builds "a,b," and the
        // trailing comma is cut to give "a,b".
        String thumbs = "";
        if (uploadedUrls.size() > 0) {
            StringBuffer pics = new StringBuffer();
            for (int i = 0; i < uploadedUrls.size(); i++) {
                pics.append(uploadedUrls.get(i) + ",");
            }
            thumbs = pics.toString();
            thumbs = thumbs.substring(0, thumbs.length() - 1);
        }

        // The category id goes to the server as a string.
        String reportItemId = "" + reportItem.getId();

        EasyHttp.post("/autha/report")
                .upJson(
                        "content", reportContent,
                        "pics", thumbs,
                        "yyMemberVideoReportClassId", reportItemId,
                        "yyVideoId", videoId)
                .execute(new SimpleCallBack<Void>() {
                    @Override
                    public void onError(ApiException t) {
                        showShortToast("举报失败");
                    }

                    @Override
                    public void onSuccess(Void response) {
                        showShortToast("举报成功");
                        // The caller gets RESULT_OK only on success. On error the screen stays
                        // open so the user can retry.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

}
