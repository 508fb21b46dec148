package app.ui.pages;

import h1.k_2;

import java.util.List;

import v0.F_2;

/**
 * Restart lambda that re-invokes MessageList with the captured arguments
 * and updated changed flags.
 */
public final class PageListContent implements iK.o {

    public final k_2 modifier;
    public final F_2 onPageClick;
    public final List pages;
    public final int existingFlags;

    public PageListContent(k_2 modifier, F_2 onPageClick,
                    List pages, int existingFlags) {
        this.modifier = modifier;
        this.onPageClick = onPageClick;
        this.pages = pages;
        this.existingFlags = existingFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The incoming changed argument is ignored. The flags come only from the captured
        // existingFlags, and the low bit is always set before conversion.
        int changedBits = Bp.h_2.j(existingFlags | 1);
        ChatComponentsKt.MessageList(modifier, onPageClick, pages,
                (S0.o) composer, changedBits);
        return SJ.F_2.a;
    }
}
