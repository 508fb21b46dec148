/*
 * Draws a captured int through LabeledIconKt.LabeledContent and then emits a layout node whose
 * modifier is built from Dimens.sizeEight. Both happen only when the composer does not skip.
 */
package app.ui.components;


import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.text.LabeledIconKt;

import app.signup.ScreenHelpersKt;

import app.ui.dimens11.Dimens;

public final class TextLambda implements Function2 {
    public final int text;

    public TextLambda(int text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int intValue = ((Integer)changedArg).intValue();
        // When the body is skipped, neither the content nor the following node is emitted, and
        // skipToGroupEnd moves past both.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // The int goes where other bodies pass text, so this call resolves to a LabeledContent
            // overload that takes an int.
            LabeledIconKt.LabeledContent(null, null, null, 0.0f, 0.0f, 0L, 0L, 0.0f, 0.0f, null, 0L, null, this.text, 0L, null, 0.0f, false, composer, 0, 0, 126975);
            ScreenHelpersKt.emitLayoutNode(composer, t0.E0_2.f(Modifier.Companion, Dimens.sizeEight));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
