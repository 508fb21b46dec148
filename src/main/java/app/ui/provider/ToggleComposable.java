/*
 * Restart lambda that re-renders CallSectionComponents.CallDismissDialog with the stored
 * visibility and dismiss callback.
 */
package app.ui.provider;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleComposable implements Function2 {
    public final boolean isVisible;
    public final Function0 onDismiss;

    /**
     * flags is accepted but not stored; the replay always derives its change flags from the
     * constant 1.
     */
    public ToggleComposable(int flags, Function0 onDismiss, boolean isVisible) {
        this.isVisible = isVisible;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        CallSectionComponents.CallDismissDialog(isVisible, onDismiss, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
