/*
 * Composable content that, unless the composer allows a skip, wraps a DialogButtonsContent in a
 * remembered ComposableLambda and passes it to O2_2.a. Nine captured values go to
 * DialogButtonsContent in field order from $flags on, while $modifier, $shape and the two colors
 * go to the outer call.
 */
package app.dialog3;


import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.O2_2;

import com.talratix.guarda.common.ui.components.dialog.ButtonLayoutType;


public final class ButtonGroupContent implements Function2 {
    public final Modifier $modifier;
    public final Shape $shape;
    public final long $backgroundColor;
    public final long $contentColor;
    /**
     * Not read by this class; it is only forwarded as the first DialogButtonsContent argument.
     */
    public final int $flags;
    public final Function2 $titleContent;
    public final Function2 $textContent;
    public final Function2 $primaryButton;
    public final ButtonLayoutType $buttonLayoutType;
    public final TextStyle $titleStyle;
    public final TextStyle $textStyle;
    public final Function2 $secondaryButton;
    public final ComposableLambda $content;

    public ButtonGroupContent(Modifier modifier, Shape shape, long backgroundColor, long contentColor, int flags,
            Function2 titleContent, Function2 textContent, Function2 primaryButton, ButtonLayoutType buttonLayoutType,
            TextStyle titleStyle, TextStyle textStyle, Function2 secondaryButton, ComposableLambda content) {
        this.$modifier = modifier;
        this.$shape = shape;
        this.$backgroundColor = backgroundColor;
        this.$contentColor = contentColor;
        this.$flags = flags;
        this.$titleContent = titleContent;
        this.$textContent = textContent;
        this.$primaryButton = primaryButton;
        this.$buttonLayoutType = buttonLayoutType;
        this.$titleStyle = titleStyle;
        this.$textStyle = textStyle;
        this.$secondaryButton = secondaryButton;
        this.$content = content;
    }

    // Runs the content unless the composer lets it skip
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        // Example: changed 6 gives (6 & 3) = 2 and 6 & 1 = 0, so the composer may skip; changed 7
        // gives 3, which is not 2, so the body runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The fixed key keeps one remembered lambda across recompositions. The argument order
            // must match the DialogButtonsContent constructor, where several Function2 and
            // TextStyle slots sit side by side.
            ComposableLambda buttons = ComposableLambdaKt.rememberComposableLambda(-1228677188, true, new DialogButtonsContent(this.$flags, this.$titleContent, this.$textContent, this.$primaryButton, this.$buttonLayoutType, this.$titleStyle, this.$textStyle, this.$secondaryButton, this.$content), composer, 54);
            // Only the modifier, shape and colors vary here; the float and both trailing ints are
            // fixed.
            O2_2.a(this.$modifier, this.$shape, this.$backgroundColor, this.$contentColor, 0.0f, buttons, composer, 1572864, 48);
        } else {
            // A skipped body still has to advance the composer past this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
