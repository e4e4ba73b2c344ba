/*
 * Shows the web page named by the intent extras in a WebView, with a title bar and a progress bar,
 * and lets the page upload a file taken with the camera, chosen from the album or picked from any
 * document source. When the page asks for a file, the chrome client stores the page's callback in
 * filePathCallback and opens an action sheet. Each sheet item starts an activity for result under
 * its own request code. onActivityResult then routes the result to a handler that answers the
 * stored callback with a one-element Uri array or with null. The WebViewClient sends one URL
 * prefix to an external app when that app is installed, and keeps every other link inside this
 * WebView. Back presses step through the WebView history before the activity finishes.
 */
package com.sytevio.yydj.ui.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.sytevio.yydj.MyApplication;
import com.sytevio.yydj.R;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.FileUtils;
import com.jaydenxiao.common.commonwidget.ActionSheetDialog;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

import java.io.File;

/**
 * WebView浏览页面
 */
public class WebPageActivity extends BaseActivity {

    @BindView(R.id.web_title)
    NormalTitleBar mWebTitle;
    @BindView(R.id.webview)
    WebView mWebview;

    @BindView(R.id.web_progress)
    ProgressBar webProgress;
    /**
     * Target file of the current camera capture. openCamera sets it before launching the camera,
     * and handleCameraResult reads it when the camera returns.
     */
    private File photoFile;
    /**
     * Request codes passed to startActivityForResult; onActivityResult matches them to pick the
     * result handler.
     */
    private static final int REQUEST_CAMERA = 11;
    private static final int REQUEST_ALBUM = 12;
    private static final int REQUEST_UNUSED = 13;
    private static final int REQUEST_FILE = 14;
    private String jdPackageName = "com.jingdong.app.mall";
    /**
     * The page's pending chooser callback. The chrome client sets it, and the three result
     * handlers or the sheet's cancel button answer it. It is a raw type so it can hold either the
     * array callback or a wrapped single-Uri one.
     */
    public ValueCallback filePathCallback;

    /**
     * Static, so it can be applied to any WebView. It turns on JavaScript, DOM storage and
     * database storage, allows content and file access, and keeps JavaScript in file URLs away
     * from local files and other origins.
     */
    public static void configureWebSettings(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        // Text zoom is a percentage, so 100 renders page text at the page's own size.
        webSettings.setTextZoom(100);
        webSettings.setDomStorageEnabled(true);
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        // Together with the wide viewport, overview mode zooms out so the page's layout width fits
        // the WebView's width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        //是否可访问Content Provider的资源
        webSettings.setAllowContentAccess(true);
        //是否可访问本地文件
        webSettings.setAllowFileAccess(true);
        //是否允许通过file url加载的Javascript读取本地文件
        webSettings.setAllowFileAccessFromFileURLs(false);
        //是否允许通过file url加载的Javascript访问其他的源，包括其他的文件和http，https等其他的源
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        //设置支持缩放
        webSettings.setSupportZoom(true);
        //设置显示缩放按钮
        webSettings.setDisplayZoomControls(true);
        //支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //不保存密码
        webSettings.setSavePassword(false);
    }

