/*
 * Holds the arguments of one HealthConnectSetupScreenKt.SetupContent call: a modifier, three
 * switches and four callbacks. It repeats that call each time it is invoked with a composer.
 */
package app.ui8;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


import kotlin.jvm.functions.Function0;




public final class DialogContentLambda implements Function2 {

    public final Modifier state;
    public final boolean enabled;
    public final boolean visible;
    public final boolean active;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function0 onBack;

    /**
     * Fields keep the argument order that SetupContent expects, and invoke follows it one to one.
     */
    public DialogContentLambda(Modifier state, boolean enabled, boolean visible, boolean active, Function0 onDismiss, Function0 onConfirm, Function0 onCancel, Function0 onBack, int i) {
        this.state = state;
        this.enabled = enabled;
        this.visible = visible;
        this.active = active;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object compose, Object flags) {
        // The incoming flags are only unboxed; SetupContent always gets updateChangedFlags(1) as
        // its changed word.
        Composer composer = (Composer) compose;
        ((Integer) flags).intValue();
        Modifier state = this.state;
        boolean enabled = this.enabled;
        boolean visible = this.visible;
        boolean active = this.active;
        // The raw Function0 fields are narrowed to Function0<Unit> by an unchecked assignment, so
        // the type argument is not checked at runtime.
        Function0<Unit> onDismiss = this.onDismiss;
        Function0<Unit> onConfirm = this.onConfirm;
        Function0<Unit> onCancel = this.onCancel;
        Function0<Unit> onBack = this.onBack;

        HealthConnectSetupScreenKt.SetupContent(state, enabled, visible, active, onDismiss, onConfirm, onCancel, onBack, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        // Function2 must return an object, so Unit.INSTANCE stands for no result.
        return Unit.INSTANCE;
    }
}
