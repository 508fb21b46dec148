package search.ui;

import java.util.List;

/**
 * Forwards its stored arguments to SearchResultsWithIcon in field order on each invoke.
 */
public final class InputFieldComposable implements iK.o {

    public final h1.k_2 state;
    public final boolean isEnabled;
    public final boolean isReadOnly;
    public final y0.b_2 colors;
    public final List items;
    public final String hint;
    public final String value;
    public final iK.o leadingIcon;
    public final iK.k_2 onValueChange;
    public final iK.o trailingIcon;
    public final a1.i_2 style;
    public final int changedFlags;
    public final int changedFlags2;

    public InputFieldComposable(h1.k_2 modifier, boolean selected, boolean visible, y0.b_2 loading,
                                List enabled, String active, String isSelected, iK.o items,
                                iK.k_2 searchType, iK.o onQueryChange, a1.i_2 onSearch,
                                int focusRequester, int onClear) {
        // Assigned by position: the two String arguments go to hint and then value, and the two
        // trailing ints go to changedFlags and changedFlags2.
        this.state = modifier;
        this.isEnabled = selected;
        this.isReadOnly = visible;
        this.colors = loading;
        this.items = enabled;
        this.hint = active;
        this.value = isSelected;
        this.leadingIcon = items;
        this.onValueChange = searchType;
        this.trailingIcon = onQueryChange;
        this.style = onSearch;
        this.changedFlags = focusRequester;
        this.changedFlags2 = onClear;
    }

    @Override
    public final Object invoke(Object loading, Object changedObj) {
        S0.o composer = (S0.o) loading;
        ((Integer) changedObj).intValue();
        // Only the first flag word gets bit 0 set, so 4 becomes 5; changedFlags2 is converted as
        // stored. changedObj is only unboxed.
        int changed = Bp.h_2.j(this.changedFlags | 1);
        int changed2 = Bp.h_2.j(this.changedFlags2);
        // hint and value are adjacent Strings, so swapping them would still compile.
        SearchResultsScreen.SearchResultsWithIcon(this.state, this.isEnabled, this.isReadOnly, this.colors, this.items, this.hint, this.value,
                this.leadingIcon, this.onValueChange, this.trailingIcon, this.style, composer, changed, changed2);
        return SJ.F_2.a;
    }

}
