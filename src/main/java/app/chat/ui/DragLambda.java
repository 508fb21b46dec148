/*
 * Captures the nine values of the get-started content and replays them into
 * WizardGetStartedScreenKt.WizardGetStartedContent when invoked with a Composer. Eight of them are
 * passed through. The stored int is used only to build the change flags.
 */
package app.chat.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DragLambda implements Function2 {
    public final boolean expanded;
    public final boolean filtered;
    public final String selected;
    public final long difference;
    public final Function2 event;
    public final Function0 interactionSource;
    public final Function0 onClick;
    public final int year;
    public final boolean zoomed;

    public DragLambda(String selected, long difference, boolean filtered, boolean expanded, boolean zoomed, Function0 onClick, Function2 event, Function0 interactionSource, int year) {
        this.selected = selected;
        this.difference = difference;
        this.filtered = filtered;
        this.expanded = expanded;
        this.zoomed = zoomed;
        this.onClick = onClick;
        this.event = event;
        this.interactionSource = interactionSource;
        this.year = year;
    }

    @Override
    public final Object invoke(Object obj, Object objX2) {
        return this.invoke((Composer) obj, (Integer) objX2);
    }

    public final Unit invoke(Composer composer, Integer changed) {
        // year is used as the caller's change flags with the force bit OR-ed in. For example, 4
        // becomes 5 and 5 stays 5.
        final int flags = RecomposeScopeImplKt.updateChangedFlags(this.year | 1);
        // filtered, expanded and zoomed are adjacent booleans, and onClick and interactionSource
        // are both Function0. Reordering either group compiles silently.
        WizardGetStartedScreenKt.WizardGetStartedContent(this.selected, this.difference, this.filtered, this.expanded, this.zoomed, this.onClick, this.event, this.interactionSource, composer, flags);
        return Unit.INSTANCE;
    }
}
