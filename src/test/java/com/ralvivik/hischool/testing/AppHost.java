/*
 * Acts as Android's activity stack under Robolectric so the tests can run the app. launch resolves
 * the launcher activity. start pauses the current top, builds and sets up the new activity, and
 * stops the covered one. settle and runFor repeatedly idle the main looper and follow the starts
 * and finishes that the shadows recorded. finish pops an activity, stops and destroys it, queues
 * its result for its caller and resumes the uncovered top after handing it queued results. tap,
 * type and screen search the visible view tree of the showing dialog, or else the top activity.
 */
package com.ralvivik.hischool.testing;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the Android host's part under Robolectric: starts the manifest's launcher activity, starts
 * each activity the app asks for, hands results back to the caller, pauses and resumes activities
 * as Android would, and lets time pass. It holds none of the app's logic.
 */
public class AppHost {

	/**
	 * Hosted controllers, oldest first, with the top last. Index i lines up with index i of
	 * requestCodes, so start and finish always add to or remove from both together.
	 */
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	private final List<Integer> requestCodes = new ArrayList<>();
	/**
	 * Activities that start stopped because a new one covered them; finish reads this set so it
	 * never stops one twice, and resuming clears the entry.
	 */
	private final java.util.Set<Activity> stopped = new java.util.HashSet<>();
	/**
	 * Each started activity mapped to the activity on top when it started (null for the first),
	 * which is the one that receives its result.
	 */
	private final java.util.Map<Activity, Activity> callers = new java.util.HashMap<>();
	/** Results for a caller that is not in front yet: Android hands them over when it resumes. */
	private final java.util.Map<Activity, List<Object[]>> pendingResults = new java.util.HashMap<>();
	/** Every activity started so far, in order. */
	public final List<Class<?>> history = new ArrayList<>();
	/**
	 * When true, report prints each changed screen and each new toast to standard output.
	 */
	private final boolean print;
	/**
	 * Count of toasts already printed, so report prints only newer ones.
	 */
	private int toastsSeen;
	private String lastScreen = "";

	public AppHost(boolean print) { this.print = print; }

	public Application app() { return RuntimeEnvironment.getApplication(); }

	/** Starts the activity that the manifest names as MAIN/LAUNCHER. */
	public Activity launch() {

		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
		List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(main, 0);
		// Takes the first match; with no launcher activity, get(0) throws an
		// IndexOutOfBoundsException.
		main.setClassName(app(), found.get(0).activityInfo.name);
		// A request code of -1 marks a start whose result goes to nobody.
		return start(main, -1);
	}

