/*
 * Collects a post's subject, start time, start place, destination and transport through a form of
 * tappable rows, then publishes it. onCreateView binds the views, reads the current user, creates
 * an empty SeekCarPostBean and registers this fragment as the click listener. Each row opens a
 * dialog or picker whose listener objects are built with this fragment. submit checks the bean's
 * required values in a fixed order, adds the optional detail, rejects a start that is too soon,
 * and calls RecruitApi.publishRecruit with this fragment as its ProgressCallback. Both callbacks
 * hide the wheel, re-enable the button and finish the activity.
 */
package com.ralvivik.hischool.fragment;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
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
import com.ralvivik.hischool.mode.Bean.SeekCarPostBean;
import com.ralvivik.hischool.mode.Bean.UserBean;
import com.ralvivik.hischool.mode.holder.LatLngHolder;
import com.ralvivik.hischool.util.DateUtil;
import com.ralvivik.hischool.util.KeyboardUtil;
import com.ralvivik.hischool.widget.AnimationHelper;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

public class SeekAddCarFragment extends BaseMapFragment implements View.OnClickListener, ProgressCallback {

    @Bind(R.id.layout_post_sub)
    RelativeLayout mLySubject;
    @Bind(R.id.layout_post_time)
    RelativeLayout mLyTime;
    @Bind(R.id.layout_post_start)
    RelativeLayout mLyStartPlace;
    @Bind(R.id.layout_post_dest)
    RelativeLayout mLyDestination;
    @Bind(R.id.layout_post_trans)
    RelativeLayout mLyTransport;
    @Bind(R.id.text_post_sub)
    TextView mTextSubject;
    @Bind(R.id.text_post_time)
    TextView mTextTime;
    @Bind(R.id.text_post_start)
    TextView mTextStartPlace;
    @Bind(R.id.text_post_dest)
    TextView mTextDestination;
    @Bind(R.id.text_post_other)
    TextView mTextTransport;
    @Bind(R.id.edit_post_detail)
    EditText mTextDetail;
    @Bind(R.id.btn_add_post)
    Button mPostButton;
    @Bind(R.id.progress_wheel)
    ProgressWheel mProgressWheel;
    /**
     * A new bean is created in every onCreateView, so a recreated view starts from an empty post.
     * submit reads its null fields as values the user has not yet filled in.
     */
    SeekCarPostBean postBean;

    private UserBean user;

    /**
     * These and the flags below are package-visible, so classes that receive this fragment can
     * read and write them.
     */
    String selectedDate;
    String selectedTime;

    /**
     * Each flag is reset to false whenever its picker opens.
     */
    boolean dateSelected;
    boolean timeSelected;

    InputMethodManager inputMethodManager;

    /**
     * This must run after ButterKnife.bind, because every field it touches is a bound view. It
     * hides the wheel so the wheel only appears during a publish request.
     */
    private void initViews() {
        hideWheel(mProgressWheel);
        mLySubject.setOnClickListener(this);
        mLyTime.setOnClickListener(this);
        mLyStartPlace.setOnClickListener(this);
        mLyDestination.setOnClickListener(this);
        mLyTransport.setOnClickListener(this);
        mPostButton.setOnClickListener(this);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        loadLocation();
    }

    /**
     * This takes the last LatLngHolder posted as a sticky event on the default EventBus. If none
     * was posted, lastLatLng keeps the value the base class holds.
     */
    private void loadLocation() {
        LatLngHolder holder = EventBus.getDefault().getStickyEvent(LatLngHolder.class);
        if (holder != null) {
            lastLatLng = holder.getLatLng();
        }
    }

    /**
     * Only the first missing value is reported, and the method returns. For example, with a title
     * but no start time the user sees only the time prompt, even when the places are also empty.
     * The detail box is optional and is copied only when non-empty.
     */
    private void submit() {
        if (postBean.getTitle() == null){
            showToast("请填写征主题");
        } else if (postBean.getStart_time() == null){
            showToast("请选择活动时间");
        } else if (postBean.getSource() == null){
            showToast("请标记出发地点");
        } else if (postBean.getDestination() == null){
            showToast("请标记目的地");
        } else if (postBean.getTraffic() == null){
            showToast("请选择出行方式");
        } else {
            if(!mTextDetail.getText().toString().isEmpty()) {
                postBean.setDescribe(mTextDetail.getText().toString());
            }
            // This runs only after every required field has passed. On rejection the bean keeps
            // its values, so the user can choose a new time and tap post again.
            if (DateUtil.isWithinMinutes(postBean.getStart_time(), 10)) {
                showToast("活动开始时间至少要10分钟以后哦");
            } else {
                showWheel(mProgressWheel);
                // Blocks a second post while the request runs; onPublished and onPublishFailed both
                // make it clickable again.
                mPostButton.setClickable(false);
                // The type passed here is fixed at 4 for this form, while the common form passes
                // the type it reads from its intent.
                RecruitApi.publishRecruit(getHolderActivity(), user, 4, postBean, this);
            }
        }
    }

