/*
 * Same branching as PermissionCheckAction, with the two callbacks' roles exchanged. onDenied gets
 * TRUE when c() is true, and FALSE when enabled is false. onGranted gets TRUE or FALSE according
 * to isPrimaryEligible.
 */
package app.reminders2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.onboarding.ui.PermissionUtils;

import kotlin.jvm.functions.Function0;

public final class PermissionResultAction implements Function0 {
    public final boolean enabled;
    public final H7.b_2 permissionChecker;
    public final Function1 onDenied;
    public final Function1 onGranted;

    public PermissionResultAction(boolean enabled, H7.b_2 permissionChecker, Function1 onDenied, Function1 onGranted) {
        this.enabled = enabled;
        this.permissionChecker = permissionChecker;
        this.onDenied = onDenied;
        this.onGranted = onGranted;
    }

    @Override
    public final Object invoke() {
        boolean showRationale;
        if(this.enabled) {
            H7.b_2 permission = this.permissionChecker;
            if(permission.c()) {
                this.onDenied.invoke(Boolean.TRUE);
            }
            else {
                showRationale = PermissionUtils.isPrimaryEligible(permission);
                if(showRationale) {
                    this.onGranted.invoke(Boolean.TRUE);
                }
                else {
                    this.onGranted.invoke(Boolean.FALSE);
                    // e() runs only after onGranted has received FALSE, and only on the path where
                    // enabled is true, c() is false and the check is not eligible.
                    permission.e();
                }
            }
        }
        else {
            // Unlike PermissionCheckAction, the disabled path never calls c(); it always passes
            // FALSE.
            this.onDenied.invoke(Boolean.FALSE);
        }

        return Unit.INSTANCE;
    }
}
