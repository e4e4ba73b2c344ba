/*
 * Wraps the PictureSelector library behind one shared instance that opens an image picker or an
 * external preview and hands picked media back through two optional listeners. init must run
 * first: it stores the context and activity, then builds the image engine, the UI style and a
 * result launcher registered on that activity, which openPictureSelected and openPreview reuse. A
 * lifecycle observer drops the activity and launcher once that activity is destroyed, and drops
 * the context too when it is the same object. Selection results arrive in the launcher callback,
 * which passes the first item to one listener and the whole list to the other.
 */
package com.sytevio.yydj.view.pictures;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.gilde.ImageCompressEngine;
import com.sytevio.yydj.common_utils.gilde.ImageCropEngine;
import com.sytevio.yydj.common_utils.gilde.ImageLoaderEngine;
import com.sytevio.yydj.common_utils.gilde.MediaEditInterceptor;
import com.sytevio.yydj.common_utils.gilde.MediaSandboxFileEngine;
import com.sytevio.yydj.common_utils.gilde.SelectLimitTipsListener;
import com.sytevio.yydj.common_utils.permission.PermissionDeniedHandler;
import com.sytevio.yydj.common_utils.permission.PermissionDescriptionListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnQueryFilterListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.DensityUtil;
import com.luck.picture.lib.utils.MediaUtils;
import com.luck.picture.lib.utils.PictureFileUtils;

import java.util.ArrayList;

/**
 * All state lives in the single instance from getInstance, so each init replaces the activity,
 * context, crop flag, style and launcher used by every later call.
 */
public class SelectPictureUtils {
    /**
     * Both listeners may be set at once, and each non-null one is notified on the same successful
     * result. They are not cleared when the activity is destroyed, so they stay until replaced.
     */
    private OnSelectResults onSelectResults;
    private OnSelectMoreResults onSelectMoreResults;
    /**
     * Owner of launcherResult; releaseActivity compares against it by identity, so only this
     * activity's destruction clears it.
     */
    private ComponentActivity activity;
    private ActivityResultLauncher<Intent> launcherResult;
    /**
     * Source of the strings, colors and sizes read in initPictureOptions and of the
     * PictureSelector builders; it may be a different object than activity.
     */
    private Context context;
    private PictureSelectorStyle selectorStyle;
    /**
     * Never reassigned in this class, so the selector and the preview always get the same language
     * value.
     */
    private int language = -2;
    private boolean isCrop;
    /**
     * Never reassigned in this class, so the gallery always opens for images and the zoom check in
     * openPreview always passes.
     */
    private int chooseMode = SelectMimeType.ofImage();
    private ImageLoaderEngine imageEngine;

    /**
     * volatile makes the instance published inside the synchronized block visible, fully
     * constructed, to threads that read it in the unlocked first check.
     */
    private static volatile SelectPictureUtils sInstance;

    public static SelectPictureUtils getInstance() {
        if (null == sInstance) {
            synchronized (SelectPictureUtils.class) {
                // Checked again under the lock because another thread may have created the
                // instance between the first check and taking the lock.
                if (null == sInstance) {
                    sInstance = new SelectPictureUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * Must be called before openPictureSelected or openPreview, since both read the context,
     * style, engine and launcher set up here. It registers an activity result launcher, which
     * AndroidX allows only before the activity reaches STARTED. Each call registers a new launcher
     * and adds another lifecycle observer.
     */
    public SelectPictureUtils init(Context context, ComponentActivity activity, boolean isCrop) {
        this.context = context;
        this.activity = activity;
        this.isCrop = isCrop;
        // Runs after context and activity are assigned, because building the style reads resources
        // through context and the launcher is registered on activity.
        initPictureOptions();
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Passes the activity given to this init call, not the current field, so
                    // releaseActivity can tell whether it is still the active one.
                    releaseActivity(activity);
                }
            }
        });
        return this;
    }

    private void releaseActivity(ComponentActivity destroyed) {
        // If init has since been called with another activity, nothing is cleared; for example,
        // destroying activity A after init(B) leaves B and its launcher in place.
        if (this.activity != destroyed) {
            return;
        }
        this.activity = null;
        this.launcherResult = null;
        // The context is dropped only when it is the very activity being destroyed; a separate
        // context object passed to init is kept.
        if (this.context == destroyed) {
            this.context = null;
        }
    }

