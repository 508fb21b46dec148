/*
 * Replays SettingsSectionHeader.FlowRowSection with a captured Modifier, two ints, an Integer and
 * a ComposableLambda each time Compose invokes it with a Composer and a Number. It passes the
 * stored flags, with bit 0 set, through RecomposeScopeImplKt.updateChangedFlags.
 */
package ui.content.wrappers;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;







public final class FlowRowSectionLambda implements Function2 {
    /**
     * An Integer rather than an int, so it may hold null, which is forwarded to FlowRowSection as
     * is.
     */
    public final Integer $iconRes;
    public final Modifier $modifier;
    public final int $startRes;
    public final ComposableLambda $style;
    public final int $topRes;
    public final int $$changed;

    public FlowRowSectionLambda(Modifier modifier, int startRes, int topRes, Integer iconRes, ComposableLambda style, int changed) {
        this.$modifier = modifier;
        this.$startRes = startRes;
        this.$topRes = topRes;
        this.$iconRes = iconRes;
        this.$style = style;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        SettingsSectionHeader.FlowRowSection(this.$modifier, this.$startRes, this.$topRes, this.$iconRes, this.$style, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
