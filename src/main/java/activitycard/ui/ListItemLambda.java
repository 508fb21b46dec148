/*
 * Replays a TagList call with the captured modifier, tag list, tag style and showAll flag whenever
 * it is invoked with a Composer, always returning Unit.INSTANCE.
 */
package activitycard.ui;





import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import java.util.List;

public final class ListItemLambda implements Function2 {
    public final Modifier modifier;
    public final List tags;
    public final TagStyle tagStyle;
    public final boolean showAll;
    public final int changedFlags;
    public final int defaultFlags;

    public ListItemLambda(Modifier modifier, List tags,
                          TagStyle tagStyle, boolean showAll, int changedFlags, int defaultFlags) { super(); this.modifier = modifier; this.tags = tags; this.tagStyle = tagStyle; this.showAll = showAll; this.changedFlags = changedFlags; this.defaultFlags = defaultFlags; }

    @Override
    public final Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer) p1;
        // The mask gets bit 0 forced before updateChangedFlags (e.g. 2 becomes 3), while
        // defaultFlags goes through unchanged. The tags argument is the same list reference
        // captured at construction.
        TagListKt.TagList(modifier, tags, tagStyle, showAll, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
