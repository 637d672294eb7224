/*
 * Runs a bottom-sheet style activity that adds a new wish or edits an existing one, with an
 * optional image. The user types a title and may take or pick one photo; permission checks go
 * through WishAddDialogPermissionsDispatcher before openCamera or openAlbum run. onActivityResult
 * records the chosen file in imageFile and imagePath. The upload button compresses that file,
 * uploads it with a cached token, and hands the returned URL to submitWish. A successful submit
 * posts a list-refresh event on EventBus and closes the screen. loadingDialog is shown when upload
 * starts and is dismissed on each failure callback and on a non-null submit response.
 */
package com.elneza.lovers.dialog;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elneza.lovers.R;
import com.elneza.lovers.application.LoversApplication;
import com.elneza.lovers.bean.EventBusMessage;
import com.elneza.lovers.network.RetrofitHelper;
import com.bumptech.glide.load.model.GlideUrl;
import com.elneza.lovers.utils.FileUtils;
import com.elneza.lovers.utils.JSONUtils;
import com.elneza.lovers.utils.KeyboardUtils;
import com.elneza.lovers.utils.MD5Utils;
import com.elneza.lovers.utils.QiniuUtils;
import com.elneza.lovers.utils.SPUtils;
import com.elneza.lovers.utils.ToastUtil;
import com.elneza.lovers.utils.Utils;
import com.elneza.lovers.utils.image.GlideEngine;
import com.elneza.lovers.widget.CameraChoosePopWindow;
import com.elneza.lovers.widget.dialog.LoadingDialog;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Supplies its layout, window setup and full-screen flag to BaseActivityDialog through the
 * overrides below; the view fields are assigned by WishAddDialog_ViewBinding and set back to null
 * by its unbind.
 */
public class WishAddDialog extends BaseActivityDialog {

    /**
     * Package-private so that WishAddDialog_ViewBinding, in the same package, can assign it.
     */
    EditText mWishAddEt;

    ImageView mWishImg;

    View mRootView;

    TextView mDialogTitleTv;

    /**
     * Set together with imagePath in onActivityResult; fetchUploadToken compresses this file, not
     * imagePath, once a token arrives.
     */
    private File imageFile;

    /**
     * Output path handed to the camera app; openCamera deletes the previous file before choosing a
     * new one, so only the latest capture stays in the cache.
     */
    private String cameraImagePath;

    /**
     * Set by copyToCache before the copy starts; null unless the copy succeeds, so a partial or
     * earlier copy is not used; onActivityResult still checks that the file exists before using it.
     */
    private String copiedImagePath;
    private CameraChoosePopWindow cameraPopWindow;
    /**
     * Constant-initialized finals, so the switch in onActivityResult can use them as case labels.
     */
    private final int requestAlbum = 1;
    private final int requestCamera = 2;
    private final int requestCrop = 3;
    /**
     * Cached after the first successful fetch, so later uploads from the same screen go straight
     * to compressAndUpload.
     */
    private String uploadToken;
    private String wishTitle;
    /**
     * Existing image URL from the intent; it is sent unchanged as img when the user submits
     * without picking a new image.
     */
    private String imageUrl;
    private String wishId;
    /**
     * Becomes non-empty only after a picked or captured file is confirmed to exist; onViewClick
     * uses it to choose between uploading and submitting directly.
     */
    private String imagePath;
    private LoadingDialog loadingDialog;
    private String dialogTitle;

