/*
 * Captures the thirteen call arguments and the changed mask for
 * ExerciseSessionDetailsKt.ExerciseSetList and replays them with the given Composer. Field names
 * often differ from the parameter that filled them. The replay passes the fields in constructor
 * order, so each value returns to the slot it came from.
 */
package app.session.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import exercise.results.ExerciseResultsSet;
import kotlin.jvm.functions.Function0;

public final class ComposableInvokerV implements Function2 {
    public final int $index;
    public final ExerciseResultsSet $this_ExerciseFitToBoundsAction;
    public final long $maxSize;
    public final long $totalDuration;
    public final long $interval;
    public final boolean $enabled;
    public final boolean $visible;
    public final boolean $interactive;
    public final boolean $isLoop;
    public final boolean $isReverse;
    public final Function0 $onClick;
    public final Function0 $onDoubleClick;
    public final Function2 $content;
    /**
     * The saved mask from the first call is used only to build the replay flags; it is never
     * passed on raw.
     */
    public final int $$changed;

    /**
     * Arguments are stored by position, not by name. The longs go to $maxSize, $totalDuration and
     * $interval; isLoop and isReverse become $enabled and $visible; contentType becomes
     * $onDoubleClick; and the Function2 becomes $content.
     */
    public ComposableInvokerV(int index, ExerciseResultsSet thumbnailLocation, long name, long size, long interactive, boolean isLoop, boolean isReverse, boolean mimeType, boolean itemSpacing, boolean urlPath, Function0 onClick, Function0 contentType, Function2 onDoubleClick, int changed) {
        this.$index = index;
        this.$this_ExerciseFitToBoundsAction = thumbnailLocation;
        this.$maxSize = name;
        this.$totalDuration = size;
        this.$interval = interactive;
        this.$enabled = isLoop;
        this.$visible = isReverse;
        this.$interactive = mimeType;
        this.$isLoop = itemSpacing;
        this.$isReverse = urlPath;
        this.$onClick = onClick;
        this.$onDoubleClick = contentType;
        this.$content = onDoubleClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Bit 0 is set here, and the other bits of the saved mask pass through updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The three longs follow the state in the order they were given: $maxSize, then
        // $totalDuration, then $interval.
        ExerciseSessionDetailsKt.ExerciseSetList(this.$index, this.$this_ExerciseFitToBoundsAction, this.$maxSize, this.$totalDuration, this.$interval, this.$enabled, this.$visible, this.$interactive, this.$isLoop, this.$isReverse, this.$onClick, this.$onDoubleClick, this.$content, composer, flags);
        return Unit.INSTANCE;
    }
}
