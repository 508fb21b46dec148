package ui.compose.actions;

import a1.i_2;

import mband.sdk.WorkoutHelpers;

/**
 * Renders one of two sections for target. Mode 0 picks the placeholder image and every other mode
 * value picks the tracker section.
 */
public final class SwitchedComposeLambda implements iK.o {
    public final int mode;
    public final i_2 target;

    public SwitchedComposeLambda(i_2 content, int startY, int mode) {
        this.mode = mode;
        this.target = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        switch (mode) {
            case 0:
                // Both branches pass the same value, j(7).
                int bits = Bp.h_2.j(7);
                WorkoutHelpers.renderPlaceholderImage(this.target, composer, bits);
                return SJ.F_2.a;
            default:
                int bits2 = Bp.h_2.j(7);
                WorkoutHelpers.renderTrackerSection(this.target, composer, bits2);
                return SJ.F_2.a;
        }
    }
}
