/*
 * Composable callback that renders AcademyScreenKt.FilterTagsSection from a captured story list, a
 * click handler and two flags.
 */
package academy2;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class ListSectionLambda implements Function2 {
    public final boolean isLoading;
    public final boolean hasNoPadding;
    public final List stories;
    public final Function1 onStoryClick;

    /**
     * Parameter order differs from the field order and from FilterTagsSection, which takes flags,
     * composer, handler, list, isLoading and then hasNoPadding.
     */
    public ListSectionLambda(int i, Function1 onStoryClick, List stories, boolean isLoading, boolean hasNoPadding) {
        this.isLoading = isLoading;
        this.hasNoPadding = hasNoPadding;
        this.stories = stories;
        this.onStoryClick = onStoryClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The flags come from the constant 1 on each call.
        AcademyScreenKt.FilterTagsSection(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.onStoryClick, this.stories, this.isLoading, this.hasNoPadding);
        return Unit.INSTANCE;
    }
}
