/*
 * Sign-up screen: onCreate sets the layout, then initToolbar installs the layout's toolbar as the
 * action bar and showSignUpFragment puts a new SignUpFragment into the container view.
 */
package com.ralvivik.hischool.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import com.ralvivik.hischool.R;
import com.ralvivik.hischool.fragment.SignUpFragment;

public class SignUpActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(2130968617);

        initToolbar();
    }


    private void initToolbar() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.myToolbar);
        setSupportActionBar(toolbar);

        showSignUpFragment();
    }


    private void showSignUpFragment() {

        SignUpFragment signUpFrag = new SignUpFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out whatever the container holds, including a fragment restored after
        // recreation, because onCreate runs this every time.
        transaction.replace(R.id.container, signUpFrag);
        transaction.commit();
    }

}
