package search.ui;

import java.util.List;

/**
 * Holds the arguments for SearchResultsWithTitle and passes them on, in field order, whenever
 * invoke receives a composer.
 */
public final class TextFieldComposable implements iK.o {

    public final h1.k_2 state;
    public final List items;
    public final boolean isEnabled;
    public final boolean isActive;
    public final boolean isChecked;
    public final String title;
    public final y0.b_2 colors;
    public final iK.o leadingIcon;
    public final iK.k_2 onValueChange;
    public final iK.o trailingIcon;
    public final iK.o content;
    public final a1.i_2 style;

    public TextFieldComposable(h1.k_2 modifier, List enabled, boolean active, boolean visible,
                                     boolean checked, String isActive, y0.b_2 containerColor,
                                     iK.o leadingIconContent, iK.k_2 valueChangeCallback, iK.o keyboardOptions,
                                     iK.o onSelected, a1.i_2 focusRequester, int onSelected2) {
        // Stored by position, not by parameter name: the List goes to items and the String to
        // title. The last int is not kept.
        this.state = modifier;
        this.items = enabled;
        this.isEnabled = active;
        this.isActive = visible;
        this.isChecked = checked;
        this.title = isActive;
        this.colors = containerColor;
        this.leadingIcon = leadingIconContent;
        this.onValueChange = valueChangeCallback;
        this.trailingIcon = keyboardOptions;
        this.content = onSelected;
        this.style = focusRequester;
    }

    @Override
    public final Object invoke(Object content, Object changedObj) {
        S0.o composer = (S0.o) content;
        ((Integer) changedObj).intValue();
        // The incoming changed value is only unboxed; the forwarded one always comes from the
        // constant 1.
        int changed = Bp.h_2.j(1);
        // Three booleans sit side by side here, so reordering them would compile but pass the
        // wrong values.
        SearchResultsScreen.SearchResultsWithTitle(this.state, this.items, this.isEnabled, this.isActive, this.isChecked, this.title, this.colors,
                this.leadingIcon, this.onValueChange, this.trailingIcon, this.content, this.style, composer, changed);
        return SJ.F_2.a;
    }
}
