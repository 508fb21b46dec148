/*
 * Holds eight arguments of one CardComponents.Card call and repeats the call with the composer
 * passed to invoke.
 */
package weekly.report.components;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class CardContent implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final boolean enabled;
    public final String optional;
    public final List items;
    public final String label;
    public final long duration;
    public final Function1 onItemsSelected;

    /**
     * The trailing int reaches no field, so it has no effect on what invoke passes.
     */
    public CardContent(Modifier modifier, String title, boolean enabled, String optional, List items, String label, long duration, Function1 onItemsSelected, int unused) {
        this.modifier = modifier;
        this.title = title;
        this.enabled = enabled;
        this.optional = optional;
        this.items = items;
        this.label = label;
        this.duration = duration;
        this.onItemsSelected = onItemsSelected;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Always updateChangedFlags(1), whatever flags the captured call had, since no changed
        // value is stored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments go in constructor order, with the composer and flags appended.
        CardComponents.Card(modifier, title, enabled, optional, items, label, duration, onItemsSelected, composer, flags);
        return Unit.INSTANCE;
    }
}
