package app.academy.ui;

import results.Unit;

import function.Function2;

import game.viewmodel.ExerciseScreensKt;

import runtime.Composer;

import ui.common.PermissionEffects;

public final class KindedStringLambda implements Function2 {
    public final int kind;
    public final String value;

    /**
     * Kind comes last here, and the middle int is never stored.
     */
    public KindedStringLambda(String value, int ignoredFlags, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Kind 0 renders a section title; any other value renders an exercise subtitle.
        switch (this.kind) {
            case 0: {
                int bits = PermissionEffects.spreadBits(1);
                AcademySectionContent.renderSectionTitle(this.value, (Composer) composer, bits);
                break;
            }
            default: {
                int bits = PermissionEffects.spreadBits(1);
                ExerciseScreensKt.ExerciseSubtitle(this.value, (Composer) composer, bits);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
