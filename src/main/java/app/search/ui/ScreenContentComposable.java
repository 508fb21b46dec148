package app.search.ui;

import SJ.F_2;

import function.o;
import function.q_2;

import kotlin.jvm.functions.Function0;

import app.search.SearchItem;

public final class ScreenContentComposable implements o {
    public final h1.k_2 modifier;
    public final boolean isSelected;
    public final SearchItem item;
    public final int index;
    public final Function0 onClick;
    public final o trailingContent;
    public final iK.k_2 onSelected;
    public final o labelContent;
    public final q_2 content;
    public final int changed;

    public ScreenContentComposable(final h1.k_2 modifier, final boolean isSelected, final SearchItem item, final int index, final Function0 onClick, final o trailingContent, final iK.k_2 onSelected, final o labelContent, final q_2 content, final int changed) {
        this.modifier = modifier;
        this.isSelected = isSelected;
        this.item = item;
        this.index = index;
        this.onClick = onClick;
        this.trailingContent = trailingContent;
        this.onSelected = onSelected;
        this.labelContent = labelContent;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer; the cast and getClass throw otherwise,
        // and its value is not used.
        final S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        // The lowest bit of changed is forced on before j; changed 4 becomes 5.
        int updatedFlags = Bp.h_2.j(changed | 1);
        // Every captured value is forwarded in constructor order, followed by the composer.
        SearchItemKt.SearchItem(modifier, isSelected, item, index, onClick, trailingContent, onSelected, labelContent, content, composer, updatedFlags);
        return F_2.a;
    }
}
