package academy2;

import SJ.F_2;

import java.util.List;

public final class ListSectionLambda implements iK.o {
    public final boolean isLoading;
    public final boolean hasNoPadding;
    public final List stories;
    public final iK.k_2 onStoryClick;

    /**
     * Constructor order (callback, stories, isLoading, hasNoPadding) differs from the call below,
     * where the flags value comes first.
     */
    public ListSectionLambda(int i, iK.k_2 onStoryClick, List stories, boolean isLoading, boolean hasNoPadding) {
        this.isLoading = isLoading;
        this.hasNoPadding = hasNoPadding;
        this.stories = stories;
        this.onStoryClick = onStoryClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Number) p2).intValue();
        AcademyScreenKt.FilterTagsSection(Bp.h_2.j(1), composer, this.onStoryClick, this.stories, this.isLoading, this.hasNoPadding);
        return F_2.a;
    }
}
