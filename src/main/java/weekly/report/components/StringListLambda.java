/*
 * Calls ProgressReportHeaderKt.ProgressReportHeader again with the captured modifier, title,
 * subtitle and tag list, forwarding both the stored changed bits and the $$default mask.
 */
package weekly.report.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class StringListLambda implements Function2 {
    public final String $subtitle;
    public final List $tags;
    public final String $title;
    public final int $$changed;
    public final Modifier $modifier;
    /**
     * Passed to ProgressReportHeader exactly as given, unlike $$changed, which has bit 1 added.
     */
    public final int $$default;

    /**
     * Title comes before subtitle; both are Strings, so a swapped call site compiles unnoticed.
     */
    public StringListLambda(final Modifier modifier, final String str, final String str2, final List list, final int i, final int i2) {
        this.$modifier = modifier;
        this.$title = str;
        this.$subtitle = str2;
        this.$tags = list;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the changed bits are altered: a stored 2 becomes 3 through the OR, while $$default
        // is the last argument and goes through untouched.
        ProgressReportHeaderKt.ProgressReportHeader(
                this.$modifier,
                this.$title,
                this.$subtitle,
                this.$tags,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1),
                this.$$default);
        return Unit.INSTANCE;
    }
}
