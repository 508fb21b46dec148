/*
 * No-argument action with two modes, set by which constructor is used. Branch 0 runs a callback,
 * then starts a coroutine in the given scope whose body is built from a Function1. Branch 1 opens
 * the app's settings screen through an ActivityLauncher and then runs a callback. The fields scope
 * and context hold different types in each mode.
 */
package app.workout.feedback;

import kotlin.Unit;
import android.content.Context;

import app.activity.ActivityLauncher;
import app.common.AppUtils;
import app.coroutines.CoroutineLauncher;
import app.coroutines.CoroutineScope;
import function.Function1;
import kotlin.jvm.functions.Function0;

public final class LaunchAction implements Function0 {
    public final Object scope;
    public final int branch;
    public final Object context;
    public final Function0 onDone;

    /**
     * Settings mode stores the Context in scope and the launcher in context; invoke reads them
     * back the same way.
     */
    public LaunchAction(Context context, ActivityLauncher activityLauncher, Function0 function0) {
        this.branch = 1;
        this.context = activityLauncher;
        this.scope = context;
        this.onDone = function0;
    }

    public LaunchAction(Function0 function0, CoroutineScope coroutineScope, Function1 function1) {
        this.branch = 0;
        this.onDone = function0;
        this.context = coroutineScope;
        this.scope = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.context;
                Function1 onDone = (Function1) this.scope;
                // The callback runs before the coroutine is launched.
                this.onDone.invoke();
                CoroutineLauncher.launch(coroutineScope, null, null, new ItemFactory(onDone, null), 3);
                return Unit.INSTANCE;
            default:
                ((ActivityLauncher) this.context).launch(AppUtils.appSettingsIntent((Context) this.scope), null);
                // The callback runs only after the launch call returns.
                this.onDone.invoke();
                return Unit.INSTANCE;
        }
    }
}
