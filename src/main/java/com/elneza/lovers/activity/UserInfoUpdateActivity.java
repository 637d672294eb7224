/*
 * Lets the user change their avatar, nickname, sex and birthday. It shows the values stored in
 * SPUtils preferences and sends each change to the user-center service. An avatar change runs
 * through a chain of activity results: camera or album, then a system crop that writes its output
 * back into the file held in imageFile, then an upload to Qiniu with a token that is fetched once
 * and cached in uploadToken. Sex and birthday choices come from a shared bottom popup and a time
 * picker, and both end in updateUserInfo, which writes preferences only after the server answers
 * with bus code "0". Nickname edits happen in another screen and come back through an EventBus
 * UserInfoEvent.
 */
package com.elneza.lovers.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.elneza.lovers.R;
import com.elneza.lovers.base.RefreshBaseActivity;
import com.elneza.lovers.bean.UserBean;
import com.elneza.lovers.bean.UserInfoEvent;
import com.elneza.lovers.network.RetrofitHelper;
import com.bumptech.glide.load.model.GlideUrl;
import com.elneza.lovers.utils.DateUtils;
import com.elneza.lovers.utils.FileUtils;
import com.elneza.lovers.utils.JSONUtils;
import com.elneza.lovers.utils.MD5Utils;
import com.elneza.lovers.utils.QiniuUtils;
import com.elneza.lovers.utils.SPUtils;
import com.elneza.lovers.utils.ToastUtil;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoUpdateActivity extends RefreshBaseActivity {

    CircleImageView mAvatar;
    TextView mBirthday;
    TextView mNickname;
    TextView mSex;
    TextView mTitle;

    /**
     * A new popup is built for each tap on the avatar or sex row, so this holds the one shown
     * last. Its flag tells the shared PopupWindowClick which popup fired.
     */
    private CameraChoosePopWindow popWindow;

    private TimePicker timePicker;
    private ViewGroup pickerContainer;
    /**
     * Milliseconds since the epoch of the last picked date; it is set only in onTimeSelect.
     */
    private Long selectedBirthday;//选中的日期

    /**
     * Request codes for startActivityForResult. onActivityResult switches on them, so they must
     * stay distinct.
     */
    private final int REQUEST_ALBUM = 1;// 相册
    private final int REQUEST_CAMERA = 2;// 拍照
    private final int REQUEST_CROP = 3;// 剪切
    /**
     * These are passed to CameraChoosePopWindow as its flag and come back to the listener.
     * ITEM_FIRST marks the photo-source popup and ITEM_SECOND the sex popup.
     */
    private final int ITEM_FIRST = 0;// 弹窗第一项
    private final int ITEM_SECOND = 1;// 弹窗第二项

    /**
     * The image that is cropped and then uploaded. It is set from the album copy or the camera
     * file before cropping, and read again after the crop and after a token arrives.
     */
    private File imageFile;
    /**
     * Path of the latest camera capture. openCamera deletes the file at the previous path before
     * it picks a new name.
     */
    private String cameraImagePath;
    private String copiedImagePath;
    private PopupWindow popupWindow;
    private LoadingDialog loadingDialog;
    /**
     * Stays empty until a token fetch succeeds. Once it is set, later crops upload at once without
     * fetching again.
     */
    private String uploadToken;

    /**
     * On success the token is cached and any pending imageFile is uploaded. On failure only the
     * loading dialog closes, so uploadToken stays empty and the next crop fetches again.
     */
    private void fetchUploadToken() {
        QiniuUtils.fetchToken(new QiniuUtils.TokenListener() {
            @Override
            public void onFailure() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(String token) {
                uploadToken = token;
                if (imageFile != null) {
                    uploadAvatar(imageFile.getAbsolutePath());
                }
            }
        });
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initData() {
        setStatusBarEnabled(true);
        // Balanced by the unregister in onDestroy. Without it, onMessageEvent never receives
        // nickname changes.
        EventBus.getDefault().register(this);

        mTitle.setText("我的资料");
        //加载图片
        Glide.with(this).load(new GlideUrl(SPUtils.getPreferenceString("header", ""))).into(mAvatar);
        //昵称
        mNickname.setText(SPUtils.getPreferenceString("nick", ""));

        // pickerListener's buttons are assigned in its customLayout, and setCalendarType depends
        // on them.
        timePicker = new TimePicker();
        timePicker.init(this, R.layout.dialog_time_picker, timeSelectListener, pickerListener, null);
        // The stored birthday is a Long timestamp that defaults to 0. It is made into a string for
        // formatDate, and the result must match yyyy-MM-dd for the parse below.
        String date = "" + SPUtils.getPreferenceValue("birthday", new Long(0));
        date = DateUtils.formatDate(date);

        // A string that does not parse leaves the picker at its own default date and only prints
        // the stack trace. The same string is still shown in the birthday label below.
        try {
            timePicker.setDate(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //性别
        mSex.setText("M".equals(SPUtils.getPreferenceString("sex", "M")) ? "男" : "女");
        //生日
        int birthType = (int) SPUtils.getPreferenceValue("birthType", 0);
        // A birthType of 0 shows the date string as it is. Any other value shows it through
        // Utils.getChineseDate, which matches updateUserInfo storing 1 for lunar and 0 for solar.
        if (birthType == 0) {
            mBirthday.setText(date);
        } else {
            mBirthday.setText(Utils.getChineseDate(date));
        }
    }

    /**
     * 取消框
     */
    public void dismissPopWindow() {
        // The null check covers the case where no popup has been opened yet.
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
    }

    /**
     * 打开相机
     */
    void openCamera() {
        dismissPopWindow();

        // Removing the previous capture means repeated camera use does not pile up files in the
        // cache dir.
        if (cameraImagePath != null) {
            File file = new File(cameraImagePath);
            if (file.isFile()) {
                file.delete();
            }
        }

        // The millisecond timestamp gives each capture a fresh name, such as the cache dir, a
        // slash, the current millis and ".jpg".
        cameraImagePath = FileUtils.getFileCacheDir() + "/" + System.currentTimeMillis() + ".jpg";

        File imageFile = new File(cameraImagePath);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 调用android的相机

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            ContentValues mImageContentValues = new ContentValues(1);
            mImageContentValues.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mImageContentValues));
            startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    /**
     * 打开相册
     */
    void openAlbum() {
        // Single selection: both count and picture count are 1. The result returns to
        // onActivityResult under REQUEST_ALBUM.
        AlbumBuilder albumBuilder = EasyPhotos.createAlbum(UserInfoUpdateActivity.this, false, GlideEngine.getInstance());
        albumBuilder.setFileProviderAuthority("com.leku.diary.fileProvider");
        albumBuilder.setCount(1);
        albumBuilder.setPictureCount(1);
        albumBuilder.start(REQUEST_ALBUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_ALBUM:////相册
                if (resultCode == Activity.RESULT_OK) {
                    // Only the first path is used, since the album allows one picture.
                    List<String> pathList = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                    if (pathList != null && pathList.size() > 0) {
                        // The picked image is copied first. The crop writes its output over its
                        // input, so it changes the cache copy and not the user's original picture.
                        copyImageToCache(pathList.get(0));

                        if (copiedImagePath != null) {
                            File file = new File(copiedImagePath);
                            if (file.isFile()) {
                                imageFile = file;
                                cropImage(imageFile, REQUEST_CROP);
                            }
                        }
                    }
                }
                break;
            case REQUEST_CAMERA:////相机
                if (resultCode == Activity.RESULT_OK) {
                    if (cameraImagePath != null) {
                        // This local shadows the field and is copied into this.imageFile, which
                        // the REQUEST_CROP branch reads later.
                        File imageFile = new File(cameraImagePath);
                        if (imageFile.isFile()) {
                            this.imageFile = imageFile;
                            cropImage(imageFile, REQUEST_CROP);
                        }
                    }
                }
                break;
            case REQUEST_CROP:
                if (resultCode == Activity.RESULT_OK) {
                    // The crop wrote to the same Uri it read from, so imageFile's path now holds
                    // the cropped picture.
                    if (imageFile != null) {
                        if (popWindow != null) {
                            popWindow.dismiss();
                        }
                        String filePath = imageFile.getAbsolutePath();
                        if (!TextUtils.isEmpty(filePath)) {
                            if (loadingDialog != null) {
                                loadingDialog.show(getSupportFragmentManager());
                            }
                            // Without a cached token, the upload is deferred until
                            // fetchUploadToken succeeds and uploads imageFile itself.
                            if (TextUtils.isEmpty(uploadToken)) {
                                fetchUploadToken();
                            } else {
                                uploadAvatar(filePath);
                            }
                        }
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_avatar_container:
                // In this popup, the first option leads to the camera (after the permission check)
                // and the second leads to the album.
                popWindow = new CameraChoosePopWindow(this, "拍照", "从相册选择", ITEM_FIRST);
                popWindow.setClickListener(popupWindowClick);
                popWindow.showAtBottom(getWindow().getDecorView());
                break;
            case R.id.user_nickname_container:
                // The new nickname does not return as an activity result; it arrives later through
                // onMessageEvent.
                Intent mIntent = new Intent(this, ModifyNicknameActivity.class);
                mIntent.putExtra("nickname", mNickname.getText());
                startActivity(mIntent);
                break;
            case R.id.sex_container:
                View contentContainer = findViewById(
                        R.id.content_container);
                // In the sex popup, a tap sets the mSex label at once, and onOptionClick sends the
                // change to the server.
                popWindow = new CameraChoosePopWindow(this, "男", "女", ITEM_SECOND);
                popWindow.showAtBottom(contentContainer);
                popWindow.setClickListener(popupWindowClick);
                break;
            case R.id.birthday_container:
                timePicker.show();
                //切换农阴历
                isLunar = (int) SPUtils.getPreferenceValue("birthType", 0) != 0;
                if ((int) SPUtils.getPreferenceValue("birthType", 0) == 0) {
                    pickerListener.setCalendarType(false, 0);
                } else {
                    pickerListener.setCalendarType(true, 0);
                }
                break;
        }
    }

    /**
     * 选中日期类型
     */
    private boolean isLunar = false;

    /**
     * 日期框自定义样式
     */
    private Custom pickerListener = new Custom();

    /**
     * Created once with the activity and reused for every popup and picker shown.
     */
    private TimeSelectListener timeSelectListener = new TimeSelectListener();

    private PopupWindowClick popupWindowClick = new PopupWindowClick();

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserInfoEvent event) {
        // An event with an empty nickname leaves the label unchanged.
        if (!TextUtils.isEmpty(event.nickname)) {
            mNickname.setText(event.nickname);
        }
    }

    /**
     * One instance serves both popups, and the flag tells them apart.
     */
    class PopupWindowClick implements CameraChoosePopWindow.PopWindowClickListener {
        @Override
        public void onFirstOptionClick(int flag) {
            if (flag == ITEM_FIRST) {
                // The camera opens only after the dispatcher confirms, or obtains, the camera and
                // write-storage permissions.
                UserInfoUpdateActivityPermissionsDispatcher.openCameraWithPermissionCheck(UserInfoUpdateActivity.this);
            } else if (flag == ITEM_SECOND) {
                mSex.setText("男");
                popWindow.dismiss();
            }
        }

        @Override
        public void onSecondOptionClick(int flag) {
            if (flag == ITEM_FIRST) {
                dismissPopWindow();
                requestStoragePermission(REQUEST_ALBUM);
            } else if (flag == ITEM_SECOND) {
                mSex.setText("女");
                popWindow.dismiss();
            }
        }

        @Override
        public void onOptionClick(int option, int flag) {
            // Option 1 maps to "男" and any other option to "女". For example, option 2 calls
            // updateUserInfo("", "", null, "女"), which sends sex "F".
            if (flag == ITEM_SECOND) { // 男女
                updateUserInfo("", "", null, option == 1 ? "男" : "女");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 11 is not one the dispatcher requests. When it is granted, the album flow is tried
        // again. Every result, including 11, is still passed on to the dispatcher, which ignores
        // codes other than 5 and 6.
        if (requestCode == 11) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestStoragePermission(REQUEST_ALBUM);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        UserInfoUpdateActivityPermissionsDispatcher.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * 上传头像
     */
    private void uploadAvatar(String filePath) {
        // The object key is the MD5 of the user id, a second-resolution yyyyMMddHHmmss stamp and
        // "android". Two uploads by the same user in the same second therefore get the same key.
        String md5 = MD5Utils.md5(SPUtils.getUserId() + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())) + "android");
        QiniuUtils.uploadPic(new File(filePath), md5, uploadToken, new QiniuUtils.UploadPicListener() {
            @Override
            public void onFailure(ResponseInfo info) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(String headerUrl) {
                // Only the header URL is sent. The empty and null arguments are left out of the
                // request map.
                updateUserInfo("", headerUrl, null, "");
            }
        });
    }

    /**
     * 请求存储权限
     *
     * @param requestCode 请求码
     */
    private void requestStoragePermission(int requestCode) {
        // The dispatcher opens the album directly when storage permissions are held, and otherwise
        // asks for them under code 6.
        UserInfoUpdateActivityPermissionsDispatcher.openAlbumWithPermissionCheck(this);
    }

    /**
     * 复制选中的图像到本地缓存目录
     *
     * @param originalImagePath 原始图像路径
     */
    private void copyImageToCache(String originalImagePath) {
        // The copy keeps the original file name, so picking the same image again overwrites the
        // earlier copy. copiedImagePath stays null unless the copy succeeds.
        copiedImagePath = null;
        try {
            File oldFile = new File(originalImagePath);
            if (oldFile.exists()) {
                copiedImagePath = FileUtils.getFileCacheDir() + "/" + oldFile.getName();

                FileUtils.copyFile(oldFile, new File(copiedImagePath));
            }
        } catch (Exception e) {
            e.printStackTrace();
            copiedImagePath = null;
        }
    }

    /**
     * 启动图像裁剪
     *
     * @param cameraFile  图像源文件
     * @param requestCode 请求码
     */
    private void cropImage(File cameraFile, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");

        // The file must lie under a path exposed by the provider with this authority, or
        // getUriForFile throws IllegalArgumentException.
        Uri imageUri = FileProvider.getUriForFile(context, getPackageName() + ".fileProvider", cameraFile);
        intent.setDataAndType(imageUri, "image/*");
        // These grants let the crop app read the source and write the output through the content
        // Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        // 裁剪框比例
        intent.putExtra("aspectX", 500);
        intent.putExtra("aspectY", 500);
        // 输出图片大小
        intent.putExtra("outputX", 500);
        intent.putExtra("outputY", 500);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);

        // The output goes to the same Uri as the input, which overwrites the source file. With
        // return-data false, no bitmap comes back in the result intent, so the REQUEST_CROP branch
        // reads the file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection

        startActivityForResult(intent, requestCode);
    }

    private void updateUserInfo(String nickname, String header, Long birthday, String sex) {
        // Only non-empty arguments go into the map, so one call can change a single field. For
        // example, ("", "", null, "女") sends just sex "F", while a non-zero birthday sends
        // birthday plus birthType 1 or 0 from isLunar.
        Map<String, Object> map = new HashMap<>();

        if (!TextUtils.isEmpty(nickname)) {
            map.put("nick", nickname);
        }
        if (!TextUtils.isEmpty(header)) {
            map.put("header", header);
        }
        // A birthday of 0 is treated like null, so the default stored value is never sent.
        if (birthday != null && birthday != 0) {
            map.put("birthday", birthday);
            map.put("birthType", isLunar ? 1 : 0);
        }
        if (!TextUtils.isEmpty(sex)) {
            map.put("sex", sex.equals("男") ? "M" : "F");
        }

        RequestBody body = JSONUtils.createRequestBody(map);
        // The request runs on the io scheduler and the result is handled on the main thread. The
        // isFinishing check keeps the callback from touching views of a closing screen.
        RetrofitHelper.createUserCenterService().modifyInfo(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(entity -> {
            if (isFinishing()) {
                return;
            }
            // Preferences and views change only for bus code "0". Any other code leaves both as
            // they were.
            if ("0".equals(entity.getBusCode())) {
                if (!TextUtils.isEmpty(nickname)) {
                    SPUtils.putPreferenceValue("nick", nickname);
                    mNickname.setText(nickname);
                }
                if (!TextUtils.isEmpty(header)) {
                    SPUtils.putPreferenceValue("header", header);
                    // The avatar is shown from the local cropped file, not from the uploaded URL.
                    // The UserBean post notifies bus subscribers elsewhere.
                    mAvatar.setImageURI(Uri.fromFile(imageFile));
                    EventBus.getDefault().post(new UserBean());
                }
                //生日
                if (birthday != null && birthday != 0) {
                    SPUtils.putPreferenceValue("birthType", isLunar ? 1 : 0);
                    SPUtils.putPreferenceValue("birthday", birthday);
                }
                if (!TextUtils.isEmpty(sex)) {
                    // The preference stores the "M"/"F" code from the map, while the label gets
                    // the Chinese text.
                    SPUtils.putPreferenceValue("sex", map.get("sex"));
                    mSex.setText(sex);
                }
            }
        }, throwable -> {
            // The error path resets mSex from the stored preference, undoing the label the sex
            // popup set before the request.
            ToastUtil.showToast("修改失败");
            mSex.setText("M".equals(SPUtils.getPreferenceString("sex", "M")) ? "男" : "女");
        });

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 重写选择器类
     */
    class Custom implements CustomListener {
        public TextView confirmButton;
        public TextView cancelButton;
        public TextView solarButton;
        public TextView lunarButton;
        public TextView indicatorView;

        @Override
        public void customLayout(View view) {
            confirmButton = view.findViewById(R.id.confirm_button);
            cancelButton = view.findViewById(R.id.cancel_button);
            pickerContainer = view.findViewById(R.id.picker_container);
            solarButton = view.findViewById(R.id.solar_button);
            lunarButton = view.findViewById(R.id.lunar_button);
            indicatorView = view.findViewById(R.id.indicator_view);

            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chosen date is returned before the dialog is dismissed.
                    timePicker.returnData();
                    timePicker.dismiss();
                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timePicker.dismiss();
                }
            });

            solarButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This sets the activity field. Inside setCalendarType the parameter of the
                    // same name shadows it.
                    isLunar = false;
                    setCalendarType(false, 200);
                }
            });

            lunarButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isLunar = true;
                    setCalendarType(true, 200);
                }
            });
        }

        /**
         * 设置日期类型
         *
         * @param isLunar  是否农历
         * @param duration 动画时长
         */
        public void setCalendarType(boolean isLunar, int duration) {
            // Both buttons are reset to the default colour first, so only the chosen one keeps the
            // accent colour.
            solarButton.setTextColor(getResources().getColor(R.color.timepicker_default_text_color));
            lunarButton.setTextColor(getResources().getColor(R.color.timepicker_default_text_color));

            if (isLunar) {
                lunarButton.setTextColor(getResources().getColor(R.color.colorAccent));
            } else {
                solarButton.setTextColor(getResources().getColor(R.color.colorAccent));
            }

            // If the button is clicked,it will trigger the animation.
            int offset = indicatorView.getLeft();

            if (!isLunar) { // 移动到阳历
                ObjectAnimator oa = ObjectAnimator.ofFloat(indicatorView, "translationX", Utils.dpToPx(58, UserInfoUpdateActivity.this), 0);
                oa.setDuration(duration);
                oa.start();
            } else if (isLunar) {  // 移动到阴历
                ObjectAnimator oa = ObjectAnimator.ofFloat(indicatorView, "translationX", offset, Utils.dpToPx(58, UserInfoUpdateActivity.this));
                oa.setDuration(duration);
                oa.start();
            }
            // The picker is switched to the same mode, so its wheels match the highlighted button.
            timePicker.setLunar(isLunar);
        }
    }

    /**
     * 时间选择回调
     */
    class TimeSelectListener implements OnTimeSelectListener {

        @Override
        public void onTimeSelect(Date date, View view) {
            // The label shows yyyy-MM-dd text. In lunar mode that same string is passed through
            // Utils.getChineseDate.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            if (isLunar) {
                mBirthday.setText(Utils.getChineseDate(sdf.format(date)));
            } else {
                mBirthday.setText(sdf.format(date));
            }

            // This is the time in milliseconds. It is non-zero for any date other than the epoch,
            // so it passes the birthday check in updateUserInfo.
            selectedBirthday = date.getTime();
            updateUserInfo("", "", selectedBirthday, "");
        }
    }
}
