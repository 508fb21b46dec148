/*
 * Holds the arguments of one SelectableIconButton call and replays them when Compose recomposes
 * that scope. invoke passes the stored flags, with bit 0 set, through updateChangedFlags instead
 * of using the incoming value.
 */
package app.ui.compose9;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ButtonCallLambda implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final ComposableLambda shape;
    public final int changedBits;

    public ButtonCallLambda(Modifier modifier, boolean enabled, Function0 onClick, ComposableLambda shape, int changedBits) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.shape = shape;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        // Argument order must match SelectableIconButton's parameters, with composer and flags
        // last.
        SelectableIconButtonKt.SelectableIconButton(this.modifier, this.enabled, this.onClick, this.shape, composer, flags);
        return Unit.INSTANCE;
    }
}
