/*
 * A TextView that draws itself as a red rounded pill with white 10sp text. Its layout params are
 * FrameLayout ones, so the gravity and margin setters can adjust them in place. Every text change,
 * including setBadgeCount, passes through the overridden setText, which also decides visibility.
 */
package com.ralvivik.hischool.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small count bubble drawn over the top of a target view. setTargetView wraps the target in a
 * FrameLayout (unless its parent already is one) and adds the badge on top. A count of 0, or no
 * text, hides the badge while hideOnNull is on (the default).
 */
public class BadgeView extends TextView {

	private boolean hideOnNull = true;

	public BadgeView(Context context) {
		super(context);
		setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		setTextColor(Color.WHITE);
		setGravity(Gravity.CENTER);
		int padding = dpToPx(4);
		setPadding(padding, 0, padding, 0);
		GradientDrawable background = new GradientDrawable();
		background.setColor(Color.RED);
		background.setCornerRadius(dpToPx(8));
		setBackground(background);
		// TextView's constructor can call setText before this class's field initialiser has set
		// hideOnNull, so the rule is applied again here. setBadgeCount(0) then leaves a new badge
		// hidden.
		setHideOnNull(true);
		setBadgeCount(0);
	}

	private int dpToPx(int dp) {
		// Rounds to the nearest pixel. For example, 3 dp at density 1.5 is 4.5, plus 0.5 is 5.0,
		// so 5 px.
		return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
	}

	public void setHideOnNull(boolean hideOnNull) {
		this.hideOnNull = hideOnNull;
		// Setting the current text again reruns the visibility check in setText.
		setText(getText());
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		// Only null, empty or exactly "0" count as empty, so "00" or " 0" still shows.
		boolean empty = text == null || text.length() == 0 || "0".contentEquals(text);
		setVisibility(hideOnNull && empty ? View.GONE : View.VISIBLE);
		super.setText(text, type);
	}

	public void setBadgeCount(int count) {
		setText(String.valueOf(count));
	}

	public void setBadgeGravity(int gravity) {
		// The cast holds while the params are the FrameLayout ones set in the constructor; any
		// other kind throws ClassCastException.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
		params.gravity = gravity;
		setLayoutParams(params);
	}

	/**
	 * Margins are in dp.
	 */
	public void setBadgeMargin(int left, int top, int right, int bottom) {
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
		params.setMargins(dpToPx(left), dpToPx(top), dpToPx(right), dpToPx(bottom));
		setLayoutParams(params);
	}

	public void setTargetView(View target) {
		// Detaching first lets repeated calls move the badge from one target to another, and a
		// null or detached target then leaves it unattached.
		if (getParent() != null) {
			((ViewGroup) getParent()).removeView(this);
		}
		if (target == null || !(target.getParent() instanceof ViewGroup)) {
			return;
		}
		ViewGroup parent = (ViewGroup) target.getParent();
		if (parent instanceof FrameLayout) {
			parent.addView(this);
			return;
		}
		// The container takes the target's index and layout params, so the surrounding layout sees
		// no change. The target fills the container, and the badge, added last, draws above it.
		int index = parent.indexOfChild(target);
		ViewGroup.LayoutParams targetParams = target.getLayoutParams();
		parent.removeView(target);
		FrameLayout container = new FrameLayout(getContext());
		container.setLayoutParams(targetParams);
		target.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		container.addView(target);
		container.addView(this);
		parent.addView(container, index);
	}
}
