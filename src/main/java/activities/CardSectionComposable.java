/*
 * Captures every argument of SectionCard.showTitledCard, including the caller's changed and
 * defaults bit masks, and re-issues the call on each invoke. Some wrappers pass a fixed 1 as
 * flags, but this one keeps the stored changed value and only forces its low bit before
 * updateChangedFlags. defaults is passed through untouched.
 */
package activities;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class CardSectionComposable implements Function2 {
    public final int number;
    public final String title;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function2 header;
    /**
     * content is typed as ComposableLambda rather than Function2, so only a ComposableLambda can
     * be stored here, while header accepts any Function2.
     */
    public final ComposableLambda content;
    public final int changed;
    public final int defaults;

    public CardSectionComposable(int number, String title, Modifier modifier, boolean enabled, Function0 onClick, Function2 header, ComposableLambda content, int changed, int defaults) {
        this.number = number;
        this.title = title;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.header = header;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the type of the second argument is checked, and its value is ignored. A null throws
        // before showTitledCard runs.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets the low bit on the stored flags. For example, changed 6 becomes 7 before RecomposeScopeImplKt.updateChangedFlags.
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SectionCard.showTitledCard(this.number, this.title, this.modifier, this.enabled, this.onClick, this.header, this.content, composer, changedBits, this.defaults);
        return Unit.INSTANCE;
    }
}
