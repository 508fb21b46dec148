package academy2;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Repeats LoadingList with both loading flags, the item list, the callbacks and the list state.
 */
public final class LoadingListLambda implements iK.o {
    public final boolean isLoading;
    public final boolean isLoadingMore;
    public final List items;
    public final iK.q_2 onItemClick;
    public final Function0 onLoadMore;
    public final v0.F_2 listState;
    public final int changed;

    public LoadingListLambda(boolean isLoading, boolean isLoadingMore, List items, iK.q_2 onItemClick, Function0 onLoadMore, v0.F_2 listState, int changed) {
        this.isLoading = isLoading;
        this.isLoadingMore = isLoadingMore;
        this.items = items;
        this.onItemClick = onItemClick;
        this.onLoadMore = onLoadMore;
        this.listState = listState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Number) p2).intValue();
        // isLoading and isLoadingMore are adjacent booleans, so swapping them compiles. The low
        // bit of changed is set, e.g. 0 becomes 1.
        AcademyScreenKt.LoadingList(this.isLoading, this.isLoadingMore, this.items, this.onItemClick, this.onLoadMore, this.listState, composer, Bp.h_2.j(this.changed | 1));
        return SJ.F_2.a;
    }
}
