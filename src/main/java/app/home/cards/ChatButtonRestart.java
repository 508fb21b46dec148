package app.home.cards;

import kotlin.jvm.functions.Function0;

public final class ChatButtonRestart implements iK.o {
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;

    /**
     * Parameters arrive flags, callback, enabled, the reverse of the order ChatButton takes them
     * in.
     */
    public ChatButtonRestart(int changedFlags, Function0 onClick, boolean enabled) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        S0.o composer = (S0.o) firstArg;
        ((Integer) secondArg).intValue();
        // Bit 1 is forced on, e.g. 0 becomes 1.
        int spreadFlags = Bp.h_2.j(this.changedFlags | 1);
        HomeCardKt.ChatButton(enabled, onClick, composer, spreadFlags);
        return SJ.F_2.a;
    }
}
