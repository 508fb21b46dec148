package app.chat.media;

import SJ.F_2;
import kotlin.jvm.functions.Function0;

/**
 * Holds every argument of MessageMediaContent so that invoke can call it again with the same
 * values.
 */
public final class MediaStateComposable implements iK.o {
    public final long id;
    public final iK.k_2 onChange;
    public final Function0 onDismiss;
    public final Function0 onTap;
    public final h1.k_2 state;
    public final MessageMediaViewModel viewModel;
    public final int changed;

    public MediaStateComposable(h1.k_2 state, long id, MessageMediaViewModel viewModel, Function0 onTap, iK.k_2 onChange, Function0 onDismiss, int changed) {
        this.state = state;
        this.id = id;
        this.viewModel = viewModel;
        this.onTap = onTap;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).getClass();
        // Only changed is altered, by setting its lowest bit. All other fields go through in
        // constructor order.
        MessageMediaKt.MessageMediaContent(this.state, this.id, this.viewModel, this.onTap, this.onChange, this.onDismiss, composer, Bp.h_2.j(this.changed | 1));
        return F_2.a;
    }
}
