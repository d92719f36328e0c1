/*
 * Shows the login screen by putting a LoginFragment into its container when the activity is first
 * created.
 */
package com.ralvivik.hischool.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.ralvivik.hischool.fragment.LoginFragment;

public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2130968608);
        // A recreated activity keeps the login fragment that the system restored.
        if (savedInstanceState == null) showLoginFragment();
    }

    /**
     * replace clears the container before adding, so a repeated call would still leave a single
     * login fragment.
     */
    private void showLoginFragment() {
        LoginFragment loginFrag = new LoginFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(2131624094, loginFrag);
        transaction.commit();
    }
}
