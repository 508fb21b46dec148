/*
 * Holds the six arguments of a ContinueButton call plus a changed word, and replays the call when
 * invoked with a Composer, returning Unit.INSTANCE. The incoming changed Integer is only cast and
 * does not affect the flags.
 */
package app.wearable.ui;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.text.b_2;

import styling.ShapedTextStyle;


public final class TextActionLambda implements Function2 {

    public final String text;
    public final Function0 onClick;
    public final b_2 icon;
    public final ShapedTextStyle colors;
    public final boolean enabled;
    public final Function0 onDismiss;
    public final int changed;

    public TextActionLambda(String text, Function0 onClick, b_2 icon, ShapedTextStyle colors, boolean enabled, Function0 onDismiss, int changed) {
        this.text = text;
        this.onClick = onClick;
        this.icon = icon;
        this.colors = colors;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The stored changed gets its low bit set before updateChangedFlags, so 2 is passed as
        // updateChangedFlags(3).
        ContinueButtonKt.ContinueButton(text, onClick, icon, colors, enabled, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
