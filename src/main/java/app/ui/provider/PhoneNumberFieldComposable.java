/*
 * Restart lambda for CallSectionComponents.CallDetailRow that keeps the row's optional icon, texts
 * and enabled state. It replays the call with updated change flags and the stored defaultFlags.
 */
package app.ui.provider;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;




public final class PhoneNumberFieldComposable implements Function2 {
    public final Integer icon;
    public final String title;
    public final String value;
    public final String subtitle;
    public final boolean isEnabled;
    public final int changed;
    public final int defaultFlags;

    /**
     * The two flag words come first here, unlike their position at the end of the call in invoke.
     */
    public PhoneNumberFieldComposable(final int changed, final int defaultFlags, final Integer icon, final String title, final String value, final String subtitle, final boolean isEnabled) {
        this.icon = icon;
        this.title = title;
        this.value = value;
        this.subtitle = subtitle;
        this.isEnabled = isEnabled;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changed gains bit 0 and goes through updateChangedFlags, while defaultFlags is passed
        // unchanged as the final argument.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        CallSectionComponents.CallDetailRow(icon, title, value, subtitle, isEnabled, composer, updatedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
