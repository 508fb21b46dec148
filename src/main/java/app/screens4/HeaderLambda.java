/*
 * Restart callback for PhaseLabel: the constructor captures a modifier, a title, three booleans,
 * an icon colour, a progress model, an item list, a one-argument click handler, a content function
 * and a changed mask. Invoke replays PhaseLabel with the composer it is given.
 */
package app.screens4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.care.model.DraraRoProgressUser;
import kotlin.jvm.functions.Function0;
import java.util.List;

public final class HeaderLambda implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 content;
    public final boolean checked;
    public final DraraRoProgressUser model;
    public final List items;
    public final Function1 onClick;
    /**
     * Held as the Color object type and passed to PhaseLabel unchanged.
     */
    public final Color icon;
    public final int changed;

    public HeaderLambda(Modifier modifier, String title, boolean enabled, boolean selected, Color icon, boolean checked, DraraRoProgressUser model, List items, Function1 onClick, Function0 content, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.enabled = enabled;
        this.selected = selected;
        this.icon = icon;
        this.checked = checked;
        this.model = model;
        this.items = items;
        this.onClick = onClick;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // Bit 0 is or-ed into the captured mask before updateChangedFlags, so a mask of 8 is
        // passed as updateChangedFlags(9).
        MilestoneViewsKt.PhaseLabel(this.modifier, this.title, this.enabled, this.selected, this.icon, this.checked, this.model, this.items, this.onClick, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
