/*
 * Composable content that, unless the composer allows a skip, wraps a DialogButtonsContent2 in a
 * remembered ComposableLambda and passes it to O2_2.a. $spacing, $positive, $buttonLayoutType and
 * $negative feed the inner content, while $modifier, $shape and the two colors go to the outer
 * call.
 */
package app.dialog3;


import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.O2_2;

import com.talratix.guarda.common.ui.components.dialog.ButtonLayoutType;


public final class ActionButtonBinder implements Function2 {
    public final Modifier $modifier;
    public final Shape $shape;
    public final long $backgroundColor;
    public final long $contentColor;
    public final float $spacing;
    public final Function2 $positive;
    public final ButtonLayoutType $buttonLayoutType;
    public final Function2 $negative;

    public ActionButtonBinder(Modifier modifier, Shape shape, long backgroundColor, long contentColor, float spacing,
            Function2 positive, ButtonLayoutType buttonLayoutType, Function2 negative) {
        this.$modifier = modifier;
        this.$shape = shape;
        this.$backgroundColor = backgroundColor;
        this.$contentColor = contentColor;
        this.$spacing = spacing;
        this.$positive = positive;
        this.$buttonLayoutType = buttonLayoutType;
        this.$negative = negative;
    }

    // Runs the content unless the composer lets it skip
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        // Example: changed 2 gives (2 & 3) != 2 as false and changed & 1 as 0, so the composer may
        // skip; changed 0 or 3 makes the first argument true and the body runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Remembering under a fixed key keeps one ComposableLambda across recompositions
            // instead of creating a new one each time.
            ComposableLambda buttons = ComposableLambdaKt.rememberComposableLambda(1096457289, true, new DialogButtonsContent2(this.$spacing, this.$positive, this.$buttonLayoutType, this.$negative), composer, 54);
            O2_2.a(this.$modifier, this.$shape, this.$backgroundColor, this.$contentColor, 0.0f, buttons, composer, 1572864, 48);
        } else {
            // When the body is skipped, skipToGroupEnd moves the composer past this group's
            // recorded content.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
