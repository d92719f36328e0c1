/*
 * Collects a school, nickname and gender for a new account and submits the registration.
 * onCreateView binds the views, reads phone and code from the session cache and hooks up the four
 * buttons. The school button starts ChooseSchoolActivity, and its result fills schoolCode and
 * schoolName. Commit registers only when both checks pass, and the returned user id goes back to
 * the caller as register_uid before the hosting activity finishes.
 */
package com.ralvivik.hischool.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralvivik.hischool.R;
import com.ralvivik.hischool.activity.ChooseSchoolActivity;
import com.ralvivik.hischool.activity.LoginActivity;
import com.ralvivik.hischool.api.RegisterListener;
import com.ralvivik.hischool.api.UserApi;
import com.ralvivik.hischool.storage.state.SessionCache;
import com.ralvivik.hischool.util.HashUtil;

public class SignUpFragment extends BaseFragment implements View.OnClickListener, RegisterListener {

    @Bind(R.id.btn_signup_school)
    Button mBtnSchool;

    @Bind(R.id.edit_signup_nick)
    EditText mEdtNike;

    @Bind(R.id.btn_signup_male)
    ImageButton mBtnMale;

    @Bind(R.id.btn_signup_female)
    ImageButton mBtnFemale;

    @Bind(R.id.btn_signup_commit)
    Button mBtnCommit;

    private String phone;
    private String code;
    private int uid;

    private String schoolName;
    private String schoolCode;
    private String nickname;
    /**
     * 1 for male and 0 for female, set by the gender buttons. Male stays selected until a button
     * is tapped.
     */
    private int gender = 1;

    /**
     * phone takes the cache's token and code takes its nonce. Both are read once when the view is
     * created and reused by submitRegister.
     */
    private void loadAccountInfo(){
        SessionCache mSessionCache = app.getCacheStore();
        code = mSessionCache.getNonce();
        phone = mSessionCache.getToken();
    }

    private void openSchoolPicker() {
        Intent selectIntent = new Intent(getActivity(), ChooseSchoolActivity.class);
        // 17 is the request code that onActivityResult checks, so the two values must match.
        startActivityForResult(selectIntent, 17);
    }

    private void setupListeners() {
        mBtnCommit.setOnClickListener(this);
        mBtnSchool.setOnClickListener(this);
        mBtnMale.setOnClickListener(this);
        mBtnFemale.setOnClickListener(this);
        getActivity().setTitle("注册");
    }

    /**
     * gender is sent as the string "1" or "0". schoolCode is the schoolId:academicId pair built in
     * onActivityResult.
     */
    private void submitRegister() {
        // md5 receives the phone then the code. Changing that order changes the value sent.
        UserApi.register(getHolderActivity(),
                HashUtil.md5(phone, code),
                phone, code, schoolCode, nickname, Integer.toString(gender), this);
    }

    private void finishWithResult() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("register_uid", uid);
        // The intent is handed back to the hosting activity's caller as its result. LoginActivity
        // is not started here.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    private boolean checkSchoolSelected() {
        // schoolName stays null until a school pick returns both ids, so it shows whether a choice
        // has been made.
        if (schoolName == null) {
            showToast("请输入学校");
            return false;
        }
        return true;
    }

    private boolean checkNickname() {
        // Any non-empty text passes, including spaces only. The text is stored only after this
        // check.
        if (mEdtNike.getText().toString().isEmpty()) {
            showToast("请输入昵称");
            return false;
        }
        nickname = mEdtNike.getText().toString();
        return true;
    }

    @Override
    public void onRegisterResult(String userid) {
        // A non-numeric id makes parseInt throw NumberFormatException, and the activity then does
        // not finish.
        uid = Integer.parseInt(userid);
        finishWithResult();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply to the school picker counts, so a cancelled pick keeps the
        // earlier choice.
        if (resultCode == Activity.RESULT_OK && requestCode == 17) {
            if (data == null) {
                return;
            }
            String schoolId = data.getStringExtra("school_id");
            String schoolNameString = data.getStringExtra("school_name");
            String academicId = data.getStringExtra("academic_id");
            String academicNameString = data.getStringExtra("academic_name");
            // Both ids are required; if either is missing nothing changes. For example, ids "12"
            // and "3" with names "A" and "B" give schoolCode "12:3" and button text "A-B".
            if (schoolId == null || academicId == null) return;
            schoolCode = schoolId + ":" + academicId;
            schoolName = schoolNameString + "-" + academicNameString;
            if(schoolId!=null&&academicId!=null)
                mBtnSchool.setText(schoolName);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_signup_school:
                openSchoolPicker();
                break;
            case R.id.btn_signup_commit:
                // && stops at the first failed check, so the nickname is checked only once a
                // school is chosen, and only one toast shows.
                if(checkSchoolSelected() && checkNickname()) {
                    submitRegister();
                }
                break;
            case R.id.btn_signup_male:
                // Each gender button sets the backgrounds of both buttons, so only one of them
                // looks selected.
                mBtnMale.setBackgroundResource(2130837760);
                mBtnFemale.setBackgroundResource(2130837762);
                gender = 1;
                break;
            case R.id.btn_signup_female:
                mBtnMale.setBackgroundResource(2130837759);
                mBtnFemale.setBackgroundResource(2130837763);
                gender = 0;
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130968648, container, false);
        ButterKnife.bind(this, view);

        // loadAccountInfo reads app, and setupListeners needs the bound buttons, so both run after
        // bind.
        loadAccountInfo();
        setupListeners();

        return view;
    }
}
