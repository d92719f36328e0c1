/*
 * Shows one intro slide whose layout the caller picks: newInstance stores the layout id in the
 * arguments Bundle, onCreate copies it into layoutResId, and onCreateView inflates that layout.
 */
package com.ralvivik.hischool.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class AppIntroFragment extends Fragment {
    private int layoutResId;

    public static AppIntroFragment newInstance(int layoutResId) {
        AppIntroFragment sampleSlide = new AppIntroFragment();

        // The id is kept in the arguments, not set on a field, so the framework hands it back when
        // it recreates the fragment; without the key layoutResId stays 0.
        Bundle args = new Bundle();
        args.putInt("layoutResId", layoutResId);
        sampleSlide.setArguments(args);

        return sampleSlide;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null && getArguments().containsKey("layoutResId"))
            layoutResId = getArguments().getInt("layoutResId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(layoutResId, container, false);
    }
}