    void openCamera() {

        if (cameraImagePath != null) {
            File file = new File(cameraImagePath);
            if (file.isFile()) {
                file.delete();
            }
        }

        // A millisecond timestamp gives each capture its own name in the cache directory, ending
        // in ".jpg".
        cameraImagePath = FileUtils.getFileCacheDir() + "/" + System.currentTimeMillis() + ".jpg";
        File file = new File(cameraImagePath);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // Below API 24 a plain file URI can still be given to the camera app.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            startActivityForResult(intent, requestCamera);
        } else {
            // From API 24 on, file:// URIs can't be handed to other apps, so register the file with the media store
            ContentValues contentValues = new ContentValues(1);
            // The "_data" column carries the absolute path, so the camera app writes to
            // cameraImagePath, which onActivityResult reads back under requestCamera.
            contentValues.put("_data", file.getAbsolutePath());
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, requestCamera);
        }
    }

    /**
     * Opens a single-selection picker; the chosen path comes back in onActivityResult under
     * requestAlbum, in the "keyOfEasyPhotosResultPaths" list.
     */
    void openAlbum() {
        com.huantansheng.easyphotos.Builder.AlbumBuilder albumBuilder =
                com.huantansheng.easyphotos.EasyPhotos.createAlbum(this, false, GlideEngine.getInstance());
        albumBuilder
                .setFileProviderAuthority("com.leku.diary.fileProvider")
                .setCount(1)
                .setPictureCount(1)
                .start(requestAlbum);
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.close_button:
                finish();
                // Passing 0 for both animations closes the screen without a transition.
                overridePendingTransition(0, 0);
                break;

            // The loading dialog is shown before anything else. Without a new image, the wish is
            // submitted with the image it came with, or an empty img. With an image but no token,
            // the token fetch continues into compressAndUpload.
            case R.id.upload_button: {
                loadingDialog = new LoadingDialog();
                loadingDialog.setMessage("正在上传");
                loadingDialog.show(getSupportFragmentManager());

                if (!TextUtils.isEmpty(imagePath)) {
                    if (TextUtils.isEmpty(uploadToken)) {
                        // The token callback continues from imageFile, which onActivityResult
                        // always sets in the same step as imagePath.
                        fetchUploadToken();
                    } else {
                        compressAndUpload(imagePath);
                    }
                } else {
                    submitWish(TextUtils.isEmpty(imageUrl) ? "" : imageUrl);
                }
                break;
            }

            case R.id.camera_button:
                KeyboardUtils.hideKeyboard(this);
                // The first option goes to the camera permission check and the second to the album
                // check; the popup stays open until a pick succeeds, when onActivityResult
                // dismisses it.
                cameraPopWindow = new CameraChoosePopWindow(this, "拍照", "从相册选择", 0);
                cameraPopWindow.setClickListener(
                        new CameraChoosePopWindow.PopWindowClickListener() {

                    @Override
                    public void onFirstOptionClick(int type) {
                        WishAddDialogPermissionsDispatcher.checkCameraPermission(WishAddDialog.this);
                    }

                    @Override
                    public void onSecondOptionClick(int type) {
                        requestAlbumPermission(requestAlbum);
                    }

                    @Override
                    public void onOptionClick(int optionNumber, int position) {
                    }
                });
                cameraPopWindow.showAtBottom(mRootView);
                break;
        }
    }

    /**
     * Hands off to the dispatcher, which opens the album at once if storage permissions are held
     * and otherwise requests them.
     */
    private void requestAlbumPermission(int requestAlbum) {
        WishAddDialogPermissionsDispatcher.checkAlbumPermission(this);
    }

    /**
     * On failure the loading dialog is dismissed and a toast shown; on success the token is cached
     * and compression and upload begin from imageFile.
     */
    private void fetchUploadToken() {
        QiniuUtils.fetchToken(new QiniuUtils.TokenListener() {
            @Override
            public void onFailure() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtil.showToast("图片上传失败");
            }

            @Override
            public void onSuccess(String tokenStr) {
                uploadToken = tokenStr;
                if (imageFile != null) {
                    compressAndUpload(imageFile.getAbsolutePath());
                }
            }
        });
    }

    /**
     * A "wid" extra puts the dialog in edit mode, and submitWish sends it back as wid. An existing
     * image is displayed, and submitting without a new pick sends its URL back as img.
     */
    private void readIntentExtras() {
        if (getIntent() != null) {
            wishTitle = getIntent().getStringExtra("title");
            imageUrl = getIntent().getStringExtra("image");
            wishId = getIntent().getStringExtra("wid");
            dialogTitle = getIntent().getStringExtra("dialog_title");
            if (!TextUtils.isEmpty(wishTitle)) {
                mWishAddEt.setText(wishTitle);
                mWishAddEt.setSelection(wishTitle.length());
            }
            if (!TextUtils.isEmpty(imageUrl)) {
                Glide.with(this).load(new GlideUrl(imageUrl)).into(mWishImg);
            }
            if (!TextUtils.isEmpty(dialogTitle)) {
                mDialogTitleTv.setText(dialogTitle);
            }
        }
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_add_wish;
    }

    @Override
    public void initWindow() {

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // These writes and the size fields below are applied together by the setAttributes call at
        // the end.
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        getWindow().getAttributes().windowAnimations = R.style.bottomDialogAnim;
        params.width = LoversApplication.getScreenWidth();
        // The height is fixed at 525 dp converted to pixels, and the width spans the full screen.
        params.height = (int) Utils.dpToPx(525, this);
        getWindow().setAttributes(params);

        // Prefills the title, the image and the heading from the intent once the window is
        // configured.
        readIntentExtras();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case requestAlbum:
                if (resultCode == Activity.RESULT_OK) {
                    List<String> photos = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                    if (photos != null && photos.size() > 0) {
                        // The copy runs synchronously, so copiedImagePath is final by the next
                        // line: it is null if the source is missing or the copy threw.
                        copyToCache(photos.get(0));
                        if (copiedImagePath != null) {
                            File file = new File(copiedImagePath);
                            if (file.isFile()) {
                                imageFile = file;

                                if (imageFile != null) {
                                    cameraPopWindow.dismiss();
                                    imagePath = imageFile.getAbsolutePath();
                                    GlideEngine.getInstance().loadPhoto(this, imagePath, mWishImg);
                                }
                            }
                        }
                    }
                }
                break;

            case requestCamera:
                if (resultCode == Activity.RESULT_OK) {
                    if (cameraImagePath != null) {
                        File file = new File(cameraImagePath);
                        if (file.isFile()) {
                            imageFile = file;

                            if (imageFile != null) {
                                cameraPopWindow.dismiss();
                                imagePath = imageFile.getAbsolutePath();
                                GlideEngine.getInstance().loadNetworkImage(this, imagePath, mWishImg);
                            }
                        }
                    }
                }
                break;

            case requestCrop:
                if (resultCode == Activity.RESULT_OK) {
                    if (imageFile != null) {
                        cameraPopWindow.dismiss();
                        imagePath = imageFile.getAbsolutePath();
                        GlideEngine.getInstance().loadNetworkImage(this, imagePath, mWishImg);
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        // A grant under request code 11 re-runs the album permission check; the dispatcher below
        // then handles its own codes.
        if (requestCode == 11 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestAlbumPermission(requestAlbum);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher opens the camera or the album only when every requested permission was
        // granted.
        WishAddDialogPermissionsDispatcher.onPermissionResult(this, requestCode, grantResults);
    }

    /**
     * Luban compresses in the background into the cache directory; images under 100 KB are skipped
     * (ignoreBy counts kilobytes), and the predicate excludes empty paths and .gif files from
     * compression. Both the success and error callbacks upload a file and then call submitWish
     * with the returned URL.
     */
    private void compressAndUpload(String imagePath) {
        Luban.Builder builder = Luban.with(this);

        builder.load(new File(imagePath))
                .ignoreBy(100)
                .setTargetDir(Utils.getCacheDirectory(this))
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !TextUtils.isEmpty(path) &&
                                !path.toLowerCase().endsWith(".gif");
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Upload name: MD5 of user id + timestamp + platform
                        String preStr = SPUtils.getUserId()
                                + new SimpleDateFormat(
                                "yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())) + "android";
                        String fileName = MD5Utils.md5(preStr);
                        QiniuUtils.uploadPic(file,
                                fileName,
                                uploadToken,
                                new QiniuUtils.UploadPicListener() {
                                    @Override
                                    public void onFailure(ResponseInfo info) {
                                        if (loadingDialog != null) {
                                            loadingDialog.dismiss();
                                        }
                                        ToastUtil.showToast("图片上传失败");
                                    }

                                    @Override
                                    public void onSuccess(String upurl) {
                                        submitWish(upurl);
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Compression failed: upload the original file instead
                        String preStr = SPUtils.getUserId()
                                + new SimpleDateFormat(
                                "yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())) + "android";
                        String fileName = MD5Utils.md5(preStr);
                        // Uploads the uncompressed file given to this method.
                        QiniuUtils.uploadPic(new File(imagePath),
                                fileName,
                                uploadToken,
                                new QiniuUtils.UploadPicListener() {
                            @Override
                            public void onFailure(ResponseInfo info) {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                ToastUtil.showToast("图片上传失败");
                            }

                            @Override
                            public void onSuccess(String upurl) {
                                submitWish(upurl);
                            }
                        });
                    }
                });

        // launch only starts compression; the listener callbacks arrive later.
        builder.launch();

    }

    /**
     * Builds the JSON body at submit time, so the title is whatever the edit text holds then; wid
     * is sent only in edit mode, and img is an empty string when there is no image. The network
     * call runs on the io scheduler and the result is observed on the main thread.
     */
    private void submitWish(final String upurl) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(wishId)) {
            map.put("wid", wishId);
        }
        map.put("title", mWishAddEt.getText().toString());
        map.put("img", upurl);

        RequestBody params = JSONUtils.createRequestBody(map);

        RetrofitHelper.createWishService().editWish(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // Skips UI work if the screen is already closing when the response arrives.
                    if (isFinishing()) {
                        return;
                    }
                    if (entity != null) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // WISH_LIST_REFRESH lets subscribed screens reload the list before this
                        // one closes.
                        EventBus.getDefault().post(new EventBusMessage(EventBusMessage.WISH_LIST_REFRESH, ""));
                        finish();
                    }
                }, throwable -> {
                    if (isFinishing()) {
                        return;
                    }
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    ToastUtil.showToast("图片上传失败");
                });
    }

    // Copies the picked image into the app's cache directory
    private void copyToCache(String sourcePath) {
        // Cleared first so that a missing source or a thrown exception leaves null, and
        // onActivityResult then ignores the pick.
        copiedImagePath = null;
        try {
            File sourceFile = new File(sourcePath);
            if (sourceFile.exists()) {
                copiedImagePath = FileUtils.getFileCacheDir() + "/" + sourceFile.getName();
                FileUtils.copyFile(sourceFile, new File(copiedImagePath));
            }

        } catch (Exception e) {
            copiedImagePath = null;
            e.printStackTrace();
        }
    }
}