	/** Starts an activity from outside the app, as a notification or another app would. */
	@SuppressWarnings("unchecked")
	public Activity start(Intent intent, int requestCode) {

		// The current top is paused before the new activity is created, in the order Android uses.
		Activity top = top();
		if(top != null) {
			controller(top).pause();
		}
		try {
			// Only intents with an explicit component reach here; followOnce drops those without
			// one.
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			ActivityController<? extends Activity> created = Robolectric.buildActivity(type, intent);
			stack.add(created);
			history.add(type);
			requestCodes.add(requestCode);
			// The bookkeeping is added before setup, which runs create, start and resume. The
			// lists therefore already hold the new activity if that code finishes it or starts
			// another.
			callers.put(created.get(), top);
			created.setup();
			report();
		} catch(ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		// The old top is stopped only if something still covers it and it is not finishing; a
		// finishing one is stopped later by finish.
		if(top != null && top != top() && !top.isFinishing()) {
			controller(top).stop();
			stopped.add(top);
		}
		// settle may start or finish more activities, so the returned top can differ from the
		// activity built here.
		settle();
		return top();
	}

	public Activity top() { return stack.isEmpty() ? null : stack.get(stack.size() - 1).get(); }

	/**
	 * Linear search by identity; an activity never hosted, or already finished and removed,
	 * throws.
	 */
	private ActivityController<? extends Activity> controller(Activity activity) {

		for(ActivityController<? extends Activity> c : stack) {
			if(c.get() == activity) return c;
		}
		throw new IllegalStateException("not hosted: " + activity);
	}

	/** Runs what is queued on the main thread, then follows started and finished activities. */
	public void settle() {

		// Capped at 50 rounds so an app that keeps starting activities cannot loop forever. Each
		// round follows at most one start, or all pending finishes.
		for(int round = 0; round < 50; round++) {
			shadowOf(Looper.getMainLooper()).idle();
			if(!followOnce()) break;
		}
		report();
	}

	private boolean followOnce() {

		// Android records each start twice (plain and for-result); both are taken together, while
		// the activity that asked is still hosted.
		Activity top = top();
		ShadowActivity.IntentForResult next = top == null ? null : shadowOf(top).getNextStartedActivityForResult();
		Intent plain = shadowOf(app()).getNextStartedActivity();
		// A start recorded by the top wins, and its plain twin read above is discarded with it, so
		// one start is never followed twice.
		if(next != null && next.intent.getComponent() != null) {
			start(next.intent, next.requestCode);
			return true;
		}
		// A plain start with no for-result record came from somewhere other than the top activity.
		// Intents without a component (implicit ones) are ignored in both branches.
		if(next == null && plain != null && plain.getComponent() != null) {
			start(plain, -1);
			return true;
		}
		boolean changed = false;
		// Walks from the top down so that removing index i does not shift the indices still to
		// visit.
		for(int i = stack.size() - 1; i >= 0; i--) {
			Activity a = stack.get(i).get();
			if(a.isFinishing() && !a.isDestroyed()) {
				finish(i);
				changed = true;
			}
		}
		return changed;
	}

	private void finish(int index) {

		ActivityController<? extends Activity> done = stack.remove(index);
		int requestCode = requestCodes.remove(index);
		Activity finished = done.get();
		// After removal, the index equals the new size only if the removed activity was the top;
		// for example, finishing index 2 of 3 leaves size 2.
		boolean wasTop = index == stack.size();
		// A covered activity that start already stopped needs nothing more. A top one is still
		// resumed, so it is paused first. A covered one not yet stopped is only stopped.
		if(stopped.remove(finished)) {
			// already stopped
		} else if(wasTop) {
			done.pause().stop();
		} else {
			done.stop();
		}
		done.destroy();
		Activity caller = callers.remove(finished);
		// A result is kept only for a for-result start (code 0 or more) whose caller is alive. It
		// is queued because the caller may still be covered.
		if(requestCode >= 0 && caller != null && !caller.isDestroyed()) {
			ShadowActivity shadow = shadowOf(finished);
			pendingResults.computeIfAbsent(caller, k -> new ArrayList<>())
					.add(new Object[]{requestCode, shadow.getResultCode(), shadow.getResultIntent()});
		}
		// Only removing the top uncovers another activity. That activity gets its queued results
		// before restart and resume, as Android delivers them.
		if(wasTop && !stack.isEmpty()) {
			Activity next = top();
			for(Object[] result : pendingResults.getOrDefault(next, new ArrayList<>())) {
				shadowOf(next).callOnActivityResult((Integer) result[0], (Integer) result[1], (Intent) result[2]);
			}
			pendingResults.remove(next);
			// An uncovered activity that is itself finishing is not resumed; the next followOnce
			// round finishes it.
			if(!next.isFinishing()) {
				stopped.remove(next);
				controller(next).restart().resume().postResume();
			}
		}
	}

	/** The back key on the top activity. */
	public void back() {

		// onBackPressed is called directly; settle then follows whatever it finished or started.
		top().onBackPressed();
		settle();
	}

	/** Lets time pass on the main thread (animations, countdowns), following the app as it goes. */
	public void runFor(long millis) {

		// Time advances in 100 ms steps, following starts and finishes after each, so a timer that
		// starts an activity is followed close to when it fires. A millis value that is not a
		// multiple of 100 rounds up: 250 gives three steps, 300 ms.
		for(long t = 0; t < millis; t += 100) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			followOnce();
		}
		settle();
	}

