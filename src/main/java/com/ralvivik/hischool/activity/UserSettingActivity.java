/*
 * Profile editing screen for the signed-in user. onCreate loads the app's UserBean and shows it in
 * labeled rows, and each row it handles opens a dialog, picker or child activity; the listener
 * classes and onActivityResult write changes back into user and set modified. Leaving through the
 * home arrow or back key while modified is true asks whether to save. Saving shows the progress
 * wheel and requests an upload token through CommonRequest, and the UpdateListener callbacks then
 * hide the wheel and finish. A new avatar goes from the camera or gallery to cropping, then to a
 * saved JPEG whose path uploadAvatar sends using key and token from uploadToken.
 */
package com.ralvivik.hischool.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.ralvivik.hischool.R;
import com.ralvivik.hischool.api.CommonRequest;
import com.ralvivik.hischool.api.UpdateListener;
import com.ralvivik.hischool.mode.Bean.UserBean;
import com.ralvivik.hischool.util.BitmapUtil;
import com.ralvivik.hischool.util.DateUtil;
import com.ralvivik.hischool.util.ImageUtils;
import com.ralvivik.hischool.util.KeyboardUtil;
import com.ralvivik.hischool.util.StorageUtil;
import com.ralvivik.hischool.widget.AnimationHelper;
import com.qiniu.android.storage.UploadManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for its rows and as the UpdateListener that ends the save request.
 */
