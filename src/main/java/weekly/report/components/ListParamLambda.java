/*
 * Calls ProgressReportSection.ProgressReportItems again with the captured modifier, visibility
 * flag, session list, user id and palette function, plus the stored changed bits with bit 1 set.
 */
package weekly.report.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class ListParamLambda implements Function2 {
    public final boolean $delayVisible;
    public final long $userId;
    public final Function1 $palette;
    /**
     * Kept as Object, but the constructor only accepts a List, so the cast back at the call cannot
     * fail.
     */
    public final Object $sessions;
    public final int $$changed;
    public final Modifier $modifier;

    public ListParamLambda(final Modifier modifier, final boolean z, final List list, final long j, final Function1 function1, final int i) {
        this.$modifier = modifier;
        this.$delayVisible = z;
        this.$sessions = list;
        this.$userId = j;
        this.$palette = function1;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The arguments keep the constructor's order, with the Composer and flags added at the
        // end. For example, a stored $$changed of 4 is passed as updateChangedFlags(5).
        ProgressReportSection.ProgressReportItems(this.$modifier, this.$delayVisible, (List) this.$sessions, this.$userId, this.$palette, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
