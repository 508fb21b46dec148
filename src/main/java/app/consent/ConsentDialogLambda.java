/*
 * Holds the arguments for one ScreenHelpersKt.LaunchFilePicker call and makes that call when
 * invoked with a Composer. The flags field carries the changed-bit mask that is handed on to the
 * callee.
 */
package app.consent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.hub.ScreenHelpersKt;



import function.Function1;

import java.util.List;

import kotlin.jvm.functions.Function0;


public final class ConsentDialogLambda implements Function2 {
    public final boolean enabled;
    public final List options;
    public final List choices;
    public final Function1 onAccept;
    public final Function1 onDecline;
    public final Function0 onDismiss;
    public final int flags;

    public ConsentDialogLambda(boolean z, List list, List list2, Function1 onAccept, Function1 onDecline, Function0 onDismiss, int i) {
        this.enabled = z;
        this.options = list;
        this.choices = list2;
        this.onAccept = onAccept;
        this.onDecline = onDecline;
        this.onDismiss = onDismiss;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit is ORed in before updateChangedFlags, so a stored mask of 4 reaches it as 5.
        // The boxed second argument is unboxed above but its value is not used.
        int s = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ScreenHelpersKt.LaunchFilePicker(this.enabled, this.options, this.choices, this.onAccept, this.onDecline, this.onDismiss, composer, s);
        return Unit.INSTANCE;
    }
}
