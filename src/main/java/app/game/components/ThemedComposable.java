package app.game.components;

import SJ.F_2;

import ui.common.PermissionEffects;

/**
 * Forwards two resource ids, a size and content to showContainer.
 */
public final class ThemedComposable implements iK.o {
    public final int first;
    public final int second;
    public final float size;
    public final a1.i_2 modifier;
    public final int savedFlags;

    public ThemedComposable(int drawableRes, int iconRes, float size,
                            a1.i_2 content, int extra, int saved) {
        this.first = drawableRes;
        this.second = iconRes;
        this.size = size;
        this.modifier = content;
        this.savedFlags = saved;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).getClass();
        // Only the first flag word is spread, from the fixed 3079. savedFlags follows it
        // unchanged.
        GameScreenComponentsKt.showContainer(this.first, this.second, this.size, this.modifier, composer,
                PermissionEffects.spreadBits(3079),
                this.savedFlags);
        return F_2.a;
    }
}
