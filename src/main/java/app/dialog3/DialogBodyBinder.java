/*
 * Holds the modifier, text, style int, text style and color of one AlertDialogKt.DialogMessage
 * call and replays it when invoked with a Composer, ignoring the second invoke argument.
 */
package app.dialog3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;




public final class DialogBodyBinder implements Function2 {
    public final Modifier $modifier;
    public final String $body;
    public final int $style;
    public final TextStyle $bodyStyle;
    public final long $color;

    public DialogBodyBinder(Modifier modifier, String body, int style, TextStyle bodyStyle, long color, int unused) {
        this.$modifier = modifier;
        this.$body = body;
        this.$style = style;
        this.$bodyStyle = bodyStyle;
        this.$color = color;
    }

    // Re-invokes the composable with the captured arguments
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Flags come from the fixed 385 rather than any stored value, so every replay passes the
        // same word; the other arguments keep DialogMessage's order.
        int flags = RecomposeScopeImplKt.updateChangedFlags(385);
        AlertDialogKt.DialogMessage(this.$modifier, this.$body, this.$style, this.$bodyStyle, this.$color, composer, flags);
        return Unit.INSTANCE;
    }
}