public class UserSettingActivity extends BaseActivity implements View.OnClickListener, UpdateListener {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.progressWheel)
    ProgressWheel mProgressWheel;
    @Bind(R.id.ly_avatar)
    RelativeLayout mLyAvatar;
    @Bind(R.id.ly_nick)
    RelativeLayout mLyNick;
    @Bind(R.id.ly_gender)
    RelativeLayout mLyGender;
    @Bind(R.id.ly_birth)
    RelativeLayout mLyBirth;
    @Bind(R.id.ly_describe)
    RelativeLayout mLyDescribe;
    @Bind(R.id.ly_school)
    RelativeLayout mLySchool;
    @Bind(R.id.ly_college)
    RelativeLayout mLyCollege;
    @Bind(R.id.ly_grade)
    RelativeLayout mLyGrade;
    @Bind(R.id.ly_hometown)
    RelativeLayout mLyHometown;
    @Bind(R.id.ly_wechat)
    RelativeLayout mLyWeChat;
    @Bind(R.id.ly_tell)
    RelativeLayout mLyTell;

    @Bind(R.id.img_avatar)
    CircleImageView mImgAvatar;

    @Bind(R.id.text_nick)
    TextView mTextNick;
    @Bind(R.id.text_gender)
    TextView mTextGender;
    @Bind(R.id.text_birth)
    TextView mTextBirth;
    @Bind(R.id.text_describe)
    TextView mTextDescribe;
    @Bind(R.id.text_school)
    TextView mTextSchool;
    @Bind(R.id.text_academic)
    TextView mTextAcademic;
    @Bind(R.id.text_grade)
    TextView mTextGrade;
    @Bind(R.id.text_hometown)
    TextView mTextHometown;
    @Bind(R.id.text_wechat)
    TextView mTextWeChat;
    @Bind(R.id.text_tell)
    TextView mTextTell;

    @Bind(R.id.switch_wechat_visibility)
    Switch mSwitchWeChat;
    @Bind(R.id.switch_tell_visibility)
    Switch mSwitchTell;

    /**
     * Profile being edited, read from app in onCreate; listeners in this package write to it
     * directly.
     */
    UserBean user;

    InputMethodManager inputMethodManager;

    /**
     * Set by any edit that changes user; while true, the home arrow and back key ask to save
     * before leaving.
     */
    boolean modified = false;

    // 图像选择请求
    private static final int REQUEST_IMAGE = 1;
    // 拍照请求
    private static final int REQUEST_CAMERA_IMAGE = 2;
    // 裁剪请求
    private static final int REQUEST_CROP_IMAGE = 3;
    // 选择学院请求
    private static final int CHANGE_ACADEMIC = 4;
    // 选择家乡请求
    private static final int CHANGE_LOCATION = 16;

    /**
     * Fixed camera output target: takePhoto writes here and the REQUEST_CAMERA_IMAGE result crops
     * from the same file, so the name must stay the same for the activity's lifetime.
     */
    private File cameraFile = new File(Environment.getExternalStorageDirectory(), ImageUtils.generateFileName());
    /**
     * Set by saveAvatar and read by uploadAvatar; it stays null until a crop result has been
     * saved.
     */
    private String avatarPath;// 图像文件路径

    /**
     * Must hold "key" and "token" strings before uploadAvatar runs; a missing entry makes
     * getString throw JSONException, which uploadAvatar only prints.
     */
    JSONObject uploadToken;

    // 处理本页面发来的消息
    Handler handler = new Handler(new UserSettingHandler(this));

    /**
     * ButterKnife.bind must follow setContentView so the views exist, and user must be set before
     * initViews because showUserInfo reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting);
        ButterKnife.bind(this);
        user = app.getUserBean();
        initViews();
    }


    /**
     * 保存头像图片
     *
     * @param bitmap 用户选择或者裁剪的头像图片
     */
    private void saveAvatar(Bitmap bitmap) {
        // Always the same avatar_img.jpg under the avatar picture directory, so each new crop
        // overwrites the previous file.
        File file = new File(StorageUtil.getPictureDir(this, "avatar"), "avatar_img.jpg");
        if (file != null) {
            this.avatarPath = file.toString();
            BitmapUtil.saveBitmap(bitmap, this.avatarPath);
        }
    }

    /**
     * 显示修改资料的窗口
     */
    private void showEditDialog(String title, View contentView, final ConfirmCallback callback) {
        // Confirm hands the callback to ConfirmClickListener, cancel uses DismissClickListener,
        // and the dismiss listener runs however the dialog closes.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(contentView);
        builder.setTitle(title);
        builder.setPositiveButton("确认", new ConfirmClickListener(this, callback));
        builder.setNegativeButton("取消", new DismissClickListener(this));
        builder.setOnDismissListener(new SettingDismissListener(this));
        AnimationHelper.showDialogWithAnimation(builder.create());
        // Asks KeyboardUtil to show the keyboard for the dialog's input view as soon as the dialog
        // is up.
        KeyboardUtil.showKeyboard(contentView, this);
    }

    /**
     * 处理裁剪头像返回结果
     */
    private void handleCropResult(Intent data) {
        // The crop result arrives as a Bitmap under the "data" extra; with no extras, nothing
        // changes.
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            // 通过裁剪得到最终头像的bitmap
            Bitmap bitmap = bundle.getParcelable("data");
            //设置头像
            mImgAvatar.setImageBitmap(bitmap);
            modified = true;
            // saveAvatar sets avatarPath before saveUserInfo starts the save, so the new image
            // file exists and its path is known when the upload runs.
            this.saveAvatar(bitmap);
            saveUserInfo();
        }
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // The toolbar becomes the action bar first, so the home arrow sends android.R.id.home to
        // onOptionsItemSelected.
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("基本信息");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mLyAvatar.setOnClickListener(this);
        mLyNick.setOnClickListener(this);
        mLyGender.setOnClickListener(this);
        mLyBirth.setOnClickListener(this);
        mLyDescribe.setOnClickListener(this);
        mLySchool.setOnClickListener(this);
        mLyCollege.setOnClickListener(this);
        mLyGrade.setOnClickListener(this);
        mLyHometown.setOnClickListener(this);
        mLyWeChat.setOnClickListener(this);
        mLyTell.setOnClickListener(this);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The listeners are attached before showUserInfo sets the switches, so they can fire for
        // the loaded values; TellSwitchListener then finds the flag unchanged and leaves modified
        // false.
        mSwitchWeChat.setOnCheckedChangeListener(new WechatVisibilityListener(this));
        mSwitchTell.setOnCheckedChangeListener(new TellSwitchListener(this));
        showUserInfo();
        hideProgress(mProgressWheel);
    }

    /**
     * 展示最新的用户信息
     */
    private void showUserInfo() {
        // Fills each row from user; getSex must hold an integer string, because parseInt throws
        // otherwise, and 1 shows 男.
        mTextNick.setText(user.getNick());
        mTextGender.setText(Integer.parseInt(user.getSex()) == 1 ? "男" : "女");
        mTextDescribe.setText(user.getIntroduction());
        mTextSchool.setText(user.getAcademic().getSchool_name());
        mTextAcademic.setText(user.getAcademic().getAcademic_name());
        mTextHometown.setText(user.getHometown());
        mTextWeChat.setText(user.getWechat());
        mTextTell.setText(user.getTel());
        // The grade gets the 级 suffix only when it is non-empty, so "2015" shows as 2015级 and an
        // empty grade leaves the label as it is.
        if (!user.getGrade().isEmpty()) {
            mTextGrade.setText(user.getGrade() + "级");
        }
        mSwitchTell.setChecked(user.getIs_show_tel() == 1 ? true : false);
        mSwitchWeChat.setChecked(user.getIs_show_wechat() == 1 ? true : false);
        // A null birthday clears the label; otherwise the stored timestamp is formatted back as
        // yyyy-MM-dd, the pattern BirthDateSetListener parses with.
        if (user.getBirthday() != null) {
            String birth = DateUtil.formatTimestamp(user.getBirthday(), "yyyy-MM-dd");
            mTextBirth.setText(birth);
        } else {
            mTextBirth.setText("");
        }
        // With no avatar URL, a default drawable is picked by sex; otherwise Glide loads the URL
        // with "-avatarStyleSmall" appended, center-cropped into the circle view.
        if (user.getAvatar().isEmpty()) {
            mImgAvatar.setImageResource(Integer.parseInt(user.getSex()) == 1 ? R.drawable.ic_default_avatar : R.drawable.ic_default_gender);
        } else {
            Glide.with(this).load(user.getAvatar() + "-avatarStyleSmall").centerCrop().dontAnimate().into(mImgAvatar);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the home arrow with unsaved changes is intercepted; other items and an unmodified
        // screen fall through to the base class.
        if (menuItem.getItemId() == android.R.id.home && modified) {
            showExitConfirmDialog();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * 显示询问图片来源的对话框
     */
    private void showAvatarSourceDialog() {
        // The choices are indexed 0 for 相册 and 1 for 拍照, the order AvatarSourceListener relies on.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String[] choices = {"相册", "拍照"};
        builder.setItems(choices, new AvatarSourceListener(this));
        AnimationHelper.showDialogWithAnimation(builder.create());
    }

    /**
     * 显示修改生日的窗口
     */
    private void showBirthPicker() {
        Calendar calendar = Calendar.getInstance();
        // Starts at 1991 with today's month and day; Calendar.DATE is the day of the month.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new BirthDateSetListener(this), 1991, calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        datePickerDialog.show();
    }

    /**
     * 显示选择性别的窗口
     */
    private void showGenderDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Preselects index 0 for sex 1 and index 1 otherwise, the same mapping
        // GenderSelectListener uses.
        int currentChoice = 0;
        if (Integer.parseInt(user.getSex()) != 1) {
            currentChoice = 1;
        }
        String[] genders = {"男", "女"};
        builder.setSingleChoiceItems(genders, currentChoice, new GenderSelectListener(this));
        AnimationHelper.showDialogWithAnimation(builder.create());
    }

    /**
     * 显示年级选择窗口
     */
    private void showGradePicker() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final String[] grades = {"2011", "2012", "2013", "2014", "2015"};
        // Index 4 preselects "2015"; GradePickListener receives the same array to map the chosen
        // index to a year.
        builder.setSingleChoiceItems(grades, 4, new GradePickListener(this, grades));
        AnimationHelper.showDialogWithAnimation(builder.create());
    }

    /**
     * 如果用户修改了信息后退出,就显示窗口提示用户保存信息
     */
    private void showExitConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("修改确认");
        builder.setMessage("信息已修改，是否保存");
        builder.setPositiveButton("确认", new UploadClickListener(this));
        builder.setNegativeButton("取消", new FinishClickListener(this));
        AnimationHelper.showDialogWithAnimation(builder.create());
    }

    /**
     * 启动拍摄
     */
    final void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image into cameraFile instead of returning it, so the
        // REQUEST_CAMERA_IMAGE result reads that file and ignores data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        startActivityForResult(intent, REQUEST_CAMERA_IMAGE);
    }

    /**
     * 从相册选择照片
     */
    final void pickPhoto() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, REQUEST_IMAGE);
    }


    /**
     * 上传用户的头像
     */
    final void uploadAvatar() {
        UploadManager uploadManager = com.ralvivik.hischool.ApiUrls.uploadManager();
        String filePath = this.avatarPath;
        try {
            // Uploads the file at avatarPath under uploadToken's key; QiniuUploadListener gets the
            // outcome, and the null last argument passes no upload options.
            uploadManager.put(filePath, uploadToken.getString("key"), uploadToken.getString("token"), new QiniuUploadListener(this), null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void saveUserInfo() {
        // Shows the wheel, then asks CommonRequest for an upload token for user;
        // UserInfoLoadListener handles the reply.
        showProgress(mProgressWheel);
        CommonRequest.fetchUploadToken(this, user, new UserInfoLoadListener(this));
    }



    @Override
    public void onUpdated() {
        // Returns RESULT_OK with is_modify set to 100 so the caller can tell the profile changed,
        // then closes the screen.
        showToast("修改成功");
        hideProgress(mProgressWheel);
        Intent intent = new Intent();
        intent.putExtra("is_modify", 100);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onUpdateFailed() {
        // On failure the screen still closes, but without setting a result, so the caller sees the
        // default canceled result.
        showToast("保存失败");
        hideProgress(mProgressWheel);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A canceled child returns here, so every case below runs only for a result that was not
        // canceled.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case CHANGE_ACADEMIC:
                // The school and college rows both return here; each half applies only if its id
                // extra came back, so a college-only result keeps the school.
                UserBean.AcademicEntity academicEntity = user.getAcademic();
                if(academicEntity == null){
                    academicEntity = new UserBean.AcademicEntity();
                }
                if (data.getStringExtra("school_id") != null) {
                    academicEntity.setSchool_id(data.getStringExtra("school_id"));
                    academicEntity.setSchool_name(data.getStringExtra("school_name"));
                    mTextSchool.setText(academicEntity.getSchool_name());
                    modified = true;
                }
                if (data.getStringExtra("academic_id") != null) {
                    academicEntity.setAcademic_id(data.getStringExtra("academic_id"));
                    academicEntity.setAcademic_name(data.getStringExtra("academic_name"));
                    mTextAcademic.setText(academicEntity.getAcademic_name());
                    modified = true;
                }
                break;
            case CHANGE_LOCATION:
                if (data != null) {
                    String province = data.getStringExtra("province");
                    String city = data.getStringExtra("city");
                    // Keeps the first two characters of each name, so province 湖南省 and city 长沙市
                    // give 湖南 长沙.
                    String hometown = province.substring(0, 2) + " " + city.substring(0, 2);
                    user.setHometown(hometown);
                    mTextHometown.setText(hometown);
                    modified = true;
                }
                break;
            case REQUEST_IMAGE:
                if (data != null) {
                    Uri selectImageUri = data.getData();
                    // Both image sources feed the cropper; cropImage gets 3, the same value as
                    // REQUEST_CROP_IMAGE.
                    ImageUtils.cropImage(selectImageUri, 3, this);
                }
                break;
            case REQUEST_CAMERA_IMAGE:
                // Camera results carry the image in cameraFile, not in data, so this case does not
                // check data.
                Uri imageUri = Uri.fromFile(cameraFile);
                ImageUtils.cropImage(imageUri, 3, this);
                break;
            case REQUEST_CROP_IMAGE:
                if (data != null) {
                    handleCropResult(data);
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked row's id. The nickname, introduction and WeChat rows each
        // inflate the shared input layout, prefill it with the current value and pass its EditText
        // to their listener.
        switch (view.getId()) {
            case R.id.ly_avatar:
                showAvatarSourceDialog();
                break;
            case R.id.ly_nick:
                View nickView = View.inflate(this, R.layout.view_dialog_input, null);
                final EditText nickEdit = (EditText) nickView.findViewById(R.id.edt_input);
                nickEdit.setText(user.getNick());
                showEditDialog("修改昵称", nickView, new NickEditListener(this,nickEdit));
                break;
            case R.id.ly_gender:
                showGenderDialog();
                break;
            case R.id.ly_birth:
                showBirthPicker();
                break;
            case R.id.ly_describe:
                View describeView = View.inflate(this, R.layout.view_dialog_input, null);
                final EditText describeEdit = (EditText) describeView.findViewById(R.id.edt_input);
                describeEdit.setText(user.getIntroduction());
                showEditDialog("修改简介", describeView, new DescribeEditListener(this,describeEdit));
                break;
            case R.id.ly_school:
                Intent schoolIntent = new Intent(this, ChooseSchoolActivity.class);
                // The school and college pickers share CHANGE_ACADEMIC, so both results land in
                // the same case of onActivityResult.
                startActivityForResult(schoolIntent, CHANGE_ACADEMIC);
                break;
            case R.id.ly_college:
                Intent collegeIntent = new Intent(this, ChangeAcademyActivity.class);
                collegeIntent.putExtra("school_id", user.getAcademic().getSchool_id());
                collegeIntent.putExtra("school_name", user.getAcademic().getSchool_name());
                startActivityForResult(collegeIntent, CHANGE_ACADEMIC);
                break;
            case R.id.ly_grade:
                showGradePicker();
                break;
            case R.id.ly_hometown:
                Intent hometownIntent = new Intent(this, ChooseHometownActivity.class);
                startActivityForResult(hometownIntent, CHANGE_LOCATION);
                break;
            case R.id.ly_wechat:
                View wechatView = View.inflate(this, R.layout.view_dialog_input, null);
                final EditText wechatEdit = (EditText) wechatView.findViewById(R.id.edt_input);
                wechatEdit.setText(user.getWechat());
                showEditDialog("修改微信", wechatView, new WechatEditListener(this,wechatEdit));
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press with unsaved changes is caught; key repeats and unmodified
        // screens use the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && modified) {
            showExitConfirmDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
