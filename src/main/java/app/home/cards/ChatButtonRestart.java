/*
 * Replays HomeCardKt.ChatButton with a captured enabled flag and click callback, deriving its
 * flags from the stored changedFlags with bit 0 set.
 */
package app.home.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ChatButtonRestart implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;

    /**
     * The parameter order differs from the call order: changedFlags comes first, then onClick,
     * then enabled, but ChatButton receives enabled before onClick.
     */
    public ChatButtonRestart(int changedFlags, Function0 onClick, boolean enabled) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        Composer composer = (Composer) firstArg;
        ((Integer) secondArg).intValue();
        int spreadFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        HomeCardKt.ChatButton(enabled, onClick, composer, spreadFlags);
        return Unit.INSTANCE;
    }
}
