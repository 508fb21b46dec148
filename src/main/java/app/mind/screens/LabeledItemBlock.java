/*
 * Holds the arguments of MindScreens.LabeledItem, including the caller's changed flags, so the
 * Compose runtime can run the call again with a new Composer.
 */
package app.mind.screens;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;





public final class LabeledItemBlock implements Function2 {
    public final Modifier $modifier;
    public final String $subtitle;
    public final String $title;
    /**
     * These are the caller's own changed flags. Keeping them lets invoke carry them into later
     * calls.
     */
    public final int $$changed;

    public LabeledItemBlock(Modifier modifier, String title, String subtitle, int changed) {
        this.$modifier = modifier;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // Bit 0 is forced on while the caller's other bits are kept. For example, changed 6
        // becomes 7 before updateChangedFlags.
        int access$updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        MindScreens.LabeledItem(this.$modifier, this.$title, this.$subtitle, composer, access$updateChangedFlags);
        return Unit.INSTANCE;
    }
}
