package app.ui.screen2;

import Bp.h_2;

import SJ.F_2;

import h1.k_2;

import function.o;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Recomposition callback that calls SessionSectionsContent again with the arguments captured at
 * construction.
 */
public final class ScreenContentLambda implements o {
    public final int $changed;
    public final iK.k_2 $itemKey;
    public final List $items;
    public final Function0 $onRetry;
    public final k_2 stateHolder$delegate;

    public ScreenContentLambda(k_2 modifier, List items, iK.k_2 itemKey, Function0 onRetry, int changed) {
        this.stateHolder$delegate = modifier;
        this.$items = items;
        this.$itemKey = itemKey;
        this.$onRetry = onRetry;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be an Integer or the unboxing cast throws; its value is
        // otherwise ignored.
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the captured change flags before they pass through h_2.j.
        BloomSectionsScreen.SessionSectionsContent(this.stateHolder$delegate, this.$items, this.$itemKey, this.$onRetry, composer, h_2.j(1 | this.$changed));
        return F_2.a;
    }
}
