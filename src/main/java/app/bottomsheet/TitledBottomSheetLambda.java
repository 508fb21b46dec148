/*
 * Captures a titled sheet's text, optional icon, item list and two callbacks and forwards them to
 * TitledBottomSheet.showTitledSheet with the Composer given to invoke. Two int values travel with
 * it: one is merged into the changed flags and the other is passed as the final argument.
 */
package app.bottomsheet;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class TitledBottomSheetLambda implements Function2 {
    public final boolean visible;
    public final String title;
    public final String subtitle;
    public final Integer iconRes;
    public final List items;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final int flags;
    /**
     * Set from expectedMarked and passed after the computed flags without modification.
     */
    public final int changed;

    public TitledBottomSheetLambda(boolean visible, String title, String subtitle, Integer iconRes, List items, Function0 onPrimary, Function0 onSecondary, int flags, int expectedMarked) {
        this.visible = visible;
        this.title = title;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
        this.items = items;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.flags = flags;
        this.changed = expectedMarked;
    }

    @Override
    public final Object invoke(Object component, Object other) {
        Composer composer = (Composer) component;
        ((Integer) other).getClass();
        // Here the stored flags, not a literal, feed updateChangedFlags with bit 0 forced on:
        // flags 4 becomes 5, and flags 3 stays 3.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        TitledBottomSheet.showTitledSheet(this.visible, this.title, this.subtitle, this.iconRes, this.items, this.onPrimary, this.onSecondary, composer, updatedFlags, this.changed);
        return Unit.INSTANCE;
    }
}
