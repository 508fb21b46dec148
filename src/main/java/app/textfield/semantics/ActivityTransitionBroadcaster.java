/*
 * Static wrappers: one sets a BaseActivity's transition animations with a fixed first argument of
 * 1; the other broadcasts an intent with options and a null permission argument.
 */
package app.textfield.semantics;

import app.ui.base.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ActivityTransitionBroadcaster {

    public static void overrideActivityTransitionExit(BaseActivity activity, int enterAnim, int exitAnim) {
        activity.overrideActivityTransition(1, enterAnim, exitAnim);
    }

    public static void sendBroadcastWithOptions(Context context, Intent intent, Bundle options) {
        context.sendBroadcast(intent, null, options);
    }
}
