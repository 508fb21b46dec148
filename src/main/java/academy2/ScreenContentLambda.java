package academy2;

import kotlin.jvm.functions.Function0;

import academy.ui2.AcademyUiState;

import app.search.SearchController;

/**
 * Captures all nineteen arguments of ScreenContent: the ui state, three states, the search
 * controller and fourteen callbacks.
 */
public final class ScreenContentLambda implements iK.o {
    public final AcademyUiState uiState;
    public final v0.F_2 primaryState;
    public final v0.F_2 secondaryState;
    public final v0.F_2 tertiaryState;
    public final SearchController searchController;
    public final iK.q_2 onSectionItemClick;
    public final iK.p_2 onItemClick;
    public final Function0 onSearchClick;
    public final iK.k_2 onStoryClick;
    public final iK.q_2 onEpisodeClick;
    public final iK.r_2 onMediaClick;
    public final iK.q_2 onLikeClick;
    public final iK.t_2 onContentClick;
    public final Function0 onRetry;
    public final Function0 onSeeAllClick;
    public final iK.k_2 onTagSelected;
    public final iK.o onItemShown;
    public final iK.r_2 onPlayClick;
    public final iK.p_2 onShareClick;

    /**
     * Several parameters share a type: three iK.q_2, three Function0, two iK.p_2, two iK.k_2 and
     * two iK.r_2. Swapping two of the same type compiles silently.
     */
    public ScreenContentLambda(AcademyUiState uiState, v0.F_2 primaryState, v0.F_2 secondaryState, v0.F_2 tertiaryState, SearchController searchController, iK.q_2 onSectionItemClick, iK.p_2 onItemClick, Function0 onSearchClick, iK.k_2 onStoryClick, iK.q_2 onEpisodeClick, iK.r_2 onMediaClick, iK.q_2 onLikeClick, iK.t_2 onContentClick, Function0 onRetry, Function0 onSeeAllClick, iK.k_2 onTagSelected, iK.o onItemShown, iK.r_2 onPlayClick, iK.p_2 onShareClick, int i) {
        this.uiState = uiState;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
        this.searchController = searchController;
        this.onSectionItemClick = onSectionItemClick;
        this.onItemClick = onItemClick;
        this.onSearchClick = onSearchClick;
        this.onStoryClick = onStoryClick;
        this.onEpisodeClick = onEpisodeClick;
        this.onMediaClick = onMediaClick;
        this.onLikeClick = onLikeClick;
        this.onContentClick = onContentClick;
        this.onRetry = onRetry;
        this.onSeeAllClick = onSeeAllClick;
        this.onTagSelected = onTagSelected;
        this.onItemShown = onItemShown;
        this.onPlayClick = onPlayClick;
        this.onShareClick = onShareClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Number) p2).intValue();
        // Arguments follow field declaration order exactly. Reordering callbacks of the same type
        // here would still compile but would wire the wrong handler.
        AcademyScreenKt.ScreenContent(this.uiState, this.primaryState, this.secondaryState, this.tertiaryState, this.searchController, this.onSectionItemClick, this.onItemClick, this.onSearchClick, this.onStoryClick, this.onEpisodeClick, this.onMediaClick, this.onLikeClick, this.onContentClick, this.onRetry, this.onSeeAllClick, this.onTagSelected, this.onItemShown, this.onPlayClick, this.onShareClick, composer, Bp.h_2.j(1));
        return SJ.F_2.a;
    }
}
