/*
 * Shows a fragment whose view is a single TextView holding a fixed string resource. onCreate
 * copies the "param1" and "param2" string arguments into fields when arguments were supplied.
 * onCreateView builds the TextView in code rather than inflating a layout.
 */
package com.ralvivik.hischool.discard.others;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvivik.hischool.R;

public class TestFragment extends Fragment {

    private String firstParam;
    private String secondParam;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was created without a bundle, so both fields
        // then stay null.
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        TextView v = new TextView(getActivity());
        v.setText(R.string.weichat_trial);
        return v;
    }
}
