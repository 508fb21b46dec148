package app.program.ui;

import ui.common.PermissionEffects;

import app.session.ui.SessionScreensKt;

import SJ.F_2;

/**
 * Callback capturing one String. caseIndex 0 renders ProgramHeaderText and any other value renders
 * SectionTitle.
 */
public final class StringArgLambda implements iK.o {
    public final int caseIndex;
    public final String text;

    public StringArgLambda(String str, int i, int caseIndex) {
        this.caseIndex = caseIndex;
        this.text = str;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both casts run before the switch, so a wrong p1 or p2 fails the same way in either
        // branch.
        S0.o composer = (S0.o) p1;
        ((Integer) p2).getClass();
        switch (this.caseIndex) {
            case 0:
                int spreadBits = PermissionEffects.spreadBits(1);
                ProgramPageComposablesKt.ProgramHeaderText(this.text, composer, spreadBits);
                return F_2.a;
            default:
                int spreadBits2 = PermissionEffects.spreadBits(1);
                SessionScreensKt.SectionTitle(this.text, composer, spreadBits2);
                return F_2.a;
        }
    }
}
