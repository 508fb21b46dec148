package activitycard.ui;

import Bp.h_2;

import SJ.F_2;

import h1.k_2;

import function.o;

import raltaren.RaltaRenSectionKt;

/**
 * The two-argument constructor sets caseIndex 1, giving RaltaRenSection. The three-argument one
 * sets 0, giving ActivityProgress, and does not store userChanged.
 */
public final class ProgressLambda implements o {
    public final int caseIndex;
    public final k_2 modifier;
    public final int changedFlags;

    public ProgressLambda(k_2 modifier, int changedFlags) {
        super();
        this.caseIndex = 1;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    public ProgressLambda(k_2 modifier, int changedFlags, int userChanged) {
        super();
        this.caseIndex = 0;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object c, Object x) {
        final S0.o composer = (S0.o) c;
        switch (caseIndex) {
            case 0:
                // Here changedFlags passes unchanged and h_2.j receives the constant 1, unlike the
                // default branch.
                ActivityCardPartsKt.ActivityProgress(modifier, composer, changedFlags, h_2.j(1));
                return F_2.a;
            default:
                RaltaRenSectionKt.RaltaRenSection(modifier, composer, h_2.j(changedFlags | 1));
                return F_2.a;
        }
    }
}
