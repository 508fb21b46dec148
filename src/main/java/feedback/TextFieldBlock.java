/*
 * Stores a modifier, three strings, an enabled flag, a ComposableScreens value and a click
 * callback. Each time the composer invokes this function, it passes them to ActionCard in that
 * order.
 */
package feedback;




import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.ui.graphics.ComposableScreens;


import kotlin.jvm.functions.Function0;

public final class TextFieldBlock implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final String hint;
    public final boolean enabled;
    public final ComposableScreens icon;
    public final Function0 onClick;

    public TextFieldBlock(final Modifier modifier, final String title, final String subtitle, final String hint, final boolean enabled, final ComposableScreens icon, final Function0 onClick, final int changed) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.enabled = enabled;
        this.icon = icon;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // The flags sent are always updateChangedFlags(1). Neither the int given to the
        // constructor nor the int in the second argument reaches the callee. The second argument
        // must still be a Number for the unboxing above to succeed.
        ActionCardKt.ActionCard(this.modifier, this.title, this.subtitle, this.hint, this.enabled, this.icon, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
