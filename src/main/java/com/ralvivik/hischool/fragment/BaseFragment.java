/*
 * Shared base for the app's fragments: it logs each lifecycle step under a per-class tag and
 * reports page start and end to Umeng analytics under the class's simple name. It also offers
 * helpers for progress wheels, toasts and UI-thread work. app is only set once onCreate has run.
 * getHolderActivity lets subclasses reach their host as a BaseActivity, for example to pass it to
 * CommonRequest.
 */
package com.ralvivik.hischool.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.ralvivik.hischool.HApp;
import com.ralvivik.hischool.activity.BaseActivity;
import com.ralvivik.hischool.util.LogUtil;
import com.ralvivik.hischool.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

public class BaseFragment extends Fragment {

    protected HApp app;
    /**
     * Both come from the runtime subclass, so a ChooseSchoolFragment logs and tracks under its own
     * name rather than BaseFragment's.
     */
    protected String tag = LogUtil.withTagPrefix(getClass().getSimpleName());
    protected String pageName = getClass().getSimpleName();
    protected int index = 0;


    protected void hideWheel(ProgressWheel wheel) {
        wheel.stopSpinning();
        wheel.setVisibility(View.GONE);
    }

    protected void runOnUi(Runnable runnable) {
        // Needs the fragment to be attached, since getActivity returns null once it is detached.
        getActivity().runOnUiThread(runnable);
    }

    protected void showWheel(ProgressWheel wheel) {
        // Stopping first makes the spin start over even when the wheel was already spinning.
        wheel.stopSpinning();
        wheel.setVisibility(View.VISIBLE);
        wheel.spin();
    }

    protected void showToast(String msg) {
        ToastUtil.show(getActivity(), msg);
    }

    protected void showToastRes(int res) {
        ToastUtil.show(getActivity(), res);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host activity's Application to be an HApp.
        app = (HApp) getActivity().getApplication();
        // Turns off automatic activity duration tracking, so time is counted per page through the
        // onPageStart and onPageEnd calls below.
        MobclickAgent.openActivityDurationTrack(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.logVerbose(tag, "----onCreateView: ", getClass().getSimpleName());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        LogUtil.logVerbose(tag, "----onDestroy: ", getClass().getSimpleName());
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        LogUtil.logVerbose(tag, "----onDetach: ", getClass().getSimpleName());
        super.onDetach();
    }


    @Override
    public void onPause() {
        LogUtil.logVerbose(tag, "----onPause: ", getClass().getSimpleName());
        super.onPause();
        // The page ends before the activity-level pause is recorded, the reverse of the order used
        // in onResume.
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.logVerbose(tag, "----onResume: ", getClass().getSimpleName());
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onStop() {
        LogUtil.logVerbose(tag, "----onStop: ", getClass().getSimpleName());
        super.onStop();
    }

    public BaseActivity getHolderActivity() {
        if (getActivity() instanceof BaseActivity) {
            return (BaseActivity) getActivity();
        } else {
            // Logs and returns null instead of throwing, so callers get null when the host is some
            // other activity.
            LogUtil.logError(tag, new Exception(), "the holder activity must extends BaseActivity");
            return null;
        }
    }
}
