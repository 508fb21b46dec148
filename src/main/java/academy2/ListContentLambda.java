package academy2;

import kotlin.jvm.functions.Function0;

import academy.ui2.AcademyUiState;

import academy3.Academy;

/**
 * Captures every ListContent argument plus two separate flag words, changed and changed1.
 */
public final class ListContentLambda implements iK.o {
    public final AcademyUiState uiState;
    public final v0.F_2 listState;
    public final boolean showHeader;
    public final Academy academy;
    public final boolean showSearch;
    public final boolean showTags;
    public final iK.r_2 onMediaClick;
    public final iK.q_2 onEpisodeClick;
    public final Function0 onSearchClick;
    public final Function0 onRetry;
    public final Function0 onSeeAllClick;
    public final iK.t_2 onContentClick;
    public final iK.k_2 onTagSelected;
    public final iK.o onItemShown;
    public final iK.r_2 onPlayClick;
    public final iK.p_2 onShareClick;
    public final int changed;
    public final int changed1;

    /**
     * showHeader, showSearch and showTags are adjacent booleans, and onSearchClick, onRetry and
     * onSeeAllClick are adjacent Function0 values. Swapping either group still compiles.
     */
    public ListContentLambda(AcademyUiState uiState, v0.F_2 listState, boolean showHeader, Academy academy, boolean showSearch, boolean showTags, iK.r_2 onMediaClick, iK.q_2 onEpisodeClick, Function0 onSearchClick, Function0 onRetry, Function0 onSeeAllClick, iK.t_2 onContentClick, iK.k_2 onTagSelected, iK.o onItemShown, iK.r_2 onPlayClick, iK.p_2 onShareClick, int changed, int changed1) {
        this.uiState = uiState;
        this.listState = listState;
        this.showHeader = showHeader;
        this.academy = academy;
        this.showSearch = showSearch;
        this.showTags = showTags;
        this.onMediaClick = onMediaClick;
        this.onEpisodeClick = onEpisodeClick;
        this.onSearchClick = onSearchClick;
        this.onRetry = onRetry;
        this.onSeeAllClick = onSeeAllClick;
        this.onContentClick = onContentClick;
        this.onTagSelected = onTagSelected;
        this.onItemShown = onItemShown;
        this.onPlayClick = onPlayClick;
        this.onShareClick = onShareClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Number) p2).intValue();
        // Only changed gets its low bit set, e.g. 8 becomes 9; changed1 is passed through as
        // captured.
        AcademyScreenKt.ListContent(this.uiState, this.listState, this.showHeader, this.academy, this.showSearch, this.showTags, this.onMediaClick, this.onEpisodeClick, this.onSearchClick, this.onRetry, this.onSeeAllClick, this.onContentClick, this.onTagSelected, this.onItemShown, this.onPlayClick, this.onShareClick, composer, Bp.h_2.j(this.changed | 1), Bp.h_2.j(this.changed1));
        return SJ.F_2.a;
    }
}