	/** Waits, as a user does, for a reply from the network (Volley answers on the main thread). */
	public boolean await(BooleanSupplier condition, long timeoutMillis) {

		// Uses real wall-clock time, unlike runFor, because the reply comes from another thread;
		// each pass settles so that callbacks posted to the main looper run.
		long end = System.currentTimeMillis() + timeoutMillis;
		while(System.currentTimeMillis() < end) {
			settle();
			if(condition.getAsBoolean()) return true;
			try {
				Thread.sleep(20);
			} catch(InterruptedException e) {
				Thread.currentThread().interrupt();
				return false;
			}
		}
		// One last settle and check after the deadline, so a reply that arrived during the final
		// sleep still counts.
		settle();
		return condition.getAsBoolean();
	}

	/** The window a user sees on top: a showing dialog, else the top activity. */
	public View window() {

		// Only the latest dialog is checked, and only while it is showing.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if(dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
		return top().getWindow().getDecorView();
	}

	/** Taps the shown view that carries this text (or its clickable parent). */
	public void tap(String text) {

		View view = find(window(), text);
		if(view == null) throw new AssertionError("no view shows \"" + text + "\" on " + screen());
		tap(view);
	}

	public void tap(View view) {

		View target = view;
		// Climbs to the nearest clickable ancestor. If an AdapterView parent comes first, the
		// child is clicked as an item at its position instead.
		while(!target.isClickable() && target.getParent() instanceof View) {
			if(target.getParent() instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) target.getParent();
				int position = list.getPositionForView(target);
				list.performItemClick(target, position, list.getItemIdAtPosition(position));
				settle();
				return;
			}
			target = (View) target.getParent();
		}
		// With no clickable ancestor, the click goes to the outermost view reached.
		target.performClick();
		settle();
	}

	/** Types into the shown EditText at this position among the window's inputs (0 = first). */
	public void type(int inputIndex, String text) {

		List<EditText> inputs = new ArrayList<>();
		collectInputs(window(), inputs);
		// The index counts only shown EditTexts in depth-first layout order; an index past the end
		// throws.
		inputs.get(inputIndex).setText(text);
		settle();
	}

	private static void collectInputs(View view, List<EditText> out) {

		if(!view.isShown()) return;
		if(view instanceof EditText) out.add((EditText) view);
		if(view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for(int i = 0; i < group.getChildCount(); i++) collectInputs(group.getChildAt(i), out);
		}
	}

	private static View find(View view, String text) {

		// Hidden views and everything under them are skipped, so only text a user could see
		// matches.
		if(!view.isShown()) return null;
		if(view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
		if(view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			// Children are searched last to first, so of two matching siblings the later one,
			// drawn over the other, is found.
			for(int i = group.getChildCount() - 1; i >= 0; i--) {
				View found = find(group.getChildAt(i), text);
				if(found != null) return found;
			}
		}
		return null;
	}

	/** The texts a user sees on the top window, in layout order. */
	public String screen() {

		StringBuilder out = new StringBuilder();
		collectTexts(window(), out);
		return out.toString().trim();
	}

	private static void collectTexts(View view, StringBuilder out) {

		if(!view.isShown()) return;
		// A TextInputLayout adds its hint once. The field inside it (a TextView under a
		// FrameLayout within the layout) is skipped below, text included, so the hint does not
		// print twice.
		if(view instanceof TextInputLayout && ((TextInputLayout) view).getHint() != null) {
			out.append(((TextInputLayout) view).getHint()).append(" | ");
		}
		if(view instanceof TextView && !(view.getParent() instanceof FrameLayout && view.getParent().getParent() instanceof TextInputLayout)) {
			TextView tv = (TextView) view;
			// An empty TextView contributes its hint instead, which is what the user sees.
			CharSequence shown = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
			if(shown != null && shown.length() > 0) out.append(shown).append(" | ");
		}
		if(view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for(int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
		}
	}

	/** The newest toast's text, or null. */
	public String lastToast() { return ShadowToast.getTextOfLatestToast(); }

	private void report() {

		// Printing is off unless the host was built with print set, and nothing is printed before
		// any activity is hosted.
		if(!print || top() == null) return;
		String screen = top().getClass().getSimpleName() + ": " + screen();
		if(!screen.equals(lastScreen)) {
			System.out.println("[screen] " + screen);
			lastScreen = screen;
		}
		// Compares counts, so several toasts shown between two reports print only the newest text.
		if(ShadowToast.shownToastCount() > toastsSeen) {
			toastsSeen = ShadowToast.shownToastCount();
			System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
		}
	}
}
