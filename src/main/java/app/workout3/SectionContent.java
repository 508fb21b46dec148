/*
 * Replays WorkoutHelpers.renderExercisePlayer with seventeen captured values: two booleans and
 * fifteen callbacks. The public two-argument invoke unboxes its arguments and delegates to the
 * private typed overload. That overload ignores the int and builds both flag words itself.
 */
package app.workout3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import mband.sdk.WorkoutHelpers;

public final class SectionContent implements Function2 {
    public final boolean expanded;
    public final Function1 header;
    public final Function0 title;
    public final Function0 subtitle;
    public final Function0 first;
    public final Function0 second;
    public final Function0 third;
    public final Function0 fourth;
    public final Function0 fifth;
    public final Function0 sixth;
    public final Function0 seventh;
    public final Function0 eighth;
    public final Function1 onSelect;
    public final Function0 leading;
    public final Function0 trailing;
    public final Function0 footer;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    public SectionContent(boolean expanded, Function1 header, Function0 title, Function0 subtitle, Function0 first, Function0 second, Function0 third, Function0 fourth, Function0 fifth, Function0 sixth, Function0 seventh, Function0 eighth, Function1 onSelect, Function0 leading, Function0 trailing, Function0 footer, boolean enabled, int flags, int changedFlags, int defaultFlags) {
        this.expanded = expanded;
        this.header = header;
        this.title = title;
        this.subtitle = subtitle;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.onSelect = onSelect;
        this.leading = leading;
        this.trailing = trailing;
        this.footer = footer;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    private Unit invoke(Composer composer, int i) {
        // The first flag word comes from the constant 7, whose lowest bit forces execution. The
        // second comes from the stored changedFlags, and defaultFlags passes through as the
        // defaults mask. Seventeen arguments need two flag words.
        WorkoutHelpers.renderExercisePlayer(this.expanded, this.header, this.title, this.subtitle, this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, this.eighth, this.onSelect, this.leading, this.trailing, this.footer, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(7), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags), this.defaultFlags);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer is unboxed here, so a null second argument throws before the private
        // overload runs.
        return invoke((Composer) obj, ((Integer) obj2).intValue());
    }
}
