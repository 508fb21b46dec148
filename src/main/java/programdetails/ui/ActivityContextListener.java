/*
 * Context-available listener that injects dependencies into its owning activity once. Branch 0
 * treats the owner as an InjectableActivity and calls injectProgramDetails; any other branch
 * treats it as a WeeklyReportInjectable and calls injectSyteNix. In both cases, the object
 * returned by the activity's get() is cast to the matching callback interface.
 */
package programdetails.ui;

import app.core.context.ContextOwner;

import app.ui.base.BaseComposeActivity;

import weekly.report.WeeklyReportCallback;

import weekly.report.WeeklyReportInjectable;

import com.talratix.guarda.quavitix.ui.program.ProgramDetailsActivity;

import com.talratix.guarda.weekly.progress.report.ui.SyteNixActivity;

public final class ActivityContextListener implements app.core.listeners.ContextAvailableListener {
    public final int branch;
    public final BaseComposeActivity owner;

    public ActivityContextListener(BaseComposeActivity owner, int branch) {
        this.branch = branch;
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(ContextOwner contextOwner) {
        switch (branch) {
            case 0:
                {
                    InjectableActivity activity = (InjectableActivity) this.owner;
                    // The injected flag stops repeated context callbacks from injecting twice;
                    // because it is set before injecting, a failed injection is not retried.
                    if (!activity.injected) {
                        activity.injected = true;
                        ((ProgramDetailsCallback) activity.get()).injectProgramDetails((ProgramDetailsActivity) activity);
                    }
                    return;
                }
            default:
                {
                    WeeklyReportInjectable activity = (WeeklyReportInjectable) this.owner;
                    if (!activity.injected) {
                        activity.injected = true;
                        ((WeeklyReportCallback) activity.get()).injectSyteNix((SyteNixActivity) activity);
                    }
                    return;
                }
        }
    }
}
