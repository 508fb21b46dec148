/*
 * Callback that first runs the wrapped Function0, then launches the intent from
 * AppUtils.appSettingsIntent for the stored Context through the ActivityLauncher.
 */
package app.dialog;

import kotlin.Unit;
import android.content.Context;

import app.common.AppUtils;

import activity.ActivityLauncher;

import kotlin.jvm.functions.Function0;


public final class ShareLauncherAction implements Function0 {
    public final Function0 f$0;
    public final ActivityLauncher f$1;
    public final Context f$2;

    public ShareLauncherAction(Context context, ActivityLauncher activityLauncher, Function0 function0) {
        this.f$0 = function0;
        this.f$1 = activityLauncher;
        this.f$2 = context;
    }

    @Override
    public final Object invoke() {
        // The wrapped callback runs before the launch, so its effects have already happened if the
        // launch call throws.
        this.f$0.invoke();
        this.f$1.launch(AppUtils.appSettingsIntent(this.f$2), null);
        return Unit.INSTANCE;
    }
}
