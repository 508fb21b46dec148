package com.talratix.guarda.cv.session.ui.components;

/**
 * Restart lambda that calls {@link EndedOverlay#showOverlay} again with the captured arguments.
 */
public final class ExercisePhaseComposable implements iK.o {

    public final String text;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final iK.k_2 callback;

    public final int changedFlags;

    /**
     * Parameter order differs from field order. invoke passes callback, text and both flags in
     * this constructor order, after the flag word and the composer.
     */
    public ExercisePhaseComposable(int changedFlags, iK.k_2 callback, String text, boolean firstFlag, boolean secondFlag) {
        this.text = text;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        // The lowest bit of changedFlags is always set, e.g. 0x2 becomes 0x3.
        EndedOverlay.showOverlay(Bp.h_2.j(this.changedFlags | 0x1), composer, this.callback, this.text, this.firstFlag, this.secondFlag);
        return SJ.F_2.a;
    }
}