    /**
     * 初始化
     */
    public void initPictureOptions() {
        // Every call creates a fresh engine, style and launcher that replace those from an earlier
        // init.
        imageEngine = ImageLoaderEngine.createEngine();//图片加载引擎
        selectorStyle = new PictureSelectorStyle();//样式
        launcherResult = createActivityResultLauncher();//回调
        // 相册主样式
        SelectMainStyle mainStyle = new SelectMainStyle();
        mainStyle.setSelectNumberStyle(true);
        mainStyle.setPreviewSelectNumberStyle(false);
        mainStyle.setPreviewDisplaySelectGallery(true);
        mainStyle.setSelectBackground(R.drawable.ps_default_num_selector);
        mainStyle.setPreviewSelectBackground(R.drawable.ps_preview_checkbox_selector);
        mainStyle.setSelectNormalBackgroundResources(R.drawable.ps_select_complete_normal_bg);
        mainStyle.setSelectNormalTextColor(ContextCompat.getColor(context, R.color.ps_color_53575e));
        mainStyle.setSelectNormalText(context.getString(R.string.ps_send));
        mainStyle.setAdapterPreviewGalleryBackgroundResource(R.drawable.ps_preview_gallery_bg);
        mainStyle.setAdapterPreviewGalleryItemSize(DensityUtil.dip2px(context, 52));
        mainStyle.setPreviewSelectText(context.getString(R.string.ps_select));
        mainStyle.setPreviewSelectTextSize(14);
        mainStyle.setPreviewSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_white));
        mainStyle.setPreviewSelectMarginRight(DensityUtil.dip2px(context, 6));
        mainStyle.setSelectBackgroundResources(R.drawable.ps_select_complete_bg);
        mainStyle.setSelectText(context.getString(R.string.ps_send_num));
        mainStyle.setSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_white));
        mainStyle.setMainListBackgroundColor(ContextCompat.getColor(context, R.color.ps_color_black));
        mainStyle.setCompleteSelectRelativeTop(true);
        mainStyle.setPreviewSelectRelativeBottom(true);
        mainStyle.setAdapterItemIncludeEdge(false);
        // 头部TitleBar 样式
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setHideCancelButton(true);
        titleBarStyle.setAlbumTitleRelativeLeft(true);
        titleBarStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_bg);
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow);
        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back);
        // 底部NavBar 样式
        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(ContextCompat.getColor(context, R.color.ps_color_half_grey));
        bottomNavBarStyle.setBottomPreviewNormalText(context.getString(R.string.ps_preview));
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(context, R.color.ps_color_9b));
        bottomNavBarStyle.setBottomPreviewNormalTextSize(16);
        bottomNavBarStyle.setCompleteCountTips(false);
        bottomNavBarStyle.setBottomPreviewSelectText(context.getString(R.string.ps_preview_num));
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_white));
        // The three sub-styles are attached to selectorStyle, which the selector, the preview, and
        // the crop and edit engines all share.
        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setBottomBarStyle(bottomNavBarStyle);
        selectorStyle.setSelectMainStyle(mainStyle);
    }

    /**
     * 回调结果
     */
    private ActivityResultLauncher<Intent> createActivityResultLauncher() {
        // The launcher is tied to activity; openPictureSelected hands it to forResult, so the
        // picker's result comes back to this callback.
        return activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                int resultCode = result.getResultCode();
                // Any result code but RESULT_OK notifies no listener.
                if (resultCode == Activity.RESULT_OK) {
                    //图片选择
                    ArrayList<LocalMedia> LocalMedias = PictureSelector.obtainSelectorList(result.getData());
                    // The single-result listener gets only the first entry of the returned list,
                    // even when several items were picked.
                    if (null != onSelectResults) {
                        onSelectResults.onResults(LocalMedias.get(0));
                    }
                    // The multi-result listener gets the whole list as returned by
                    // obtainSelectorList.
                    if (null != onSelectMoreResults) {
                        onSelectMoreResults.onMoreResults(LocalMedias);
                    }
                }
            }
        });
    }


    /**
     * 打开图片选择器
     */
    public SelectPictureUtils openPictureSelected(int selectNum) {
        // Starts empty, so the picker opens with nothing preselected on every call.
        ArrayList<LocalMedia> selectedData = new ArrayList<>();//需要事先选择的图片
        // Builds a fresh selector on context each time, using the shared style and engine, and
        // sends its result to the launcher registered in init.
        PictureSelector
                .create(context)
                .openGallery(chooseMode)//选择类型
                .setSelectorUIStyle(selectorStyle)//相册UI主题
                .setImageEngine(imageEngine)//图片加载引擎
                .setVideoPlayerEngine(null)//视频引擎
                .setCropEngine(isCrop ? new ImageCropEngine(context, selectorStyle) : null)//裁剪
                .setCompressEngine(new ImageCompressEngine())//压缩
                .setSandboxFileEngine(new MediaSandboxFileEngine())//沙盒目录文件输出
                .setSelectLimitTipsListener(new SelectLimitTipsListener())//选择数量达到上限的提示
                .setEditMediaInterceptListener(new MediaEditInterceptor(context, selectorStyle))//预览界面编辑拦截
                .setPermissionDescriptionListener(new PermissionDescriptionListener())//你可以自定义申请权限的描述
                .setPermissionDeniedListener(new PermissionDeniedHandler())//你可以自定义管理权限申请失败处理
                .isPageSyncAlbumCount(true)//根据相册名同步相册的资源数量
                .setQueryFilterListener(new OnQueryFilterListener() {
                    @Override
                    public boolean onFilter(LocalMedia LocalMedia) {
                        //不过滤
                        return false;
                    }
                })
                .setSelectionMode(2)//选择模式：多选
                .setLanguage(language)//国际化
                .isDisplayTimeAxis(false)//时间轴效果
                .isOnlyObtainSandboxDir(false)//只获取沙盒目录下的资源
                .isPageStrategy(true)//使用分页模式
                .isOriginalControl(false)//是否显示原图控制按钮
                .isDisplayCamera(true)//显示相机
                .isOpenClickSound(false)//是否开启点击声音
                .setSkipCropMimeType(PictureMimeType.ofGIF(), PictureMimeType.ofWEBP())//过滤裁剪的图片类型
                .isFastSlidingSelect(true)//滑动选择
                .isWithSelectVideoImage(false)//视频和图片不能同时选择
                .isPreviewFullScreenMode(true)//启动预览全屏模式
                .isPreviewZoomEffect(true)//预览缩放效果
                .isPreviewImage(true)//是否可预览图片
                .isPreviewVideo(false)//是否可预览视频
                .isPreviewAudio(false)//是否可预览音频
                .isMaxSelectEnabledMask(true)//显示达到最大选择数量时的遮罩
                .isDirectReturnSingle(false)//单选模式下直接返回
                .setMaxSelectNum(selectNum)//最大图片选择数量
                .setMaxVideoSelectNum(0)//视频最大选择数量
                .setRecyclerAnimationMode(animationMode)//设置列表的动画效果
                .isGif(false)//显示gif图片
                .setSelectedData(selectedData)//传递已选中的图片集合
                .forResult(launcherResult);//通过launcherResult获取返回值
        // Returns the same instance so calls can be chained.
        return this;
    }

    //设置动画
    private int animationMode = -1;

    /**
     * 打开预览
     *
     * @param position                       预览起始位置
     * @param recyclerView                   列表
     * @param selectedData                   预览数据
     * @param onExternalPreviewEventListener 预览事件回调
     */
    public void openPreview(int position, RecyclerView recyclerView, ArrayList<LocalMedia> selectedData, OnExternalPreviewEventListener onExternalPreviewEventListener) {
        // Opens the library preview at position within selectedData, reusing the engine, style and
        // language from init; recyclerView is passed together with the zoom flag.
        PictureSelector.create(context)
                .openPreview()
                .setImageEngine(imageEngine)
                .setSelectorUIStyle(selectorStyle)
                .setLanguage(language)
                .isPreviewFullScreenMode(true)
                .isPreviewZoomEffect(chooseMode != SelectMimeType.ofAudio(), recyclerView)
                .setExternalPreviewEventListener(onExternalPreviewEventListener)
                .startActivityPreview(position, true, selectedData);
    }


    //设置返回值
    public void setOnSelectMoreResults(OnSelectMoreResults onSelectMoreResults) {
        // Replaces any earlier listener; passing null stops delivery of the full list.
        this.onSelectMoreResults = onSelectMoreResults;
    }

    public void setOnSelectResults(OnSelectResults onSelectResults) {
        this.onSelectResults = onSelectResults;
    }

    /**
     * Receives one item, the first of each successful selection.
     */
    public interface OnSelectResults {
        void onResults(LocalMedia result);
    }

    /**
     * Receives every item of each successful selection.
     */
    public interface OnSelectMoreResults {
        void onMoreResults(ArrayList<LocalMedia> result);
    }

    /**
     * 解析选中结果
     *
     * @param result 选中的资源
     */
    private void analyticalSelectResults(ArrayList<LocalMedia> result) {
        // Changes the items in place; only entries with a zero width or height and an image MIME
        // type get their size filled in.
        for (LocalMedia LocalMedia : result) {
            if (LocalMedia.getWidth() == 0 || LocalMedia.getHeight() == 0) {
                if (PictureMimeType.isHasImage(LocalMedia.getMimeType())) {
                    // Reads the real dimensions from the file at getPath through context, so
                    // context must still be set when this runs.
                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(context, LocalMedia.getPath());
                    LocalMedia.setWidth(imageExtraInfo.getWidth());
                    LocalMedia.setHeight(imageExtraInfo.getHeight());
                }
            }
            new StringBuilder().append("文件大小: ").append(PictureFileUtils.formatAccurateUnitFileSize(LocalMedia.getSize()));
        }
    }
}
