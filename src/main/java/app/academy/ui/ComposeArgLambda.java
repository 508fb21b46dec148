package app.academy.ui;

import modifier.Modifier2;

import results.Unit;

import function.Function2;

import runtime.Composer;

import ui.common.PermissionEffects;

public final class ComposeArgLambda implements Function2 {
    public final Modifier2 state;
    public final int kind;

    public ComposeArgLambda(Modifier2 state, int kind, int ignoredFlags) {
        this.state = state;
        this.kind = kind;
    }

    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int bits = PermissionEffects.spreadBits(1);
        // Kind goes after the composer, and the flags are always spreadBits(1) whatever changedArg
        // holds.
        AcademySectionContent.renderPlaceholder(this.state, (Composer) composer, this.kind, bits);
        return Unit.INSTANCE;
    }
}
