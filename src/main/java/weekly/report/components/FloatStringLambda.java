/*
 * Calls SyteNixBadgesKt.ProgressSummary again with the captured font size, line height, title and
 * subtitle, plus the stored changed bits.
 */
package weekly.report.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class FloatStringLambda implements Function2 {
    public final String $subtitle;
    public final String $title;
    public final int $$changed;
    public final float $fontSize;
    public final float $lineHeight;

    /**
     * Font size comes before line height, and title before subtitle. Each pair shares a type, so a
     * swapped call still compiles.
     */
    public FloatStringLambda(final float f, final float f2, final String str, final String str2, final int i) {
        this.$fontSize = f;
        this.$lineHeight = f2;
        this.$title = str;
        this.$subtitle = str2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored bits go to updateChangedFlags with bit 1 forced on; for example, 0 becomes 1.
        SyteNixBadgesKt.ProgressSummary(this.$fontSize, this.$lineHeight, this.$title, this.$subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
