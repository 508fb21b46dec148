/*
 * Adapts ResetContent to Function2, capturing only the caller's changed flags for later rendering
 * as Compose content.
 */
package app.game.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;




public final class ResetComposable implements Function2 {
    public final int flags;

    public ResetComposable(int changedFlags) {
        this.flags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Bit 0 is set on the stored flags before updateChangedFlags, so 2 becomes 3. The p2
        // Integer is checked for type only.
        SessionRepository.ResetContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
