/*
 * Draws PlayerControlButtons.ToolbarIconButton with the stored mode and dismiss callback when
 * invoked as a (Composer, Integer) callback.
 */
package player.controls;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;


public final class PlayerHintContent implements Function2 {
    public final int mode;
    public final Function0 onDismiss;

    public PlayerHintContent(int mode, int source, Function0 onDismiss) {
        this.mode = mode;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer stream = (Composer) arg0;
        Integer raw = (Integer) arg1;
        raw.getClass();
        int bits = RecomposeScopeImplKt.updateChangedFlags(0x1);
        Function0 onTap = this.onDismiss;
        // The argument order differs from the other wrappers here: mode and the changed mask come
        // before the composer, and the callback comes last.
        PlayerControlButtons.ToolbarIconButton(this.mode, bits, stream, onTap);
        return Unit.INSTANCE;
    }
}
