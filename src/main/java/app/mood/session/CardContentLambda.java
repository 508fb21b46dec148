package app.mood.session;

import SJ.F_2;

import kotlin.jvm.functions.Function0;

public final class CardContentLambda implements iK.o {
    public final MoodSessionUiState state;
    public final String tag;
    public final iK.k_2 callback;
    public final Function0 onClick;

    /**
     * The trailing int is never stored, and invoke always passes 1 to Bp.h_2.j.
     */
    public CardContentLambda(final MoodSessionUiState state, final String tag, final iK.k_2 callback, final Function0 onClick, final int n) {
        this.state = state;
        this.tag = tag;
        this.callback = callback;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final S0.o composer = (S0.o)o;
        BannerKt.BannerItem(this.state, this.tag, this.callback, this.onClick, composer, Bp.h_2.j(1));
        return F_2.a;
    }
}
