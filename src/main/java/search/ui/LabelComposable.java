package search.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Forwards its stored arguments to DefaultSearchResults each time invoke gets a composer.
 */
public final class LabelComposable implements iK.o {

    public final h1.k_2 state;
    public final List items;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final String label;
    public final v0.F_2 modifier;
    public final iK.q_2 content;
    public final Function0 onClick;
    public final a1.i_2 style;
    public final int flags;

    public LabelComposable(h1.k_2 modifier, List selected, boolean loading, boolean enabled, String visible,
                           v0.F_2 active, iK.q_2 isSelected, Function0 items,
                           a1.i_2 searchType, int onQueryChange) {
        // Assigned by position; parameter names do not describe the fields they fill, and the last
        // int becomes flags.
        this.state = modifier;
        this.items = selected;
        this.isEnabled = loading;
        this.isSelected = enabled;
        this.label = visible;
        this.modifier = active;
        this.content = isSelected;
        this.onClick = items;
        this.style = searchType;
        this.flags = onQueryChange;
    }

    @Override
    public final Object invoke(Object loading, Object changedObj) {
        S0.o composer = (S0.o) loading;
        ((Integer) changedObj).intValue();
        // Sets the lowest bit of the stored flags before conversion, so 6 becomes 7 and an odd
        // value passes unchanged. changedObj itself is ignored.
        int changed = Bp.h_2.j(this.flags | 1);
        SearchResultsScreen.DefaultSearchResults(this.state, this.items, this.isEnabled, this.isSelected, this.label, this.modifier, this.content,
                this.onClick, this.style, composer, changed);
        return SJ.F_2.a;
    }
}
