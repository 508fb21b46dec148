package app.academy.ui;

import results.Unit;

import function.Function2;

import runtime.Composer;

import ui.common.PermissionEffects;

public final class StringArgLambda implements Function2 {
    public final String value;
    public final int kind;

    public StringArgLambda(String value, int kind, int ignoredFlags) {
        this.value = value;
        this.kind = kind;
    }

    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int bits = PermissionEffects.spreadBits(1);
        // The callee takes kind, then flags, then composer, with the label last; this order
        // differs from the constructor's.
        AcademySectionContent.renderColumnLabel(this.kind, bits, composer, value);
        return Unit.INSTANCE;
    }
}
