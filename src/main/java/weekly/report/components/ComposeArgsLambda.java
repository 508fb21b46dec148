/*
 * Captures the arguments of ProgressReportSection.ProgressReportContent and, on each invoke, calls
 * it with them and the Composer given as the first argument.
 */
package weekly.report.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class ComposeArgsLambda implements Function2 {
    public final boolean $darkTheme;
    public final Modifier $modifier;
    public final Function1 $palette;
    public final String $rangeLabel;
    /**
     * Stored as Object, but the constructor always sets it from a List, so the cast back to List
     * at the call succeeds.
     */
    public final Object $sessions;
    public final String $summary;
    public final List $totals;
    public final long $userId;

    /**
     * Two List parameters arrive here: the first becomes $totals and the second $sessions.
     * Swapping them at a call site still compiles.
     */
    public ComposeArgsLambda(final int i, final long j, final Modifier modifier, final Function1 function1, final String str, final String str2, final List list, final List list2, final boolean z) {
        this.$modifier = modifier;
        this.$darkTheme = z;
        this.$palette = function1;
        this.$summary = str;
        this.$userId = j;
        this.$sessions = list2;
        this.$totals = list;
        this.$rangeLabel = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // ProgressReportContent takes the changed flags and the user id first and the composer
        // third, unlike the other calls in this package. The flags are the fixed
        // updateChangedFlags(1).
        ProgressReportSection.ProgressReportContent(
                RecomposeScopeImplKt.updateChangedFlags(1),
                this.$userId,
                composer,
                this.$modifier,
                this.$palette,
                this.$summary,
                this.$rangeLabel,
                this.$totals,
                (List) this.$sessions,
                this.$darkTheme);
        return Unit.INSTANCE;
    }
}
