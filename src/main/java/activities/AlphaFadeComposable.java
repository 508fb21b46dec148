package activities;

import SJ.F_2;

public final class AlphaFadeComposable implements iK.o {
    public final float alpha;
    public final long color;

    /**
     * Argument order is alpha, changed, color.
     */
    public AlphaFadeComposable(float alpha, int changed, long color) {
        this.alpha = alpha;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        int changedBits = Bp.h_2.j(1);
        // The flags sit between alpha and color.
        StatusIndicator.showProgressBar(this.alpha, changedBits, this.color, composer);
        return F_2.a;
    }
}
