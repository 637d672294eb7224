/*
 * Lets the user replace the home background: a bottom-anchored activity styled as a dialog shows
 * server backgrounds in a two-column grid, and the adapter's options open the camera or the album.
 * A chosen photo is copied to a cache file, cropped to the preferred aspect ratio, copied again
 * into the app cache, compressed, and uploaded to Qiniu storage with a token that is fetched once
 * and then cached. The returned URL is posted with updateHomeBackground. Fields carry state from
 * one activity result to the next, so each result handler depends on fields set by the step before
 * it. One loading dialog stays up from the token or compression step until the storage upload
 * answers.
 */
package com.elneza.lovers.dialog;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.elneza.lovers.R;
import com.elneza.lovers.adapter.HomeBgAdapter;
import com.elneza.lovers.application.LoversApplication;
import com.elneza.lovers.network.RetrofitHelper;
import com.elneza.lovers.network.entity.BaseDataEntity;
import com.elneza.lovers.network.entity.HomeBgListEntity;
import com.elneza.lovers.network.entity.MemBgInfo;
import com.elneza.lovers.utils.ToastUtil;
import com.elneza.lovers.utils.FileUtils;
import com.elneza.lovers.utils.JSONUtils;
import com.elneza.lovers.utils.MD5Utils;
import com.elneza.lovers.utils.QiniuUtils;
import com.elneza.lovers.utils.SPUtils;
import com.elneza.lovers.utils.Utils;
import com.elneza.lovers.utils.image.GlideEngine;
import com.elneza.lovers.widget.CameraChoosePopWindow;
import com.elneza.lovers.widget.dialog.LoadingDialog;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class BackgroundSelectDialog extends BaseActivityDialog {
    ImageView imgBgClose;
    RecyclerView rvBglist;
    /**
     * Filled in place by loadBgList. This same list instance is handed to the adapter, so it is
     * cleared and refilled rather than reassigned.
     */
    private List<MemBgInfo> bgList = new ArrayList<>();
    private HomeBgAdapter adapter;
    private LoadingDialog loadingDialog;
    /**
     * Copy of the cropped image in the app cache dir. obtainUploadToken's success callback reads
     * it, so it must be set before a token is requested.
     */
    private File compressSourceFile;
    /**
     * Cached upload token. It stays empty until the first fetch succeeds; after that, later crops
     * skip the fetch for the life of this activity.
     */
    private String uploadToken;
    /**
     * Image handed to the crop step. Case 3 of onActivityResult reads it again after the crop
     * returns.
     */
    private File selectedFile;
    /**
     * Path the camera was told to write to. It is kept so the result handler can find the photo
     * and the next openCamera can delete it.
     */
    private String cameraPhotoPath;
    /**
     * Path of the latest album copy made by copyToCache, in the file cache dir under the source
     * file's name.
     */
    private String albumCopyPath;

    /**
     * The loading dialog is created once for the whole activity life, so every show and dismiss
     * below acts on this one instance.
     */
    public BackgroundSelectDialog() {
        loadingDialog = LoadingDialog.newInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_background_select;
    }

    @Override
    public void initWindow() {
        // Anchors the window at the bottom with the slide style and spans the full screen width.
        // The height is fixed at Utils.dpToPx(457) rather than taken from the content.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        getWindow().getAttributes().windowAnimations = R.style.dialog_bottom_anim;

        lp.width = LoversApplication.getScreenWidth();
        lp.height = (int) Utils.dpToPx(457.0F, this);
        getWindow().setAttributes(lp);
        // Runs from initWindow, which BaseActivityDialog.onCreate calls after ButterKnife binding,
        // so rvBglist is already set here.
        initRecyclerView();
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Zero resources turn off the activity transition when this screen closes.
        overridePendingTransition(0, 0);
    }

    public void initRecyclerView() {

        // The first option goes to the camera path and the second to the album path. Both pass
        // through the permissions dispatcher, which opens the source only when the permissions are
        // already held.
        adapter = new HomeBgAdapter(this, bgList, new CameraChoosePopWindow.PopWindowClickListener() {
            @Override
            public void onFirstOptionClick(int position) {
                BackgroundSelectDialogPermissionsDispatcher.takePhotoWithPermission(BackgroundSelectDialog.this);
            }

            @Override
            public void onSecondOptionClick(int position) {
                BackgroundSelectDialogPermissionsDispatcher.openAlbumWithPermission(BackgroundSelectDialog.this);
            }

            @Override
            public void onOptionClick(int optionNumber, int position) {
            }
        });
        // Two-column grid. loadBgList runs last, so the adapter is attached before its list is
        // filled.
        rvBglist.setLayoutManager(new GridLayoutManager(BackgroundSelectDialog.this, 2));
        rvBglist.setAdapter(adapter);
        loadBgList();
    }

    void openCamera() {
        // Deletes the previous capture target, if any, so repeated captures leave only the newest
        // file in the cache dir.
        if (cameraPhotoPath != null) {
            File oldFile = new File(cameraPhotoPath);
            if (oldFile.isFile()) {
                oldFile.delete();
            }
        }
        // The millisecond timestamp gives each capture a new file name.
        cameraPhotoPath = FileUtils.getFileCacheDir() + "/" + System.currentTimeMillis() + ".jpg";
        File photoFile = new File(cameraPhotoPath);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Below API 24 the camera gets a plain file URI. From API 24 on, a MediaStore record whose
        // DATA column is the target path is inserted, and its content URI is passed instead;
        // either way the target is cameraPhotoPath, which case 2 reads.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            startActivityForResult(cameraIntent, 2);
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(cameraIntent, 2);
        }
    }

    void openAlbum() {
        // Starts the EasyPhotos album limited to one picture, with request code 1; its result
        // arrives in onActivityResult.
        AlbumBuilder builder = EasyPhotos.createAlbum(this, false, GlideEngine.getInstance());
        builder.setFileProviderAuthority("com.leku.diary.fileProvider");
        builder.setCount(1);
        builder.setPictureCount(1);
        builder.start(1);
    }

    /**
     * Request codes chain the steps: 1 (album) and 2 (camera) both lead to a crop with code 3.
     * Code 3 copies the file, gets a token if needed, compresses, then uploads. Any exception
     * stops the flow where it was, with a toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            switch (requestCode) {
                case 1:
                    //相册选择图片回调
                    if (resultCode == RESULT_OK) {
                        // EasyPhotos returns the picked paths under this extra key. Only the first
                        // path is used, since the album allows one pick.
                        ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                        if (resultPaths != null && resultPaths.size() > 0) {
                            // The crop is asked to write back to its input. Because the pick is
                            // copied into the cache dir first, the crop works on the copy and not
                            // on the album's own file.
                            copyToCache(resultPaths.get(0));
                            if (albumCopyPath != null) {
                                File imageFile = new File(albumCopyPath);
                                if (imageFile.isFile()) {
                                    selectedFile = imageFile;
                                    cropImage(selectedFile, 3);
                                }
                            }
                        }
                    }
                    break;
                case 2:
                    //拍照选择图片回调
                    if (resultCode == RESULT_OK && cameraPhotoPath != null) {
                        File imageFile = new File(cameraPhotoPath);
                        if (imageFile.isFile()) {
                            selectedFile = imageFile;
                            cropImage(selectedFile, 3);
                        }
                    }
                    break;
                case 3:
                    //裁剪图片回调
                    if (resultCode == RESULT_OK && selectedFile != null) {
                        // Copies the cropped file into the app cache dir under the same name.
                        // Compression and upload then read this copy.
                        compressSourceFile = new File(FileUtils.getAppCacheDir() + "/" + selectedFile.getName());
                        FileUtils.copyFile(selectedFile, compressSourceFile);
                        // Both branches show the loading dialog. obtainUploadToken shows it itself
                        // and starts compression only once the token arrives.
                        if (!TextUtils.isEmpty(compressSourceFile.getAbsolutePath())) {
                            //上传图片
                            if (TextUtils.isEmpty(uploadToken)) {
                                obtainUploadToken();
                            } else {
                                loadingDialog.show(getSupportFragmentManager());
                                compressImage(compressSourceFile.getAbsolutePath());
                            }
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            //get select photo exception
            ToastUtil.showToast("图片处理失败");
        }
    }

    /**
     * Copies the file in 1 KB chunks. When the source is missing, nothing is copied and
     * albumCopyPath keeps its earlier value. Exceptions are printed and swallowed, so the caller
     * sees only the path and whether it points to a file.
     */
    private void copyToCache(String sourceFile) {
        try {
            File sourceLocation = new File(sourceFile);
            if (sourceLocation.exists()) {
                albumCopyPath = FileUtils.getFileCacheDir() + "/" + sourceLocation.getName();
                FileInputStream inStream = new FileInputStream(sourceFile);
                FileOutputStream outStream = new FileOutputStream(albumCopyPath);
                byte[] bb = new byte[1024];
                int count;
                while ((count = inStream.read(bb)) != -1) {
                    outStream.write(bb, 0, count);
                }
                inStream.close();
                outStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //压缩图片
    private void compressImage(final String path) {
        // Luban compresses into the cache directory and reports back asynchronously. Either
        // outcome continues to uploadBg: the compressed file on success, or the original path on
        // error.
        Luban.Builder builder = Luban.with(BackgroundSelectDialog.this);
        builder.load(new File(path));
        // Luban leaves files under this threshold of 100 KB uncompressed.
        builder.ignoreBy(100);
        builder.setTargetDir(Utils.getCacheDirectory(BackgroundSelectDialog.this));
        // Empty paths and GIFs, in any letter case such as "A.GIF", are excluded from compression.
        builder.filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                return !TextUtils.isEmpty(path) && !
                               path.toLowerCase().endsWith(".gif");
            }
        });
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            // Passes an empty path together with the file, which selects uploadBg's file branch.
            @Override
            public void onSuccess(File file) {
                //压缩结束
                uploadBg("", file);
            }

            // Passes the uncompressed copy's path with a null file, which selects uploadBg's path
            // branch.
            @Override
            public void onError(Throwable e) {
                uploadBg(path, null);
            }
        });
        builder.launch();
    }

    /**
     * Shows the loading dialog and fetches a token, then stores it and compresses
     * compressSourceFile. On failure only the spinner is dismissed.
     */
    private void obtainUploadToken() {
        loadingDialog.show(getSupportFragmentManager());
        QiniuUtils.fetchToken(new QiniuUtils.TokenListener() {
            @Override
            public void onSuccess(String uploadToken) {
                BackgroundSelectDialog.this.uploadToken = uploadToken;
                compressImage(compressSourceFile.getAbsolutePath());
            }

            @Override
            public void onFailure() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Click handler bound to img_bg_close by BackgroundSelectDialog_ViewBinding. Closing goes
     * through the overridden finish, which turns off the transition.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id
                    .img_bg_close:
                this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * Posts an empty JSON object to fetch the background list. A failed request leaves the grid as
     * it was.
     */
    private void loadBgList() {
        Map<String, Object> entries = new HashMap<>();
        RequestBody requestBody = JSONUtils
                                          .createRequestBody(entries);
        RetrofitHelper.createHomeService().getHomeBackgroundList(requestBody)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Consumer<HomeBgListEntity>() {
                  @Override
                  public void accept(HomeBgListEntity entity) {

                      // Results can arrive after the activity starts closing; in that case they
                      // are dropped.
                      if (isFinishing()) {
                          return;
                      }

                      // The list is replaced only when the entity passes check() and carries a
                      // list; otherwise the old items stay.
                      if (entity != null && entity.check() && entity.getBgList() != null) {
                          bgList.clear();
                          bgList.addAll(entity.getBgList());
                          adapter.notifyDataSetChanged();
                      }
                  }
              }, new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable t) {

                  }
              });
    }

    /**
     * Uploads file when it is non-null, and otherwise the file at filePath, under a key built from
     * the user id and the current time. The returned URL is then sent to updateHomeBackground. The
     * two branches differ only in which File goes to QiniuUtils.uploadPic.
     */
    public void uploadBg(String filePath, File file) {
        String uid = SPUtils.getUserId(); //用户的id
        String dateTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System
                                                                                        .currentTimeMillis()));
        String fileType = "android";
        // The key is the md5 of user id + yyyyMMddHHmmss + "android", so it changes each second.
        // Two uploads by one user within the same second get the same key.
        String filedId = uid + dateTime + fileType;

        filedId = MD5Utils.md5(filedId);
        if (file == null) {
            QiniuUtils.uploadPic(new File(filePath), filedId,
                    uploadToken, new QiniuUtils.UploadPicListener() {
                        @Override
                        public void onSuccess(String url) {

                            // The spinner is dismissed as soon as the Qiniu upload succeeds,
                            // before updateHomeBackground answers.
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }

                            Map<String, Object> entries = new HashMap<>();
                            entries.put("bgImg", url);

                            RequestBody requestBody = JSONUtils
                                                              .createRequestBody(entries);
                            RetrofitHelper.createHomeService().updateHomeBackground(requestBody)
                                  .subscribeOn(Schedulers.io())
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .subscribe(new Consumer<BaseDataEntity>() {
                                      @Override
                                      public void accept(BaseDataEntity entity) {

                                          if (isFinishing()) {
                                              return;
                                          }

                                          if (entity != null && entity.check()) {
                                              // Closes only when the server accepts the new URL;
                                              // an error leaves the dialog open with a message.
                                              BackgroundSelectDialog.this.finish();
                                          }
                                      }
                                  }, new Consumer<Throwable>() {
                                      @Override
                                      public void accept(Throwable t) {
                                          ToastUtil.showToast("设置背景失败");
                                      }
                                  });


                        }

                        @Override
                        public void onFailure(ResponseInfo responseInfo) {
                            // A failure that arrives after the activity began finishing is
                            // ignored. Otherwise the spinner closes and a failure toast is shown.
                            if (isFinishing()) {
                                return;
                            }
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            ToastUtil.showToast("上传图片失败");
                        }
                    });
        } else {
            // Same flow as the path branch above, applied to the compressed file.
            QiniuUtils.uploadPic(file, filedId,
                    uploadToken, new QiniuUtils.UploadPicListener() {
                        @Override
                        public void onSuccess(String url) {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }

                            Map<String, Object> entries = new HashMap<>();
                            entries.put("bgImg", url);

                            RequestBody requestBody = JSONUtils
                                                              .createRequestBody(entries);
                            RetrofitHelper.createHomeService().updateHomeBackground(requestBody)
                                  .subscribeOn(Schedulers.io())
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .subscribe(new Consumer<BaseDataEntity>() {
                                      @Override
                                      public void accept(BaseDataEntity entity) {

                                          if (isFinishing()) {
                                              return;
                                          }

                                          if (entity != null && entity.check()) {
                                              BackgroundSelectDialog.this.finish();
                                          }
                                      }
                                  }, new Consumer<Throwable>() {
                                      @Override
                                      public void accept(Throwable t) {
                                          ToastUtil.showToast("设置背景失败");
                                      }
                                  });

                        }

                        @Override
                        public void onFailure(ResponseInfo responseInfo) {
                            if (isFinishing()) {
                                return;
                            }
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            ToastUtil.showToast("上传图片失败");
                        }
                    });
        }


    }

    /**
     * The aspect ratio comes from preferences, defaulting to 9:16. The output is as wide as the
     * screen at that ratio: 1080 by 1920 on a 1080 px wide screen with the defaults. The stored
     * values must be Integers because of the casts.
     */
    private void cropImage(File selectedFile, int requestCode) {
        int width = (int) SPUtils.getPreferenceValue("bgWidth", 9);
        int height = (int) SPUtils.getPreferenceValue("bgHeight", 16);

        // Uses the implicit crop action. The app's FileProvider URI is granted read and write
        // access so the crop activity can read the image and write its output back to the same
        // URI.
        Intent cropIntent = new Intent("com.android.camera.action.CROP");

        Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider",
                selectedFile);

        cropIntent.setDataAndType(imageUri, "image/*");
        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        //设置可以裁切
        cropIntent.putExtra("crop", "true");
        //设置输出的宽高比例
        cropIntent.putExtra("aspectX", width);
        cropIntent.putExtra("aspectY", height);

        //设置输出分辨率
        cropIntent.putExtra("outputX", LoversApplication.getScreenWidth());
        // Multiplying before dividing keeps precision in integer math. For a 720 px screen at
        // 9:16, 720 * 16 / 9 = 1280, while computing 16 / 9 first would give 1 and so 720.
        cropIntent.putExtra("outputY", LoversApplication.getScreenWidth() * height / width);

        cropIntent.putExtra("scale", true);
        cropIntent.putExtra("scaleUpIfNeeded", true);

        //传入目标文件
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        //是否需要返回值
        cropIntent.putExtra("return-data", false);
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        cropIntent.putExtra("noFaceDetection", true);
        //启动剪切程序
        startActivityForResult(cropIntent, requestCode);
    }
}
