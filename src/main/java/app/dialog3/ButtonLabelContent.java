/*
 * Composable content built like ButtonIconContent, except that the remembered lambda wraps
 * TitleBinderAlt and is remembered under a different fixed key.
 */
package app.dialog3;


import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * $labelStyle goes only to the outer ProvideTextStyle call; the other four fields are handed on to
 * TitleBinderAlt.
 */
public final class ButtonLabelContent implements Function2 {
    public final TextStyle $labelStyle;
    public final Modifier $modifier;
    public final String $label;
    public final long $color;
    public final int $style;

    public ButtonLabelContent(TextStyle labelStyle, Modifier modifier, String label, long color, int style) {
        this.$labelStyle = labelStyle;
        this.$modifier = modifier;
        this.$label = label;
        this.$color = color;
        this.$style = style;
    }

    // Runs the content unless the composer lets it skip
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        // Example: changed 2 makes the first argument false and the second 0, letting the composer
        // skip; any value whose low two bits are not 2 runs the body.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Function2 content = ComposableLambdaKt.rememberComposableLambda(2085524766, true, new TitleBinderAlt(this.$modifier, this.$label, this.$color, this.$style), composer, 54);
            // ProvideTextStyle merges $labelStyle into the current text style for everything
            // TitleBinderAlt draws.
            TextKt.ProvideTextStyle(this.$labelStyle, content, composer, 48);
        } else {
            // A skipped body still advances the composer past this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
