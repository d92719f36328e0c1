/*
 * Collects a subject, a start time and one place, then publishes them as a post whose type comes
 * from the hosting activity's intent. onCreateView binds the views, reads the user, creates a
 * SeekCommonPostBean and wires the rows to this fragment. Dialogs and pickers open through
 * listener objects built with this fragment. onActivityResult can also fill the place from a
 * returned map location. submit checks the fields and the device location, then calls
 * RecruitApi.publishRecruit with seekType and this fragment as callback.
 */
package com.ralvivik.hischool.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.ralvivik.hischool.R;
import com.ralvivik.hischool.api.ProgressCallback;
import com.ralvivik.hischool.api.RecruitApi;
import com.ralvivik.hischool.mode.Bean.SeekCommonPostBean;
import com.ralvivik.hischool.mode.Bean.UserBean;
import com.ralvivik.hischool.mode.holder.LatLngHolder;
import com.ralvivik.hischool.util.DateUtil;
import com.ralvivik.hischool.util.KeyboardUtil;
import com.ralvivik.hischool.widget.AnimationHelper;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

public class SeekAddCommonFragment extends BaseMapFragment implements View.OnClickListener, ProgressCallback {

    @Bind(R.id.layout_common_sub)
    RelativeLayout mLySubject;
    @Bind(R.id.layout_common_time)
    RelativeLayout mLyTime;
    @Bind(R.id.layout_post_place)
    RelativeLayout mLyPlace;
    @Bind(R.id.text_common_sub)
    TextView mTextSubject;
    @Bind(R.id.text_common_time)
    TextView mTextTime;
    @Bind(R.id.text_post_place)
    TextView mTextPlace;
    @Bind(R.id.edit_common_detail)
    EditText mTextDetail;
    @Bind(R.id.progress_wheel)
    ProgressWheel mProgressWheel;
    @Bind(R.id.btn_add_common)
    Button mPostButton;

    /**
     * This is read once in initViews from the "seek_add_type" extra, and is 0 when the extra is
     * absent. It is passed to publishRecruit unchanged.
     */
    private int seekType;

    private UserBean user;

    /**
     * A fresh bean is created on every onCreateView. onActivityResult writes its address as well
     * as the dialogs do.
     */
    SeekCommonPostBean postBean;

    String selectedDate;
    String selectedTime;

    boolean dateSelected;
    boolean timeSelected;

    InputMethodManager inputMethodManager;

    /**
     * Everything it touches is a bound view, so this must follow ButterKnife.bind.
     */
    private void initViews() {
        hideWheel(mProgressWheel);
        seekType = getActivity().getIntent().getIntExtra("seek_add_type", 0);
        mLySubject.setOnClickListener(this);
        mLyTime.setOnClickListener(this);
        mLyPlace.setOnClickListener(this);
        mPostButton.setOnClickListener(this);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        loadLocation();
    }

    /**
     * If no LatLngHolder sticky event is on the default EventBus, lastLatLng keeps its inherited
     * value. submit then refuses to post while that value is null.
     */
    private void loadLocation() {
        LatLngHolder holder = EventBus.getDefault().getStickyEvent(LatLngHolder.class);
        if (holder != null) {
            lastLatLng = holder.getLatLng();
        }
    }

    /**
     * The checks run in order: title, start time, then place and location. The missing-place
     * prompt appears only while a location is known. For example, with title, time and address all
     * set but lastLatLng null, the location toast shows and nothing is sent.
     */
    private void submit() {
        if (postBean.getTitle() == null) {
            showToast("请填写征主题");
        } else if (postBean.getStart_time() == null) {
            showToast("请选择活动时间");
        } else if (postBean.getAddress() == null && lastLatLng != null){
            showToast("请标记活动地点");
        } else if (lastLatLng == null) {
            showToast("无法获取定位信息，请检查网络");
        } else {
            if (!mTextDetail.getText().toString().isEmpty()) {
                postBean.setDescribe(mTextDetail.getText().toString());
            }
            // Rejection leaves the bean intact, so only the time needs changing before submitting
            // again.
            if (DateUtil.isWithinMinutes(postBean.getStart_time(), 10)) {
                showToast("活动开始时间至少要10分钟以后哦");
            } else {
                showWheel(mProgressWheel);
                // The button stays unclickable until one of the two ProgressCallback methods runs.
                mPostButton.setClickable(false);
                RecruitApi.publishRecruit(getHolderActivity(), user, seekType, postBean, this);
            }
        }
    }

