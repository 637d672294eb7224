/*
 * Bottom-anchored dialog activity for creating or editing an anniversary entry: a title, a solar
 * or lunar date chosen in a custom time picker, and a show type picked from a two-option pop-up.
 * initWindow sizes the window and calls initViews. initViews builds the picker and pop-up, wires
 * the click handlers and registers with EventBus last, so a sticky ADD event carrying an existing
 * entry reaches initData only after those objects exist. The isLunar, showTypeIndex and annCode
 * fields are shared by the click handlers, the picker callbacks and saveAnniversary, which posts
 * the result as a new AnniversaryBean and closes the dialog.
 */
package com.elneza.lovers.dialog;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.elneza.lovers.R;
import com.elneza.lovers.application.LoversApplication;
import com.elneza.lovers.bean.AnniversaryBean;
import com.elneza.lovers.utils.ToastUtil;
import com.elneza.lovers.utils.DateUtils;
import com.elneza.lovers.utils.Utils;
import com.elneza.lovers.widget.CameraChoosePopWindow;
import com.elneza.lovers.widget.picker.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnniversaryAddDialog extends BaseActivityDialog implements View.OnClickListener{

    /**
     * Created in initViews; every later picker call relies on it being set there first.
     */
    private TimePicker timePicker;
    private DayCustom dayCustom = new DayCustom();
    /**
     * Current calendar toggle, written by initData and the two calendar buttons. It is read when
     * showing the picker, when formatting the picked date, and on save, where lunar maps to
     * dateType 1 and solar to 0.
     */
    private boolean isLunar = false;
    public TimeSelectListener timeSelectListener = new TimeSelectListener();
    public TimeSelectChangeListerner timeSelectChangeListener = new TimeSelectChangeListerner();

    TextView anniversaryDialogCancel;
    TextView anniversaryDialogOk;
    EditText anniversaryDialogEdittext;
    TextView anniversaryDialogGongli;
    TextView anniversaryDialogNongli;
    RelativeLayout anniversaryDialogDaylayout;
    RelativeLayout dayTypeLayout;
    TextView calendartypeBg;
    RelativeLayout calendartypeLayout;
    TextView dateText;
    TextView mShowType;
    /**
     * Set only by initData for an existing entry and stays null for a new one; onClick uses it to
     * decide whether the show type may be changed.
     */
    private AnniversaryBean anniversary;
    private CameraChoosePopWindow popWindow;
    private PopupWindowClick popWindowClick;

    /**
     * Indexed directly by the stored showType, so initData expects values 0 or 1, matching the two
     * pop-up options.
     */
    private String[] showTypeNames = new String[]{"倒数日", "累计日"};
    /**
     * Show type saved with the entry; 0 and 1 match the first and second pop-up option.
     */
    private int showTypeIndex = 0;

    /**
     * Keeps mShowType's label and showTypeIndex in step with the chosen option; onOptionClick
     * closes the pop-up.
     */
    class PopupWindowClick implements CameraChoosePopWindow.PopWindowClickListener {


        @Override
        public void onFirstOptionClick(int positon) {
            mShowType.setText("倒数日");
            showTypeIndex = 0;
        }

        @Override
        public void onSecondOptionClick(int positon) {
            mShowType.setText("累计日");
            showTypeIndex = 1;
        }

        @Override
        public void onOptionClick(int optionNumber, int position) {
            popWindow.dismiss();
        }
    }

    private void initPopWindow() {
        popWindowClick = new PopupWindowClick();
        popWindow = new CameraChoosePopWindow(this, "倒数日", "累计日", 0);
        popWindow.setClickListener(popWindowClick);
    }

    /**
     * Places the window at the bottom at full screen width and a 525 dp height, then calls
     * initViews, which dereferences the bound view fields and so needs them already bound.
     */
    @Override
    public void initWindow() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // getAttributes returns the window's current attributes object, the same one lp refers to,
        // so these writes are applied by setAttributes below together with the size.
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        getWindow().getAttributes().windowAnimations = R.style.dialog_bottom_anim;
        lp.width = LoversApplication.getScreenWidth();
        lp.height = (int) Utils.dpToPx(525, this);
        getWindow().setAttributes(lp);
        initViews();
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_add_anniversary;
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both suppresses the default activity exit transition.
        overridePendingTransition(0, 0);
    }

    /**
     * An empty title shows a toast and keeps the dialog open. A non-empty annCode means an
     * existing entry, which is sent with the UPDATE_NO_REFRESH tag instead of UPDATE.
     */
    public void saveAnniversary() {
        // The title is checked first; with an empty title nothing is posted and finish is not
        // called.
        if (!TextUtils.isEmpty(anniversaryDialogEdittext.getText().toString())) {
            // Starts with the UPDATE tag; annCode is copied even when it is empty.
            AnniversaryBean anniversaryBean = new AnniversaryBean(AnniversaryBean.UPDATE);
            anniversaryBean.setAnnCode(annCode);
            anniversaryBean.setSpecificTime(timePicker.getTime());
            anniversaryBean.setDateType(isLunar ? 1 : 0);
            anniversaryBean.setShowType(showTypeIndex);
            anniversaryBean.setTitle(anniversaryDialogEdittext.getText().toString());
            // annCode starts empty and is filled only by initData, so a new entry keeps the UPDATE
            // tag.
            if(TextUtils.isEmpty(annCode)){
                EventBus.getDefault().post(anniversaryBean);
            } else {
                anniversaryBean.TAG = AnniversaryBean.UPDATE_NO_REFRESH;
                EventBus.getDefault().post(anniversaryBean);
            }
            finish();

        } else {
            ToastUtil.showToast("标题不能为空");
        }
    }

    /**
     * Builds the picker with the custom layout and DayCustom, which wires its buttons, plus the
     * selection and change listeners.
     */
    public void initViews() {
        timePicker = new TimePicker();
        timePicker.init(this, R.layout.pickerview_custom_anniversary, timeSelectListener, dayCustom, timeSelectChangeListener);
        initPopWindow();
        anniversaryDialogCancel.setOnClickListener(this);
        anniversaryDialogOk.setOnClickListener(this);
        anniversaryDialogGongli.setOnClickListener(this);
        anniversaryDialogNongli.setOnClickListener(this);
        anniversaryDialogDaylayout.setOnClickListener(this);
        dayTypeLayout.setOnClickListener(this);
        // Until an entry arrives, the date label shows the current time formatted by
        // DateUtils.formatDate.
        dateText.setText(DateUtils.formatDate("" + System.currentTimeMillis()));
        // Registering last matters: EventBus delivers a pending sticky AnniversaryBean to initData
        // during register, and initData uses timePicker and the bound views.
        EventBus.getDefault().register(this);
    }

    /**
     * Loads an existing entry that was posted as a sticky event; beans with any other tag are
     * ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void initData(AnniversaryBean anniversaryBean) {
        if (anniversaryBean.TAG == AnniversaryBean.ADD) {
            // Removing the sticky event stops it from being delivered again to a later instance of
            // this dialog.
            EventBus.getDefault().removeStickyEvent(anniversaryBean);
            this.anniversary = anniversaryBean;
            anniversaryDialogEdittext.setText(anniversary.getTitle());
            // dateType 0 means solar; any other value means lunar.
            isLunar = anniversary.getDateType() == 0 ? false : true;
            // A duration of 0 snaps the toggle into place without a visible slide.
            updateCalendarType(isLunar, 0);
            // time must be in yyyy-MM-dd form because it is parsed with that pattern below. If
            // parsing fails, the picker keeps its previous date while the label still shows time.
            String time = DateUtils.formatDate("" + anniversary.getSpecificTime());
            if (isLunar) {
                dateText.setText(Utils.getChineseDate(time));
            } else {
                dateText.setText(time);
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                timePicker.setDate(simpleDateFormat.parse(time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Reads the stored showType as an array index, so a value outside 0..1 would throw
            // here, before annCode is set.
            mShowType.setText(showTypeNames[anniversary.getShowType()]);
            showTypeIndex = anniversary.getShowType();

            // A non-empty annCode switches saveAnniversary to the UPDATE_NO_REFRESH path.
            annCode = anniversary.getAnnCode();
        }

    }

    /**
     * Empty means a new entry; see saveAnniversary.
     */
    private String annCode = "";

    /**
     * Brings the picker's calendar mode in line with the toggle before showing, since the toggle
     * can change while the picker is hidden.
     */
    public void showTimePicker() {
        if (isLunar) {
            timePicker.setLunar(true);  //农历
        } else {
            timePicker.setLunar(false);  //公历
        }
        timePicker.show();
    }

    public void showPopWindow() {
        popWindow.showAtBottom(getWindow().getDecorView());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.day_type_layout:
                // When editing an entry whose canDel is 0, the show type is locked. New entries,
                // where anniversary is null, can always change it.
                if (anniversary != null && anniversary.getCanDel() == 0) {
                    return;
                } else {
                    showPopWindow();
                }
                break;
            case R.id.anniversary_dialog_cancel:
                finish();
                break;
            case R.id.anniversary_dialog_ok:
                saveAnniversary();
                break;
            case R.id.anniversary_dialog_gongli:   //公历
                // The field is set before updateCalendarType because that method's final setLunar
                // reads the field rather than its parameter.
                isLunar = false;
                updateCalendarType(isLunar, 200);
                break;
            case R.id.anniversary_dialog_nongli:
                isLunar = true;
                updateCalendarType(isLunar, 200);
                break;
            case R.id.anniversary_dialog_daylayout:
                showTimePicker();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Turns the selected calendar label white and resets the other, slides calendartypeBg, and
     * switches the picker's calendar mode. duration is 0 on load and 200 ms on taps.
     */
    public void updateCalendarType(boolean isLunar, int duration) {
        anniversaryDialogGongli.setTextColor(getResources().getColor(R.color.jinianri_b2));
        anniversaryDialogNongli.setTextColor(getResources().getColor(R.color.jinianri_b2));
        if (isLunar) {
            anniversaryDialogNongli.setTextColor(getResources().getColor(R.color.white));
            timePicker.returnData();
        } else {
            anniversaryDialogGongli.setTextColor(getResources().getColor(R.color.white));
            timePicker.returnData();
        }
        // Lunar slides from the view's current left edge to 58 dp and solar slides from 58 dp back
        // to 0, so translationX ends at 58 dp for lunar and 0 for solar.
        int sx = calendartypeBg.getLeft();
        if (!isLunar) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(calendartypeBg, "translationX", Utils.dpToPx(58, this), 0);
            animator.setDuration(duration);
            animator.start();
        } else {
            if (isLunar) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(calendartypeBg, "translationX", sx, Utils.dpToPx(58, this));
                animator.setDuration(duration);
                animator.start();
            }
        }
        // Uses the field, not the parameter; every caller has already stored the same value in the
        // field.
        timePicker.setLunar(this.isLunar);

    }


    /**
     * Writes each intermediate picker selection into DayCustom's day text as date and time, with
     * two spaces between them.
     */
    class TimeSelectChangeListerner implements com.bigkoo.pickerview.listener.OnTimeSelectChangeListener {

        @Override
        public void onTimeSelectChanged(Date date) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
            dayCustom.setCustomText(format.format(date));
        }
    }


    /**
     * Handles a confirmed date: the label gets yyyy-MM-dd, converted by Utils.getChineseDate while
     * the lunar toggle is on.
     */
    class TimeSelectListener implements OnTimeSelectListener {

        @Override
        public void onTimeSelect(Date date, View v) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            if (isLunar) {
                dateText.setText(Utils.getChineseDate(format.format(date)));
            } else {
                dateText.setText(format.format(date));
            }
        }
    }

    /**
     * Wires the picker's custom layout; its view fields stay null until customLayout runs with the
     * inflated layout.
     */
    class DayCustom implements CustomListener {

        public TextView confirmButton;
        public TextView cancelButton;
        public TextView dayText;
        public ViewGroup dayLayout;

        @Override
        public void customLayout(View v) {
            confirmButton = v.findViewById(R.id.btn_ok);
            cancelButton = v.findViewById(R.id.cancel);
            dayText = v.findViewById(R.id.day_text);
            dayLayout = v.findViewById(R.id.pickerview_layout);
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm calls returnData before dismissing, while cancel only dismisses.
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
        }

        /**
         * The null check covers change callbacks that arrive before customLayout has bound
         * dayText.
         */
        public void setCustomText(String text) {
            if (dayText != null) {
                dayText.setText(text);
            }
        }

    }

}
