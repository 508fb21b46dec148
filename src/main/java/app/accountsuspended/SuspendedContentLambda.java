package app.accountsuspended;

public final class SuspendedContentLambda
        implements iK.o {

    public final app.accountsuspended.CalibrationRepository suspendedActivity;
    public final int changed;

    public SuspendedContentLambda(
            app.accountsuspended.CalibrationRepository suspendedActivity,
            int changed) {
        this.suspendedActivity = suspendedActivity;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        app.accountsuspended.PatientAddressScreenKt.PatientAddressScreen(
                suspendedActivity,
                (S0.o) composer,
                ui.common.PermissionEffects.spreadBits(changed | 1));
        return SJ.F_2.a;
    }
}
