/*
 * Keeps one process-wide stack of activities so callers can finish every open screen at once or
 * read the one on top. getInstance creates the instance and the stack together on its first call.
 * Every other method uses the stack, so getInstance must have run before any of them. pushActivity
 * adds to the stack; finishActivity and finishAll remove and finish; removeActivity drops only the
 * top entry.
 */
package com.gallalor.common.app;

import android.app.Activity;

import java.util.Stack;

public class ActivityTracker {

    private static ActivityTracker instance;
    private static Stack<Activity> activityStack;

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
            activityStack = new Stack<>();
        }
        return instance;
    }

    /**
     * Pops from the top, so the most recently pushed activity finishes first. finishActivity's own
     * remove then finds nothing, and the loop ends once the stack is empty.
     */
    public void finishAll() {
        try {
            while (activityStack.size() > 0) {
                Activity top = activityStack.pop();
                finishActivity(top);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null activities are ignored and never enter the stack.
     */
    public void pushActivity(Activity activity) {
        if (activity != null) {
            try {
                activityStack.add(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            try {
                activityStack.remove(activity);
                activity.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes the activity only when it is the current top, compared by reference. An activity
     * lower in the stack stays tracked.
     */
    public void removeActivity(Activity activity) {
        try {
            if (activityStack.size() > 0 && activityStack.peek() == activity) {
                activityStack.remove(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null rather than throwing when nothing is tracked.
     */
    public Activity getTopActivity() {
        return activityStack.size() > 0 ? activityStack.peek() : null;
    }
}
