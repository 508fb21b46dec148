/*
 * Replays MessageItemKt.renderMessageSurface with stored colors and an enabled flag, deriving its
 * change mask from the int passed to the constructor.
 */
package app.ui.avatars;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import chat.message2.Message2;

public final class ToggleLambda implements Function2 {
    public final Message2 colors;
    public final boolean isEnabled;

    public ToggleLambda(final Message2 colors, final boolean isEnabled, final int defaultsSlot) {
        this.colors = colors;
        this.isEnabled = isEnabled;
        this.flags = defaultsSlot;
    }

    public final int flags;

    @Override
    public final Object invoke(final Object composer, final Object integer) {
        // The casts throw for a non-Composer or a non-Integer, and intValue throws on null; the
        // number it reads is discarded.
        final Composer composer2 = (Composer) composer;
        ((Integer) integer).intValue();
        // Example: flags 2 is sent as updateChangedFlags(3).
        final int changed1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        MessageItemKt.renderMessageSurface(this.colors, this.isEnabled, composer2, changed1);
        return Unit.INSTANCE;
    }
}
