/*
 * Holds the arguments for MarketingOptionsKt.OtherOptionTextField and replays them when Compose
 * invokes this Function2 with a Composer. The modifier, the label and subtitle strings, and the
 * three slot functions are passed through unchanged.
 */
package app.marketing.options;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import function.Function1;
import kotlin.Unit;

public final class LabeledRowContent implements Function2 {

    public final Modifier modifier;
    public final String label;
    public final Function1 leading;
    public final String subtitle;
    public final Function1 trailing;
    public final Function1 extra;

    public LabeledRowContent(Modifier modifier, String label, Function1 leading, String subtitle, Function1 trailing, Function1 extra, int mask) {
        this.modifier = modifier;
        this.label = label;
        this.leading = leading;
        this.subtitle = subtitle;
        this.trailing = trailing;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The changed flags come from a fixed 1 passed through updateChangedFlags, not from
        // changedArg.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        MarketingOptionsKt.OtherOptionTextField(this.modifier, this.label, this.leading, this.subtitle, this.trailing, this.extra, composer, flags);
        return Unit.INSTANCE;
    }
}
