/*
 * Stores the arguments of a TopAndBottomLinesKt.TopAndBottomLines call: two text and style pairs,
 * three paddings and a click callback. It replays the call when Compose restarts this recompose
 * scope.
 */
package app.ui.button;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function0;





public final class TabContent implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final TextStyle textStyle;
    public final String label;
    public final TextStyle labelStyle;
    public final float startPadding;
    public final float endPadding;
    public final float top;
    public final Function0 onClick;

    public TabContent(final Modifier modifier, final String text, final TextStyle textStyle, final String label, final TextStyle labelStyle, final float startPadding, final float endPadding, final float top, final Function0 onClick, final int n) {
        super();
        this.modifier = modifier;
        this.text = text;
        this.textStyle = textStyle;
        this.label = label;
        this.labelStyle = labelStyle;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.top = top;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        final Composer composer = (Composer) composerObject;
        // The changed mask is built from the constant 1 on every replay, so only the force bit is
        // set. TopAndBottomLines therefore recomposes whatever invoke's second argument holds, and
        // that argument is ignored.
        TopAndBottomLinesKt.TopAndBottomLines(this.modifier, this.text, this.textStyle, this.label, this.labelStyle, this.startPadding, this.endPadding, this.top, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
