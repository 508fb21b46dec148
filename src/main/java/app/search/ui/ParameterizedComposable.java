package app.search.ui;

import SJ.F_2;

import function.o;
import function.q_2;

public final class ParameterizedComposable implements o {
    public final String caption;
    public final int count;
    public final boolean isSelected;
    public final h1.k_2 modifier;
    public final int position;
    public final o onClick;
    public final q_2 onItemClick;
    public final String title;
    public final String subtitle;
    public final String imageUrl;
    public final int changed;

    /**
     * Parameter order differs from field order; callers must pass title, subtitle and imageUrl
     * before caption and count.
     */
    public ParameterizedComposable(h1.k_2 modifier, boolean isSelected, int position, String title, String subtitle, String imageUrl, String caption, int count, o onClick, q_2 onItemClick, int changed) {
        this.modifier = modifier;
        this.isSelected = isSelected;
        this.position = position;
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.caption = caption;
        this.count = count;
        this.onClick = onClick;
        this.onItemClick = onItemClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        // Forces the lowest bit of changed on; changed 6 becomes 7 before j.
        int updatedFlags = Bp.h_2.j(this.changed | 1);
        SearchResultRowKt.SearchResultRow(this.modifier, this.isSelected, this.position, this.title, this.subtitle, this.imageUrl, this.caption, this.count, this.onClick, this.onItemClick, composer, updatedFlags);
        return F_2.a;
    }
}
