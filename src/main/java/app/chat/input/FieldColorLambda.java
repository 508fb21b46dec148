/*
 * Replays a SendButton call from ChatTextFieldKt with the captured modifier, enabled flag,
 * background and content colors and click handler, returning Unit.INSTANCE.
 */
package app.chat.input;





import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FieldColorLambda implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * The colors are raw longs here rather than Color objects, and they reach SendButton
     * unchanged.
     */
    public final long backgroundColor;
    public final long contentColor;
    public final Function0 onClick;

    /**
     * The trailing int is accepted but not stored, so invoke has no captured mask to combine.
     */
    public FieldColorLambda(Modifier modifier, boolean enabled, long backgroundColor,
                            long contentColor, Function0 onClick, int capturedI) { super(); this.modifier = modifier; this.enabled = enabled; this.backgroundColor = backgroundColor; this.contentColor = contentColor; this.onClick = onClick; }

    @Override
    public final Object invoke(Object composer, Object changed) {
        final Composer composer1 = (Composer) composer;
        // No captured flags are combined here; RecomposeScopeImplKt.updateChangedFlags always receives 1.
        ChatTextFieldKt.SendButton(modifier, enabled, backgroundColor, contentColor, onClick, composer1, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