    /**
     * getPackageInfo throws when the package name is unknown. Any exception is logged and reported
     * as not installed, so an absent package returns false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    //打开文件选择器
    private void openFilePicker() {
        // Allows any MIME type, limited to items that can be opened as a stream. The result comes
        // back under REQUEST_FILE.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_FILE);
    }

    /**
     * i is the result code. The data Uri is read only on RESULT_OK with a non-null intent. A
     * canceled picker, or one that returns no data, answers null and clears the field. Nothing
     * happens when no callback is pending.
     */
    private void handleFilePickerResult(int i, Intent intent) {
        Uri uri = null;
        if (filePathCallback != null) {
            if ((intent != null) && (i == Activity.RESULT_OK))
                uri = intent.getData();
            if (uri != null) {
                // FileUtils.getPath turns the content Uri into a path, which reaches the page as a file Uri.
                String path = FileUtils.getPath(this, uri);
                Uri imageUri = Uri.fromFile(new File(path));
                filePathCallback.onReceiveValue(new Uri[]{imageUri});
            } else {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        }
    }

    //选择action view
    private void showUploadPicker() {
        // Each item's listener calls its own launcher, so the position argument is not used.
        ActionSheetDialog sd = new ActionSheetDialog(this).builder();
        ActionSheetDialog sheetDialog = sd.addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int position) {
                openCamera();
            }
        }).addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int position) {
                openAlbum();
            }
        }).addSheetItem("文件", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int position) {
                openFilePicker();
            }
        }).setCancelable(false);
        sheetDialog.show();
        //cancel
        sheetDialog.setOnCancelClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                cancelFileCallback();
            }
        });
    }

    //拉起相册
    private void openAlbum() {
        //pick every image
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    //拉起相机
    private void openCamera() {
        // Photos go to a MyPictures folder under the app-specific external files directory, which
        // is created on first use.
        File pictureDir = new File(getExternalFilesDir(null), "/MyPictures");
        if (!pictureDir.exists()) {
            pictureDir.mkdirs();
        }
        // The name comes from the current time in milliseconds, so a value of 12345 gives
        // QA_RMP_12345.jpg and each capture gets a new file.
        photoFile = new File(pictureDir + File.separator + "QA_RMP_" + String.valueOf(System.currentTimeMillis()) + ".jpg");
        Intent secondIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The content Uri uses the package name as the FileProvider authority. The camera app
        // writes the image to it through EXTRA_OUTPUT, so the result intent carries no image and
        // handleCameraResult relies on photoFile.
        Uri photoURI = FileProvider.getUriForFile(this, this.getPackageName(), photoFile);
        grantUriPermission(getPackageName(), photoURI, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        grantUriPermission(getPackageName(), photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        secondIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        startActivityForResult(secondIntent, REQUEST_CAMERA);
    }

    /**
     * Same flow as the file picker handler. The album item's content Uri is turned into a path and
     * delivered as a file Uri, while a cancel or missing data answers null and clears the field.
     */
    private void handleAlbumResult(int i, Intent intent) {
        Uri uri = null;
        if (filePathCallback != null) {
            if ((intent != null) && (i == Activity.RESULT_OK))
                uri = intent.getData();
            if (uri != null) {
                String path = FileUtils.getPath(this, uri);
                Uri imageUri = Uri.fromFile(new File(path));
                filePathCallback.onReceiveValue(new Uri[]{imageUri});
            } else {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        }
    }

    /**
     * The camera returns no Uri. On RESULT_OK the file Uri of photoFile, saved by openCamera, is
     * delivered; otherwise null is sent and the field is cleared.
     */
    private void handleCameraResult(int i) {
        if (filePathCallback != null) {
            if (i == Activity.RESULT_OK) {
                Uri imageUri = Uri.fromFile(photoFile);
                filePathCallback.onReceiveValue(new Uri[]{imageUri});
            } else {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        }
    }

    private void goBackOrFinish() {
        // Walks back through the WebView history first, so the activity finishes only when there
        // is no earlier page.
        if (mWebview != null && mWebview.canGoBack()) {
            mWebview.goBack();
            return;
        }
        finish();
    }

    /**
     * Adapts a legacy single-Uri chooser callback so the result handlers can pass a Uri array.
     */
    private static ValueCallback<Uri[]> wrapLegacyCallback(final ValueCallback<Uri> callback) {
        return new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] uris) {
                // Passes the first element on, or null for a null or empty array. For example, an
                // array of a and b delivers a.
                callback.onReceiveValue(uris == null || uris.length == 0 ? null : uris[0]);
            }
        };
    }

    /**
     * Does nothing when no request is pending; otherwise it answers null and drops the callback so
     * a later request can set a new one.
     */
    private void cancelFileCallback() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webpage;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        String pageTitle, url;
        // Both values come from the extras "web_title" and "web_url", which the starting intent
        // must supply.
        pageTitle = getIntent().getStringExtra("web_title");
        url = getIntent().getStringExtra("web_url");
        this.mWebTitle.setTitleText(pageTitle)
                .setOnBackFinish(this);
        configureWebSettings(this.mWebview);
        this.mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String targetUrl) {
                // URLs with this prefix are opened by the app whose package is jdPackageName,
                // through ACTION_VIEW, when that app is installed. NEW_TASK is required because
                // the start goes through the application context rather than an activity. If the
                // app is missing, the default handling applies.
                if (targetUrl.startsWith("openapp.jdmobile")) {
                    if (isPackageInstalled(WebPageActivity.this, jdPackageName)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApplication.getAppContext().startActivity(intent);
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(webView, targetUrl);
                }
                // Returning false lets the WebView load file URLs itself.
                if (targetUrl.startsWith("file://")) {
                    return false;
                }
                // Every other URL is loaded into this same WebView and reported as handled, so
                // links do not open in another app.
                webView.loadUrl(targetUrl);
                return true;
            }
        });
        mWebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Shows the bar while loading; for example, 45 shows it at 45, and 100 hides it.
                if (newProgress < 100) {
                    webProgress.setVisibility(View.VISIBLE);
                    webProgress.setProgress(newProgress);
                } else {
                    webProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            // These overloads override nothing and match the single-Uri chooser signature. Each
            // opens the sheet and then stores a wrapped callback. The store happens before any
            // sheet click can be delivered on the UI thread, so the handlers see the new callback.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                showUploadPicker();
                filePathCallback = wrapLegacyCallback(valueCallback);

            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                showUploadPicker();
                filePathCallback = wrapLegacyCallback(valueCallback);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                showUploadPicker();
                filePathCallback = wrapLegacyCallback(valueCallback);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                showUploadPicker();
                // Returning true takes responsibility for answering valueCallback, which the
                // result handlers or the cancel button do.
                filePathCallback = valueCallback;
                return true;
            }
        });
        mWebview.loadUrl(url);
        mWebview.setInitialScale(10);
        noop();
    }

    private void noop() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes other than the three launchers' codes are ignored.
        switch (requestCode) {
            case (REQUEST_ALBUM):
                handleAlbumResult(resultCode, data);
                break;
            case (REQUEST_FILE):
                handleFilePickerResult(resultCode, data);
                break;
            case (REQUEST_CAMERA):
                handleCameraResult(resultCode);
                break;
            default:
        }
    }

    @Override
    public void onBackPressed() {
        goBackOrFinish();
    }
}
