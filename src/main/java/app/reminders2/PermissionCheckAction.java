/*
 * Calls one of two callbacks depending on enabled and permissionChecker. When enabled, it passes
 * TRUE to onGranted if c() is true; otherwise it reports to onDenied and may also call e(). When
 * disabled, it passes the value of c() straight to onGranted.
 */
package app.reminders2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.onboarding.ui.PermissionUtils;

import kotlin.jvm.functions.Function0;

public final class PermissionCheckAction implements Function0 {
    public final boolean enabled;
    public final H7.b_2 permissionChecker;
    public final Function1 onGranted;
    public final Function1 onDenied;

    public PermissionCheckAction(boolean enabled, H7.b_2 permissionChecker, Function1 onGranted, Function1 onDenied) {
        this.enabled = enabled;
        this.permissionChecker = permissionChecker;
        this.onGranted = onGranted;
        this.onDenied = onDenied;
    }

    @Override
    public final Object invoke() {
        boolean showRationale;
        H7.b_2 permission = this.permissionChecker;
        if(this.enabled) {
            if(permission.c()) {
                this.onGranted.invoke(Boolean.TRUE);
            }
            else {
                // Only when isPrimaryEligible returns false does the action pass FALSE to onDenied
                // and then call permission.e(). onDenied always runs before e().
                showRationale = PermissionUtils.isPrimaryEligible(permission);
                if(showRationale) {
                    this.onDenied.invoke(Boolean.TRUE);
                }
                else {
                    this.onDenied.invoke(Boolean.FALSE);
                    permission.e();
                }
            }
        }
        else {
            this.onGranted.invoke(permission.c());
        }

        return Unit.INSTANCE;
    }
}
