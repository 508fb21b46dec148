/*
 * Holds the eighteen values SearchResultsScreen.SearchResultsList needs and, when invoked as a
 * Function2 with a Composer and an int, replays that call with them. The constructor fixes all
 * fields once; invoke passes them in declaration order, then the composer and a flag word. No flag
 * value is kept from construction.
 */
package search.ui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import com.talratix.guarda.academy.common.ui.search.SearchType;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SearchBarComposable implements Function2 {

    public final Modifier state;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final boolean isLoading;
    public final boolean isSelected;
    public final boolean isExpanded;
    public final LazyListState modifier;
    public final List items;
    public final SearchType searchType;
    public final Function1 onQueryChange;
    public final Function2 onSearch;
    public final Function0 onClear;
    public final Function0 onBack;
    public final Function2 content;
    public final Function4 onItemClick;
    public final Function0 onDismiss;
    public final Function1 onSelected;
    public final ComposableLambda style;

    /**
     * Because the seventeenth parameter is skipped, the first sixteen arguments reach
     * SearchResultsList in the same positions, while the eighteenth and nineteenth move up to
     * seventeenth and eighteenth.
     */
    public SearchBarComposable(Modifier modifier, boolean selected, boolean loading, boolean enabled, boolean visible,
                                     boolean active, LazyListState items, List searchType, SearchType onQueryChange,
                                     Function1 onSearch, Function2 onClear, Function0 onItemClick,
                                     Function0 onDismiss, Function2 onSelected, Function4 content,
                                     Function0 isSelected, Function0 onBack, Function1 selectedCallback, ComposableLambda styleLambda,
                                     int keyboardOptions) {
        // Fields are filled strictly by position, not by parameter name: the first argument goes
        // to state, the second to isEnabled, and so on. The onBack parameter and the trailing int are not stored.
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
        // The Function2 parameter named onSelected fills content, and the Function4 parameter
        // named content fills onItemClick, matching the types those fields hold.
        this.content = onSelected;
        this.onItemClick = content;
        this.onDismiss = isSelected;
        this.onSelected = selectedCallback;
        this.style = styleLambda;
    }

    @Override
    public final Object invoke(Object keyboardOptions, Object changedObj) {
        Composer composer = (Composer) keyboardOptions;
        ((Integer) changedObj).intValue();
        // The flag word always comes from the constant 1, so the int given to invoke has no effect
        // beyond its unboxing, which throws if it is null.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        SearchResultsScreen.SearchResultsList(this.state, this.isEnabled, this.isVisible, this.isLoading, this.isSelected, this.isExpanded, this.modifier,
                this.items, this.searchType, this.onQueryChange, this.onSearch, this.onClear, this.onBack, this.content, this.onItemClick, this.onDismiss,
                this.onSelected, this.style, composer, changed);
        return Unit.INSTANCE;
    }
}
