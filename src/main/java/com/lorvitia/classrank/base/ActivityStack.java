/*
 * Keeps one process-wide, ordered list of live activities plus a separately set current activity.
 * MyApplication's lifecycle callbacks add each created activity and remove it when it is
 * destroyed. As a result, the tail of the list is the most recently created activity that is still
 * alive. The list is built lazily on first use, dropped by release, and activityAllFinish asks
 * every listed activity to finish.
 */
package com.lorvitia.classrank.base;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * ActivityStack
 */
public class ActivityStack {

	public static final int BACK_PRESSED_LIMIT = 2000;

	private List<Activity> mActivityList;
	private Activity mCurrentActivity;

	/**
	 * Volatile so that the double-checked lock in getInstance never hands out a reference to a
	 * half-built object.
	 */
	private static volatile ActivityStack INSTANCE;

	private ActivityStack() {
	}

	public static ActivityStack getInstance() {
		if (INSTANCE == null) {
			synchronized (ActivityStack.class) {
				// The second check inside the lock stops two threads that both saw null from
				// creating two instances.
				if (INSTANCE == null) {
					INSTANCE = new ActivityStack();
				}
			}
		}
		return INSTANCE;
	}


	public void setCurrentActivity(Activity activity) {
		this.mCurrentActivity = activity;
	}


	public Activity getCurrentActivity() {
		return mCurrentActivity;
	}


	public Activity getTopActivity() {

		if (mActivityList == null) {
			return null;
		}
		Activity activity = null;

		// The tail entry is the newest one added; an empty list or a list that was never created
		// yields null.
		if (mActivityList.size() > 0) {
			activity = mActivityList.get(mActivityList.size() - 1);
		}
		return activity;

	}

	public List<Activity> getActivityList() {
		if (mActivityList == null) {
			mActivityList = new LinkedList<Activity>();
		}
		return mActivityList;
	}


	public void addActivity(Activity activity) {
		synchronized (ActivityStack.class) {
			List<Activity> activityList = getActivityList();
			// The contains check keeps an activity from being listed twice if it is added again.
			if (!activityList.contains(activity)) {
				activityList.add(activity);
			}
		}
	}


	public void removeActivity(Activity activity) {
		if (mActivityList == null) {
			return;
		}
		synchronized (ActivityStack.class) {
			if (mActivityList.contains(activity)) {
				mActivityList.remove(activity);
			}
		}
	}


	public void release() {
		if (mActivityList != null) {
			mActivityList.clear();
		}
		// Nulling the list makes the next addActivity or getActivityList build a fresh one.
		mActivityList = null;
		mCurrentActivity = null;
	}

	/**
	 * 关闭所有页面
	 */
	public void activityAllFinish() {
		try {
			if (mActivityList != null && !mActivityList.isEmpty()) {

				// finish only requests the close; each activity leaves the list later, through
				// removeActivity when it is destroyed, so the loop walks an unchanged list.
				for (int i = 0; i < mActivityList.size(); i++) {
					Activity activity = mActivityList.get(i);
					if (activity != null) {
						activity.finish();
					}
				}
			}
		} catch (Exception e) {
			// Any exception while finishing the activities ends the whole process instead.
			System.exit(0);
		}
	}

}
