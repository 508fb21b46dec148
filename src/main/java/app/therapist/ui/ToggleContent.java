/*
 * Shows the consent notice for the captured enabled flag, ignoring the caller's change flags and
 * forwarding updateChangedFlags(1) instead.
 */
package app.therapist.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;






public final class ToggleContent implements Function2 {
    public final boolean enabled;

    /**
     * The int argument is not stored, so enabled is the only state.
     */
    public ToggleContent(boolean enabled, int i) {
        this.enabled = enabled;
    }

    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer)o;
        ((Integer)o1).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ConsentNoticeKt.consentNotice(((Boolean)this.enabled).booleanValue(), composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