    /**
     * The confirm, cancel and dismiss buttons each get a listener built with this fragment, and
     * only the confirm listener also receives the callback. The keyboard is requested for
     * inputView straight after the dialog is shown, so typing can start at once.
     */
    private void showInputDialog(String title, View inputView, final SeekAddCarTextCallback callback){
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity());
        builder.setView(inputView);
        builder.setTitle(title);
        builder.setPositiveButton("确认", new SeekAddCarConfirmListener(this, callback));
        builder.setNegativeButton("取消", new SeekAddCarCancelListener(this));
        builder.setOnDismissListener(new SeekAddCarDismissListener(this));
        AnimationHelper.showDialogWithAnimation(builder.create());
        KeyboardUtil.showKeyboard(inputView, getActivity());
    }

    /**
     * The first option starts selected. The listener receives the same array the dialog shows, so
     * a chosen index can be matched to its label.
     */
    private void showTransportDialog(){
        String[] strings = {"Uber/滴滴/快车", "绿色公交", "健康自行车"};
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity());
        builder.setSingleChoiceItems(strings, 0, new SeekAddCarTransportListener(this, strings));
        AnimationHelper.showDialogWithAnimation(builder.create());
    }

    /**
     * The picker opens on today's date. Calendar.MONTH is zero-based, and DatePickerDialog expects
     * the same, so January passes as 0.
     */
    private void showDatePicker(){
        Calendar c = Calendar.getInstance();
        dateSelected = false;
        DatePickerDialog dateDialog = new DatePickerDialog(getActivity(), new SeekAddCarDateListener(this),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dateDialog.show();
    }

    /**
     * This opens a 24-hour picker set to the current hour and minute. It is final and
     * package-visible rather than private, so code outside this class can open it.
     */
    final void showTimePicker() {
        Calendar c = Calendar.getInstance();
        timeSelected = false;
        TimePickerDialog timeDialog = new TimePickerDialog(getActivity(), new SeekAddCarTimeListener(this),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
        timeDialog.show();
    }

    /**
     * This re-enables the button before finishing, which is the state the button would keep if the
     * activity stayed open.
     */
    @Override
    public void onPublished() {
        showToast("发布成功");
        hideWheel(mProgressWheel);
        mPostButton.setClickable(true);
        getActivity().finish();
    }

    /**
     * A failure also ends the activity, so the form's contents are not kept for a retry.
     */
    @Override
    public void onPublishFailed() {
        showToast("发布失败");
        hideWheel(mProgressWheel);
        mPostButton.setClickable(true);
        getActivity().finish();
    }

    /**
     * The fragment dispatches on the tapped view's id, and any other id does nothing. In the
     * subject dialog the current title is set with select-all-on-focus, so new typing replaces it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_post_sub:{
                View inputView = View.inflate(getActivity(), R.layout.layout_add_car_text_input, null);
                EditText inputET = (EditText) inputView.findViewById(R.id.input_et);
                inputET.setInputType(InputType.TYPE_CLASS_TEXT);
                inputET.setHint("20字以内");
                inputET.setText(postBean.getTitle());
                inputET.setSelectAllOnFocus(true);
                showInputDialog("填写主题", inputView, new SeekAddCarSubjectListener(this, inputET));
                break;
            }
            case R.id.layout_post_time:{
                showDatePicker();
                break;
            }
            // The two-field layout is inflated, but only its input_et_start box is read. It is
            // filled with the current place name only when a place is already set.
            case R.id.layout_post_start:{
                View inputView = View.inflate(getActivity(), R.layout.layout_add_car_text_input_double, null);
                EditText inputET = (EditText) inputView.findViewById(R.id.input_et_start);
                inputET.setInputType(InputType.TYPE_CLASS_TEXT);
                inputET.setHint("请输入出发地");
                if (postBean.getSource() != null) {
                    inputET.setText(postBean.getSource().getName());
                    inputET.setSelectAllOnFocus(true);
                }
                showInputDialog("请输入出发地", inputView, new SeekAddCarStartListener(this, inputET));
                break;
            }
            // This uses the same layout and box as the start place, but the destination's own
            // listener receives the text.
            case R.id.layout_post_dest:{
                View inputView = View.inflate(getActivity(), R.layout.layout_add_car_text_input_double, null);
                EditText inputET = (EditText) inputView.findViewById(R.id.input_et_start);
                inputET.setInputType(InputType.TYPE_CLASS_TEXT);
                inputET.setHint("请输入目的地");
                if (postBean.getDestination() != null) {
                    inputET.setText(postBean.getDestination().getName());
                    inputET.setSelectAllOnFocus(true);
                }
                showInputDialog("请输入目的地", inputView, new SeekAddCarDestinationListener(this, inputET));
                break;
            }
            case R.id.layout_post_trans:{
                showTransportDialog();
                break;
            }
            case R.id.btn_add_post:{
                submit();
                break;
            }
        }
    }

    /**
     * binding comes first so that initViews finds its views. The user and postBean are set before
     * any row becomes clickable.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_seek_add_car, container, false);
        ButterKnife.bind(this, view);
        user = app.getUserBean();
        postBean = new SeekCarPostBean();
        initViews();
        return view;
    }

}
