package app.dialog3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;




/**
 * Holds the arguments of one DialogTitle call so that call can be repeated with exactly the same
 * values.
 */
public final class DialogTitleBinder implements Function2 {
    public final Modifier $modifier;
    public final String $title;
    public final int $style;
    public final TextStyle $titleStyle;
    public final long $color;

    public DialogTitleBinder(Modifier modifier, String title, int style, TextStyle titleStyle, long color, int unused) {
        this.$modifier = modifier;
        this.$title = title;
        this.$style = style;
        this.$titleStyle = titleStyle;
        this.$color = color;
    }

    // Re-invokes the composable with the captured arguments
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // The flag input is the fixed 385, not a captured value, unlike the binders that store
        // $$changed.
        int flags = RecomposeScopeImplKt.updateChangedFlags(385);
        AlertDialogKt.DialogTitle(this.$modifier, this.$title, this.$style, this.$titleStyle, this.$color, composer, flags);
        return Unit.INSTANCE;
    }
}
