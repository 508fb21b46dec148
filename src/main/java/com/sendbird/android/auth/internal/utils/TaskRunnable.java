/*
 * Wraps one of three deferred calls as a Runnable. The constructor captures a selector plus two
 * objects, and run() casts them to the types that selector expects before forwarding the call.
 */
package com.sendbird.android.auth.internal.utils;

import response.ChatPreferences;

import com.sendbird.android.internal.utils.LoggingExecutorService;

import function.Function1;

import v4.PreferenceController;

public final class TaskRunnable implements Runnable
{
    // Picks which bundled callback this instance forwards to.
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable(final int kind, final Object target, final Object argument)
    {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() { switch (kind) {
    case 0:
        AuthConstantsKt.a((Function1) target, argument); return;
    case 1:
        LoggingExecutorService.b((String) target, (Runnable) argument); return;
    default:
        // Every kind other than 0 and 1 lands here, so target must be a PreferenceController.Task
        // and argument a ChatPreferences, or the casts throw ClassCastException.
        final PreferenceController.Task task = (PreferenceController.Task) target;
        final ChatPreferences preferences = (ChatPreferences) argument;
        task.this$0.callback.onChanged(preferences); return;
        }}
}
