/*
 * Holds the arguments of a ContinueButtonDefaults call and replays it when invoked with a Composer
 * and a boxed changed Integer, returning Unit.INSTANCE. The incoming changed value is only cast;
 * the stored values decide the flags.
 */
package app.wearable.ui;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import styling.ShapedTextStyle;


public final class TextActionDetailLambda implements Function2 {

    public final String text;
    public final Function0 onClick;
    public final String subtitle;
    public final ShapedTextStyle colors;
    public final boolean enabled;
    public final Function0 onDismiss;
    public final int changed;
    public final int changedExtra;

    public TextActionDetailLambda(String text, Function0 onClick, String subtitle, ShapedTextStyle colors, boolean enabled, Function0 onDismiss, int changed, int changedExtra) {
        this.text = text;
        this.onClick = onClick;
        this.subtitle = subtitle;
        this.colors = colors;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the first flag word goes through changed | 1 and updateChangedFlags, so a stored 0
        // becomes updateChangedFlags(1). changedExtra is passed as stored.
        ContinueButtonKt.ContinueButtonDefaults(text, onClick, subtitle, colors, enabled, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changedExtra);
        return Unit.INSTANCE;
    }
}
