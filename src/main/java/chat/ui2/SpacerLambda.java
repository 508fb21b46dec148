/*
 * Draws MessageListKt.ScrollToBottomButton from a captured modifier, click callback and visibility
 * flag when invoked with a Composer and an Integer. The flag word is changedFlags with bit 0 set,
 * then adjusted.
 */
package chat.ui2;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class SpacerLambda implements Function2 {
    public final Modifier modifier;
    public final boolean isVisible;
    public final Function0 onClick;
    public final int changedFlags;

    /**
     * The constructor, the fields and the ScrollToBottomButton call each use a different order,
     * with the flags and Composer first in the call. Only the parameter types guard against a
     * mix-up.
     */
    public SpacerLambda(int changedFlags, Modifier modifier, Function0 onClick, boolean isVisible) {
        this.modifier = modifier;
        this.isVisible = isVisible;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        MessageListKt.ScrollToBottomButton(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), composer, modifier, onClick, isVisible);
        return Unit.INSTANCE;
    }
}
