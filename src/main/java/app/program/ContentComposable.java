/*
 * Keeps a title, click handler, enabled state and change flags so MemberProgramScreen.TopBar can
 * be called again with a new Composer. In TopBar's argument list the flags come first, ahead of
 * the composer.
 */
package app.program;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ContentComposable implements Function2 {
    public final boolean enabled;
    public final String title;
    public final Function0 onClick;
    public final int flags;

    /**
     * The constructor order is flags, title, onClick, enabled; callers must follow it.
     */
    public ContentComposable(int flags, String title, Function0 onClick, boolean enabled) {
        this.enabled = enabled;
        this.title = title;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Bit 0 is set before the update, so flags 4 becomes 5.
        MemberProgramScreen.TopBar(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer, this.title, this.onClick, this.enabled);
        return Unit.INSTANCE;
    }
}