    /**
     * The confirm listener gets the callback that applies the text, while cancel and dismiss get
     * only this fragment. The keyboard opens for inputView as soon as the dialog appears.
     */
    private void showInputDialog(String title, View inputView, final SeekAddCommonTextCallback callback) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity());
        builder.setView(inputView);
        builder.setTitle(title);
        builder.setPositiveButton("确认", new SeekAddCommonConfirmListener(this, callback));
        builder.setNegativeButton("取消", new SeekAddCommonCancelListener(this));
        builder.setOnDismissListener(new SeekAddCommonDismissListener(this));
        AnimationHelper.showDialogWithAnimation(builder.create());
        KeyboardUtil.showKeyboard(inputView, getActivity());
    }

    /**
     * The picker starts on today's date, with Calendar's zero-based month passed through
     * unchanged.
     */
    private void showDatePicker() {
        Calendar c = Calendar.getInstance();
        dateSelected = false;
        DatePickerDialog dateDialog = new DatePickerDialog(getActivity(), new SeekAddCommonDateListener(this),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dateDialog.show();
    }

    /**
     * This shows a 24-hour picker set to now. It is package-visible and final so code outside this
     * class can open it.
     */
    final void showTimePicker() {
        Calendar c = Calendar.getInstance();
        timeSelected = false;
        TimePickerDialog timeDialog = new TimePickerDialog(getActivity(), new SeekAddCommonTimeListener(this),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
        timeDialog.show();
    }


    @Override
    public void onPublished() {
        showToast("发布成功");
        hideWheel(mProgressWheel);
        mPostButton.setClickable(true);
        getActivity().finish();
    }

    /**
     * As on success, the activity is finished, so a failed post is not kept for another attempt.
     */
    @Override
    public void onPublishFailed() {
        showToast("发布失败");
        hideWheel(mProgressWheel);
        mPostButton.setClickable(true);
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // request 16 returns the location picked on the map
        if (resultCode == Activity.RESULT_OK && requestCode == 16) {
            // The bean changes only when a location name comes back. Latitude and longitude are
            // stored as the strings received, and the place row shows the name.
            if (data.getStringExtra("location_name") != null) {
                SeekCommonPostBean.AddressEntity entity = new SeekCommonPostBean.AddressEntity();
                entity.setName(data.getStringExtra("location_name"));
                entity.setLatitude(data.getStringExtra("location_latitude"));
                entity.setLongitude(data.getStringExtra("location_longitude"));
                postBean.setAddress(entity);
                mTextPlace.setText(entity.getName());
            }
        }
        // super is called whatever the request or result code, so the base class still sees every
        // result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The current title is set with select-all-on-focus, so typing replaces it.
            case R.id.layout_common_sub: {
                View inputView = View.inflate(getActivity(), R.layout.layout_add_car_text_input, null);
                EditText inputET = (EditText) inputView.findViewById(R.id.input_et);
                inputET.setInputType(InputType.TYPE_CLASS_TEXT);
                inputET.setHint("20字以内");
                inputET.setText(postBean.getTitle());
                inputET.setSelectAllOnFocus(true);
                showInputDialog("填写主题", inputView, new SeekAddCommonSubjectListener(this, inputET));
                break;
            }
            case R.id.layout_common_time: {
                showDatePicker();
                break;
            }
            // The place row reuses the two-field layout, but reads only its input_et_start box.
            // That box is filled only when an address is already set.
            case R.id.layout_post_place: {
                View inputView = View.inflate(getActivity(), R.layout.layout_add_car_text_input_double, null);
                EditText inputET = (EditText) inputView.findViewById(R.id.input_et_start);
                inputET.setInputType(InputType.TYPE_CLASS_TEXT);
                inputET.setHint("请输入地点");
                if (postBean.getAddress() != null) {
                    inputET.setText(postBean.getAddress().getName());
                    inputET.setSelectAllOnFocus(true);
                }
                showInputDialog("请输入地点", inputView, new SeekAddCommonPlaceListener(this, inputET));
                break;
            }
            case R.id.btn_add_common: {
                submit();
                break;
            }
        }
    }

    /**
     * The view must be bound before initViews and the bean created before any row can be tapped.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_seek_add_common, container, false);
        ButterKnife.bind(this, view);
        user = app.getUserBean();
        postBean = new SeekCommonPostBean();
        initViews();
        return view;
    }

}
