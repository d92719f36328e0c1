package com.ralvivik.hischool.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.ralvivik.hischool.fragment.LoginFragment;

/**
 * Only hosts LoginFragment in its container.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2130968608);
        initNetwork();
    }

    private void initNetwork() {
        // Runs on every onCreate, including recreation, so a restored fragment is replaced by a
        // new one.
        LoginFragment loginFrag = new LoginFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(2131624094, loginFrag);
        transaction.commit();
    }
}
