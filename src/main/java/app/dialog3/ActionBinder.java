/*
 * Holds every argument of one AlertDialogKt.DialogWithButtons call and replays that call when
 * invoked as a Function2 with a Composer. The Composer comes from the first invoke argument, while
 * the flags come from the captured $$changed, so the second argument is never read.
 */
package app.dialog3;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.common.ui.components.dialog.ButtonLayoutType;

import app.back.I_2;

import kotlin.jvm.functions.Function0;


public final class ActionBinder implements Function2 {
    public final Function0 $onDismissRequest;
    public final Modifier $modifier;
    public final Function2 $positive;
    public final Function2 $negative;
    public final Shape $shape;
    public final long $backgroundColor;
    public final long $contentColor;
    public final I_2 $properties;
    public final ButtonLayoutType $buttonLayoutType;
    /**
     * Changed-flags word of the original call; invoke always sets its lowest bit before replaying.
     */
    public final int $$changed;

    public ActionBinder(Function0 onDismissRequest, Modifier modifier, Function2 positive, Function2 negative, Shape shape,
            long backgroundColor, long contentColor, I_2 properties, ButtonLayoutType buttonLayoutType, int changed) {
        this.$onDismissRequest = onDismissRequest;
        this.$modifier = modifier;
        this.$positive = positive;
        this.$negative = negative;
        this.$shape = shape;
        this.$backgroundColor = backgroundColor;
        this.$contentColor = contentColor;
        this.$properties = properties;
        this.$buttonLayoutType = buttonLayoutType;
        this.$$changed = changed;
    }

    // Re-invokes the composable with the captured arguments
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Example: a captured $$changed of 4 becomes 5 after the OR, and a captured 0 becomes 1,
        // before updateChangedFlags adjusts the word for this call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // Arguments must stay in DialogWithButtons' parameter order; swapping the two Function2
        // slots or the two long colors would still compile.
        AlertDialogKt.DialogWithButtons(this.$onDismissRequest, this.$modifier, this.$positive, this.$negative, this.$shape, this.$backgroundColor, this.$contentColor, this.$properties, this.$buttonLayoutType, composer, flags);
        return Unit.INSTANCE;
    }
}
