package academy2;

import kotlin.jvm.functions.Function0;

import app.episodes.LikedEpisodesResponse;

/**
 * Repeats LikedEpisodesContent with the liked-episodes response, the loading flag, four callbacks
 * and the list state.
 */
public final class StateFieldLambda implements iK.o {
    public final LikedEpisodesResponse response;
    public final boolean isLoading;
    public final iK.q_2 onEpisodeClick;
    public final iK.p_2 onItemClick;
    public final Function0 onRetry;
    public final Function0 onBack;
    public final v0.F_2 listState;
    public final int changed;

    public StateFieldLambda(LikedEpisodesResponse response, boolean isLoading, iK.q_2 onEpisodeClick, iK.p_2 onItemClick, Function0 onRetry, Function0 onBack, v0.F_2 listState, int changed) {
        this.response = response;
        this.isLoading = isLoading;
        this.onEpisodeClick = onEpisodeClick;
        this.onItemClick = onItemClick;
        this.onRetry = onRetry;
        this.onBack = onBack;
        this.listState = listState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Number) p2).intValue();
        // onRetry and onBack are both Function0, so swapping them compiles but swaps behaviour.
        // The low bit of changed is set, e.g. 2 becomes 3.
        AcademyScreenKt.LikedEpisodesContent(this.response, this.isLoading, this.onEpisodeClick, this.onItemClick, this.onRetry, this.onBack, this.listState, composer, Bp.h_2.j(this.changed | 1));
        return SJ.F_2.a;
    }
}
