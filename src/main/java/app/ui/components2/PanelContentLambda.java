package app.ui.components2;

import SJ.F_2;

import h1.k_2;

import function.o;

import kotlin.jvm.functions.Function0;

import n1.i0_2;

import r0.l_2;

/**
 * Holds every argument of one SearchBar call so that the same call can run again later with the
 * same values. All fields are final and set only in the constructor.
 */
public final class PanelContentLambda implements o {
    public final k_2 colors;
    public final i0_2 typography;
    public final long width;
    public final long height;
    public final int weight;
    public final long padding;
    public final l_2 shape;
    public final boolean enabled;
    public final long elevation;
    public final String title;
    public final iK.k_2 content;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int flags;
    public final int extraFlags;

    public PanelContentLambda(k_2 colors, i0_2 typography, long width, long height, int weight, long padding, l_2 shape, boolean enabled, long elevation, String title, iK.k_2 content, Function0 onClick, Function0 onLongClick, int flags, int extraFlags) {
        this.colors = colors;
        this.typography = typography;
        this.width = width;
        this.height = height;
        this.weight = weight;
        this.padding = padding;
        this.shape = shape;
        this.enabled = enabled;
        this.elevation = elevation;
        this.title = title;
        this.content = content;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * The Integer argument is only cast and unboxed, so null or a non-Integer throws. SearchBar
     * gets flags with bit 0 forced on, so 4 becomes 5, passed through Bp.h_2.j, plus extraFlags
     * unchanged.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).intValue();
        SearchBarKt.SearchBar(this.colors, this.typography, this.width, this.height, this.weight, this.padding, this.shape, this.enabled, this.elevation, this.title, this.content, this.onClick, this.onLongClick, composer, Bp.h_2.j(this.flags | 1), this.extraFlags);
        return F_2.a;
    }
}
