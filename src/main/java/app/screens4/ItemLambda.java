/*
 * Restart callback for MilestoneItem: it captures a modifier, three strings, two flags and a click
 * handler, and invoke replays MilestoneItem with the composer it is passed.
 */
package app.screens4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ItemLambda implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final String subtitle;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onClick;
    public final String label;

    public ItemLambda(Modifier modifier, String title, String subtitle, String label, boolean enabled, boolean selected, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // The mask is the constant 1 run through updateChangedFlags, so every replay sends the
        // same mask.
        MilestoneViewsKt.MilestoneItem(this.modifier, this.title, this.subtitle, this.label, this.enabled, this.selected, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
