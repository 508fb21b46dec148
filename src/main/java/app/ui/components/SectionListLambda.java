/*
 * Holds an enabled flag, a list and the caller's changed flags, and when invoked with a composer
 * repeats RecommendationPanels.renderTextItems with them, forcing bit 0 into the flags.
 */
package app.ui.components;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class SectionListLambda implements Function2 {
    public final boolean enabled;
    public final List items;
    public final int changedFlags;

    /**
     * The constructor takes flags, list, boolean, while the call takes boolean, list, composer,
     * flags.
     */
    public SectionListLambda(int changedFlags, List items, boolean enabled) {
        this.enabled = enabled;
        this.items = items;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int intValue = ((Integer)changedArg).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        RecommendationPanels.renderTextItems(this.enabled, this.items, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
