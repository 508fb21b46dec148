/*
 * Composable content that, unless skipped, runs a remembered TitleBinder lambda inside
 * TextKt.ProvideTextStyle with $textStyle, so text drawn by TitleBinder gets that style merged
 * into the current one. $modifier, $label, $color and $style pass to TitleBinder unchanged.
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

public final class ButtonIconContent implements Function2 {
    public final TextStyle $textStyle;
    public final Modifier $modifier;
    public final String $label;
    public final long $color;
    public final int $style;

    public ButtonIconContent(TextStyle textStyle, Modifier modifier, String label, long color, int style) {
        this.$textStyle = textStyle;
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
        // Example: changed 2 lets the composer skip, while changed 0 or 1 always runs the body.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Function2 content = ComposableLambdaKt.rememberComposableLambda(-71585667, true, new TitleBinder(this.$modifier, this.$label, this.$color, this.$style), composer, 54);
            // $textStyle is used here and is not passed to TitleBinder.
            TextKt.ProvideTextStyle(this.$textStyle, content, composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
