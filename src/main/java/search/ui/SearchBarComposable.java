package search.ui;

import com.talratix.guarda.academy.common.ui.search.SearchType;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Holds the arguments for SearchResultsList and forwards them, unchanged and in field order, each
 * time invoke is called with a composer.
 */
public final class SearchBarComposable implements iK.o {

    public final h1.k_2 state;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final boolean isLoading;
    public final boolean isSelected;
    public final boolean isExpanded;
    public final v0.F_2 modifier;
    public final List items;
    public final SearchType searchType;
    public final iK.k_2 onQueryChange;
    public final iK.o onSearch;
    public final Function0 onClear;
    public final Function0 onBack;
    public final iK.o content;
    public final iK.q_2 onItemClick;
    public final Function0 onDismiss;
    public final iK.k_2 onSelected;
    public final a1.i_2 style;

    public SearchBarComposable(h1.k_2 modifier, boolean selected, boolean loading, boolean enabled, boolean visible,
                                     boolean active, v0.F_2 items, List searchType, SearchType onQueryChange,
                                     iK.k_2 onSearch, iK.o onClear, Function0 onItemClick,
                                     Function0 onDismiss, iK.o onSelected, iK.q_2 content,
                                     Function0 isSelected, Function0 onBack, iK.k_2 selectedCallback, a1.i_2 styleLambda,
                                     int keyboardOptions) {
        // Fields are filled strictly by position, not by parameter name: the first argument goes
        // to state, the second to isEnabled, and so on. The trailing int is not stored.
        this.state = modifier;
        this.isEnabled = selected;
        this.isVisible = loading;
        this.isLoading = enabled;
        this.isSelected = visible;
        this.isExpanded = active;
        this.modifier = items;
        this.items = searchType;
        this.searchType = onQueryChange;
        this.onQueryChange = onSearch;
        this.onSearch = onClear;
        this.onClear = onItemClick;
        this.onBack = onDismiss;
        this.content = onSelected;
        this.onItemClick = content;
        this.onDismiss = isSelected;
        this.onSelected = onBack;
        this.style = styleLambda;
    }

    @Override
    public final Object invoke(Object keyboardOptions, Object changedObj) {
        S0.o composer = (S0.o) keyboardOptions;
        ((Integer) changedObj).intValue();
        // changedObj is only unboxed, so it must be an Integer; the value forwarded is always
        // computed from the constant 1, never from it.
        int changed = Bp.h_2.j(1);
        // Argument order must match the SearchResultsList parameters exactly; five booleans sit
        // side by side, so a swap would still compile.
        SearchResultsScreen.SearchResultsList(this.state, this.isEnabled, this.isVisible, this.isLoading, this.isSelected, this.isExpanded, this.modifier,
                this.items, this.searchType, this.onQueryChange, this.onSearch, this.onClear, this.onBack, this.content, this.onItemClick, this.onDismiss,
                this.onSelected, this.style, composer, changed);
        return SJ.F_2.a;
    }
}
