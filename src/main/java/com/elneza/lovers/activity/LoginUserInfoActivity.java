/*
 * Collects a new user's profile during login: a gender tap, a nickname, a solar or lunar birthday
 * from a wheel picker, and an optional avatar. The avatar comes from the camera or the album
 * through permission checks, is cropped square by the system crop screen, compressed with Luban,
 * and uploaded to Qiniu, leaving its URL in headerUrl. The upload token is fetched on the first
 * crop and reused for later ones. Pressing next validates the fields, stores the birthday in
 * preferences, posts the profile, and opens InviteActivity. State shared across these callbacks
 * includes selectedFile, uploadToken, headerUrl, gender and lunarMode.
 */
package com.elneza.lovers.activity;

import android.animation.ObjectAnimator;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.elneza.lovers.R;
import com.elneza.lovers.base.BaseActivity;
import com.elneza.lovers.network.RetrofitHelper;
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
import com.elneza.lovers.widget.picker.TimePicker;
import com.qiniu.android.http.ResponseInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class LoginUserInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Gender choices; setGender swaps both images so the tapped one shows as selected.
     */
    ImageView girl_bg;
    ImageView man_bg;

    /**
     * Tapping this opens the camera/album choice popup.
     */
    ImageView selectHeadimg;

    /**
     * Shows the chosen birthday as text only; the value submitted comes from timePicker, not from
     * this label.
     */
    TextView loginUserinfoBirthday;
    EditText loginUserinfoUsername;
    Button loginUserinfoNext;
    /**
     * Preview of the cropped avatar, made visible once a crop returns.
     */
    CircleImageView loginUserinfoHeader;
    private CameraChoosePopWindow cameraPopWindow;
    private PopupWindow popupWindow;
    private LoadingDialog loadingDialog = LoadingDialog.newInstance();
    /**
     * -1 means unset, 0 female, 1 male; submitUserInfo refuses to send while it is -1.
     */
    private int gender = -1;
    private Custom customListener = new Custom();
    /**
     * Set by the solar/lunar tabs in Custom; read when the picker opens and when a date is
     * confirmed.
     */
    private boolean lunarMode = false;
    /**
     * Filled in by Custom.customLayout; its first three children are read as the year, month and
     * day wheels in lunar mode.
     */
    public ViewGroup pickerContainer;
    public TimeSelectListener timeSelectListener = new TimeSelectListener();
    private TimePicker timePicker;

    private final int typeNone = 0;
    private final int typeAlbum = 1;
    /**
     * How many pictures the album picker lets the user choose; pickFromAlbum passes it to
     * setCount.
     */
    private final int albumMaxCount = 1;
    /**
     * typeCamera and typeCrop, like typeAlbum, are request codes that onActivityResult switches
     * on.
     */
    private final int typeCamera = 2;
    private final int typeCrop = 3;
    /**
     * Where the camera writes its shot; the previous file is deleted before each new capture.
     */
    private String cameraPhotoPath;
    /**
     * Cache copy of the album pick; null when no source was given or the copy failed.
     */
    private String albumPhotoPath;
    /**
     * The image being worked on: the crop writes its output over this same file, and the upload
     * reads it.
     */
    private File selectedFile;
    /**
     * Empty until the first fetch succeeds, after which every later crop uploads without fetching
     * again.
     */
    private String uploadToken;
    private PopupWindowClick popWindowClick = new PopupWindowClick();

    /**
     * On success the token is stored and the pending upload of selectedFile continues; on failure
     * only the loading dialog is hidden, so uploadToken stays empty and the next crop fetches
     * again.
     */
    private void fetchUploadToken() {
        QiniuUtils.fetchToken(new QiniuUtils.TokenListener() {
            @Override
            public void onSuccess(String uploadToken) {
                LoginUserInfoActivity.this.uploadToken = uploadToken;
                if (selectedFile != null) {
                    compressAndUpload(selectedFile.getAbsolutePath());
                }
            }

            @Override
            public void onFailure() {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_user_info;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        setStatusBarEnabled(true);
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date in yyyy-MM-dd form serves as the default label until the user picks a date.
        String birthday = format.format(calendar.getTime());
        loginUserinfoBirthday.setText(birthday);
        girl_bg.setOnClickListener(this);
        man_bg.setOnClickListener(this);
        selectHeadimg.setOnClickListener(this);
        loginUserinfoBirthday.setOnClickListener(this);
        loginUserinfoNext.setOnClickListener(this);
        timePicker = new TimePicker();
        // The custom lunar layout is inflated by the picker, and customListener wires its tabs and
        // buttons.
        timePicker.init(LoginUserInfoActivity.this, R.layout.pickerview_custom_lunar, timeSelectListener, customListener, null);
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Does nothing when the popup was never created or is already hidden.
     */
    public void dismissPopWindow() {
        if (cameraPopWindow != null && cameraPopWindow.isShowing()) {
            cameraPopWindow.dismiss();
        }
    }

    /**
     * Checks run in order uid, nickname, gender; the first that fails shows a toast and returns
     * before any request is built.
     */
    public  void submitUserInfo() {
        String genderStr = "";
        // Maps gender 0 to "F" and 1 to "M"; -1 leaves the empty string that fails the check
        // below.
        if (gender == 0) {
            genderStr = "F";
        } else if (gender == 1) {
            genderStr = "M";
        }
        String uid = SPUtils.getUserId();
        String nick = loginUserinfoUsername.getText().toString();
        final Long birthday = timePicker.getTime();
        // birthType is 1 when the picker is in lunar mode, 0 for solar.
        final int birthType = timePicker.isLunar() ? 1 : 0;
        HashMap<String, Object> map = new HashMap<>();
        if (TextUtils.isEmpty(uid)) {
            ToastUtil.showToast("发生错误");
            return;
        }
        map.put("uid", uid);
        if (TextUtils.isEmpty(nick)) {
            ToastUtil.showToast("昵称不能为空");
            return;
        }
        map.put("nick", nick);

        if(TextUtils.isEmpty(genderStr)){
            ToastUtil.showToast("请选择性别");
            return;
        }
        map.put("sex", genderStr);
        // headerUrl is filled only by a successful upload, so if the upload is still running or
        // failed, the header key is left out.
        if (!TextUtils.isEmpty(headerUrl)) {
            map.put("header", headerUrl);
            SPUtils.putPreferenceValue("header", headerUrl);
        }
        // Preferences are written before the request is sent, so they are kept whatever the server
        // answers.
        SPUtils.putPreferenceValue("birthday", birthday);
        SPUtils.putPreferenceValue("birthType", birthType);
        map.put("birthday", birthday);
        map.put("birthType", birthType);
        RequestBody requestBody = JSONUtils.createRequestBody(map);
        // The request runs on the io scheduler and its results are handled on the main thread;
        // both the success and the error branch open InviteActivity.
        RetrofitHelper.createUserCenterService().modifyInfo(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(modifyInfoEntity ->  {
            // Skips navigation when the activity is already closing.
            if (isFinishing()) {
                return;
            }

            startActivity(new Intent(LoginUserInfoActivity.this, InviteActivity.class));
        },e ->  {
            if (!isFinishing()) {
                startActivity(new Intent(LoginUserInfoActivity.this, InviteActivity.class));
            }
        } );
    }

    void takePhoto() {
        // The popup is closed here because the camera option's click handler does not close it
        // itself.
        dismissPopWindow();
        if (cameraPhotoPath != null) {
            File f = new File(cameraPhotoPath);
            if (f.isFile()) {
                f.delete();
            }
        }
        // A new timestamped name per shot, in the app file cache directory.
        cameraPhotoPath = FileUtils.getFileCacheDir() + "/" + System.currentTimeMillis() + ".jpg";
        File file = new File(cameraPhotoPath);
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Before Android N a file Uri can be passed directly; from N on, file Uris in intents are
        // rejected, so a MediaStore row pointing at the same path supplies a content Uri instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            startActivityForResult(takePictureIntent, typeCamera);
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(takePictureIntent, typeCamera);
        }
    }

    void pickFromAlbum() {
        // Single-picture album, answered in onActivityResult under typeAlbum.
        AlbumBuilder builder = EasyPhotos.createAlbum(this, false, GlideEngine.getInstance());
        builder.setFileProviderAuthority("com.leku.diary.fileProvider");
        builder.setCount(albumMaxCount);
        builder.setPictureCount(1);
        builder.start(typeAlbum);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and album results both lead to startCrop; the crop result then shows the preview
        // and starts the upload.
        switch (requestCode) {
            case typeCamera:
                if (resultCode == RESULT_OK) {
                    if (cameraPhotoPath != null) {
                        File f = new File(cameraPhotoPath);
                        // Confirms the camera actually wrote the file before cropping it.
                        if (f.isFile()) {
                            selectedFile = f;
                            startCrop(f, typeCrop);
                        }
                    }
                }

                break;

            case typeAlbum:
                if (resultCode == RESULT_OK) {
                    // EasyPhotos returns the chosen paths under this key; only the first is used.
                    List<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                    if (resultPaths != null && resultPaths.size() > 0) {
                        // Cropping the cache copy means the crop output overwrites the copy and
                        // the album original is left alone.
                        copyImageToCache(resultPaths.get(0));
                        if (albumPhotoPath != null) {
                            File f = new File(albumPhotoPath);
                            if (f.isFile()) {
                                selectedFile = f;
                                startCrop(f, typeCrop);
                            }
                        }
                    }
                }

                break;

            case typeCrop:
                // At this point selectedFile holds the cropped image, because the crop wrote to
                // its Uri.
                if (resultCode == RESULT_OK) {
                    if (null != selectedFile) {
                        String picPath = selectedFile.getAbsolutePath();
                        if (!TextUtils.isEmpty(picPath)) {
                            loginUserinfoHeader.setImageURI(Uri.fromFile(selectedFile));
                            loginUserinfoHeader.setVisibility(View.VISIBLE);
                            if (loadingDialog != null) {
                                loadingDialog.show(getSupportFragmentManager());
                            }
                            // Without a token the upload waits: fetchUploadToken resumes it from
                            // selectedFile on success.
                            if (TextUtils.isEmpty(uploadToken)) {
                                fetchUploadToken();

                            } else {
                                compressAndUpload(picPath);
                            }
                        }
                    }
                }

                break;
        }

        // The superclass is still called for every code, including ones not handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.girl_bg:
                setGender(true);
                break;
            case R.id.man_bg:
                setGender(false);
                break;
            case R.id.select_headimg:
                // The first option starts the camera path and the second the album path, as
                // PopupWindowClick handles them.
                cameraPopWindow = new CameraChoosePopWindow(LoginUserInfoActivity.this,"拍照", "从相册选择",0);
                cameraPopWindow.setClickListener(popWindowClick);
                cameraPopWindow.showAtBottom(getWindow().getDecorView());
                break;
            case R.id.login_userinfo_birthday:
                // The picker opens in whichever mode the user last chose with the tabs.
                if (lunarMode) {
                    timePicker.setLunar(true);
                } else {
                    timePicker.setLunar(false);
                }
                timePicker.show();
                break;

            case R.id.login_userinfo_next:
                submitUserInfo();
                break;
        }

    }

    /**
     * 响应权限请求
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // For request code 11, a granted first result goes on to the album permission request; the
        // dispatcher below handles its own codes.
        switch (requestCode) {
            case 11:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestAlbumPermission(typeAlbum);
                }
                break;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // NOTE: delegate the permission handling to the dispatcher
        LoginUserInfoActivityPermissionsDispatcher.onPermissionsResult(this, requestCode, grantResults);
    }

    private void requestAlbumPermission(int type) {
        // The dispatcher runs pickFromAlbum at once if storage permissions are held, or requests
        // them and resumes after a grant.
        LoginUserInfoActivityPermissionsDispatcher.pickAlbumWithPermission(this);
    }

    /**
     * Option one goes through the camera permission check, and takePhoto closes the popup; option
     * two closes it here before the album path.
     */
    class PopupWindowClick implements CameraChoosePopWindow.PopWindowClickListener {

        @Override
        public void onFirstOptionClick(int position) {
            LoginUserInfoActivityPermissionsDispatcher.takePhotoWithPermission(LoginUserInfoActivity.this);
        }

        @Override
        public void onSecondOptionClick(int position) {
            dismissPopWindow();
            requestAlbumPermission(typeAlbum);
        }

        @Override
        public void onOptionClick(int optionNumber, int position) {
        }
    }

    /**
     * true selects female (gender 0), false selects male (gender 1), and each swaps both images.
     */
    private void setGender(boolean female) {
        if (female) {
            gender = 0;
            girl_bg.setImageResource(R.drawable.boy_head_s);
            man_bg.setImageResource(R.drawable.men_bg);
        } else {
            gender = 1;
            girl_bg.setImageResource(R.drawable.boy_head);
            man_bg.setImageResource(R.drawable.men_bg_s);
        }
    }

    /**
     * Luban writes the compressed copy to the app cache directory; ignoreBy(100) sets the size
     * below which it skips compression, and the filter excludes GIFs and empty paths.
     */
    private void compressAndUpload(final String picPath) {
        Luban.Builder builder = Luban.with(this);
        builder.load(new File(picPath));
        builder.ignoreBy(100);
        builder.setTargetDir(Utils.getCacheDirectory(LoginUserInfoActivity.this));
        builder.filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                return !TextUtils.isEmpty(path) && (!path.toLowerCase().endsWith(".gif"));
            }
        });

        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                // The empty path is ignored because uploadHeader uses the file when it is
                // non-null.
                uploadHeader("", file);
            }

            @Override
            public void onError(Throwable e) {
                // If compression fails, the uncompressed cropped file is uploaded instead, passed
                // by path with a null file.
                uploadHeader(picPath, null);
            }
        });
        builder.launch();
    }

    /**
     * Copies under the source's own file name, so picking the same file again
     * overwrites the earlier copy. Exceptions are only logged; albumPhotoPath stays null unless
     * the copy succeeds, and the caller checks it before cropping.
     */
    private void copyImageToCache(String sourceImage) {
        // Cleared first so a missing source or a failed copy leaves it null.
        albumPhotoPath = null;
        try {
            File file = new File(sourceImage);
            if (file.exists()) {
                albumPhotoPath = FileUtils.getFileCacheDir() + "/" + file.getName();
                FileUtils.copyFile(file, new File(albumPhotoPath));
            }

        } catch (Exception e) {
            e.printStackTrace();
            albumPhotoPath = null;
        }
    }

    /**
     * Empty until an upload succeeds; submitUserInfo sends it only when non-empty.
     */
    private String headerUrl = "";

    public void uploadHeader(final String picPath, final File file) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        // The key is the MD5 of uid, a 14-digit yyyyMMddHHmmss timestamp and "android"; for
        // example, uid "42" hashes "42" + timestamp + "android", so each upload second gets a new
        // key.
        String key = SPUtils.getUserId() + sdf.format(new Date(System.currentTimeMillis())) + "android";
        key = MD5Utils.md5(key);
        // A null file means compression failed, so the original path is uploaded.
        if (file == null) {
            QiniuUtils.uploadPic(new File(picPath), key, uploadToken, new QiniuUtils.UploadPicListener() {
                @Override
                public void onSuccess(String picUrl) {
                    // Stores the uploaded URL for the next submit; both branches then close the
                    // popup and the loading dialog.
                    headerUrl = picUrl;
                    if (loadingDialog != null) {

                        cameraPopWindow.dismiss();
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(ResponseInfo info) {
                    if (loadingDialog != null) {
                        // On failure a retry toast is shown and headerUrl keeps its earlier value.
                        ToastUtil.showToast("头像上传失败，请重试");
                        cameraPopWindow.dismiss();
                        loadingDialog.dismiss();
                    }
                }
            });

        } else {
            QiniuUtils.uploadPic(file, key, uploadToken, new QiniuUtils.UploadPicListener() {
                @Override
                public void onSuccess(String picUrl) {
                    headerUrl = picUrl;
                    if (loadingDialog != null) {
                        cameraPopWindow.dismiss();
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(ResponseInfo info) {
                    if (loadingDialog != null) {
                        ToastUtil.showToast("头像上传失败，请重试");
                        cameraPopWindow.dismiss();
                        loadingDialog.dismiss();
                    }
                }
            });
        }

    }

    private void startCrop(File file, int cropCode) {
        Intent i = new Intent("com.android.camera.action.CROP");
        // The Uri comes from the app's FileProvider, with authority package name +
        // ".fileProvider", and the read and write grants let the crop app open the file and write
        // over it.
        Uri file_uri = FileProvider.getUriForFile(LoginUserInfoActivity.this, this.getPackageName() + ".fileProvider", file);
        i.setDataAndType(file_uri, "image/*");
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        //下面这个crop=true是设置在开启的Intent中设置显示的VIEW可裁剪
        i.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例，这里设置的是正方形（长宽比为1:1）
        i.putExtra("aspectX", 500);
        // Equal aspect values, 500 and 500, give a 1:1 crop.
        i.putExtra("aspectY", 500);
        // outputX,outputY 是剪切的图片的宽高
        i.putExtra("outputX", 500);
        // The output is 500 by 500 pixels; scale and scaleUpIfNeeded allow smaller crops to be
        // enlarged to that size.
        i.putExtra("outputY", 500);
        i.putExtra("scale", true);
        i.putExtra("scaleUpIfNeeded", true);
        //将剪切的图片保存到目标Uri中
        i.putExtra(MediaStore.EXTRA_OUTPUT, file_uri);
        // Asks for the image to be written to the output Uri rather than returned as a bitmap in
        // the result intent.
        i.putExtra("return-data", false);
        i.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        i.putExtra("noFaceDetection", true);
        startActivityForResult(i, cropCode);
    }

    /**
     * Updates only the birthday label: lunar mode reads the text of the three wheels, and solar
     * mode formats the date.
     */
    class TimeSelectListener implements OnTimeSelectListener {

        @Override
        public void onTimeSelect(Date date, View v) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            if (lunarMode) {
                // Depends on the lunar layout putting the year, month and day wheels first, in
                // that order, inside picker_container.
                WheelView yearWheel = (WheelView) pickerContainer.getChildAt(0);
                WheelView monthWheel = (WheelView) pickerContainer.getChildAt(1);
                WheelView dayWheel = (WheelView) pickerContainer.getChildAt(2);

                String selectedYearStr = (String) yearWheel.getAdapter().getItem(yearWheel.getCurrentItem());
                String selectedMonthStr = (String) monthWheel.getAdapter().getItem(monthWheel.getCurrentItem());
                String selectedDayStr = (String) dayWheel.getAdapter().getItem(dayWheel.getCurrentItem());

                // The three wheel texts are joined with single spaces.
                loginUserinfoBirthday.setText(selectedYearStr + " " + selectedMonthStr + " " + selectedDayStr);

            } else {
                String birthday = sdf.format(date);
                loginUserinfoBirthday.setText(birthday);
            }
        }
    }


    /**
     * Wires the custom picker layout: confirm and cancel buttons, and solar/lunar tabs that switch
     * the picker mode.
     */
    class Custom implements CustomListener {
        public TextView confirmView;
        public TextView cancelView;
        public TextView solarTab;
        public TextView lunarTab;
        public TextView indicatorView;

        @Override
        public void customLayout(View v) {
            confirmView = (TextView) v.findViewById(R.id.tv_finish);
            cancelView = (TextView) v.findViewById(R.id.iv_cancel);
            pickerContainer = (ViewGroup) v.findViewById(R.id.picker_container);
            solarTab = (TextView) v.findViewById(R.id.tab_solar);
            lunarTab = (TextView) v.findViewById(R.id.tab_lunar);
            indicatorView = (TextView) v.findViewById(R.id.tab_indicator);


            confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // returnData runs before dismiss, so the selection is delivered while the
                    // picker is still open.
                    timePicker.returnData();
                    timePicker.dismiss();
                }
            });

            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timePicker.dismiss();
                }
            });

            solarTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // lunarMode must be set before switchMode, which passes it to the picker at
                    // the end.
                    lunarMode = false;
                    switchMode(false);
                }
            });

            lunarTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lunarMode = true;
                    switchMode(true);
                }
            });
        }

        /**
         * Resets both tabs to dark text, then turns the active one white. The indicator slides
         * over 200 ms: to 58 dp for lunar, and from 58 dp back to 0 for solar. The picker is then
         * set from lunarMode, not from the lunar argument, so callers set lunarMode first.
         */
        public void switchMode(boolean lunar) {
            solarTab.setTextColor(getResources().getColor(R.color.color333333));
            lunarTab.setTextColor(getResources().getColor(R.color.color333333));

            if (lunar) {
                lunarTab.setTextColor(getResources().getColor(R.color.colorwhite));
            } else {
                solarTab.setTextColor(getResources().getColor(R.color.colorwhite));
            }

            // The lunar animation starts from the indicator's layout left edge, while the solar
            // one always starts from 58 dp.
            int position = indicatorView.getLeft();
            if (!lunar) {
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(indicatorView, "translationX", Utils.dpToPx(58, LoginUserInfoActivity.this), 0);
                objectAnimator.setDuration(200);
                objectAnimator.start();
            } else if (lunar) {
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(indicatorView, "translationX", position, Utils.dpToPx(58, LoginUserInfoActivity.this));
                objectAnimator.setDuration(200);
                objectAnimator.start();
            }

            timePicker.setLunar(lunarMode);
        }
    }
}
