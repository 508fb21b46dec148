package app.help.ui;

import app.enrollment.ui3.TrainerScreenKt;

import SJ.F_2;

import ui.common.PermissionEffects;

import weekly.report.components.SyteNixIntroKt;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Dispatches on kind: 0 calls showHelpSection and 1 calls ReportTitle, both with first and second;
 * any other kind calls BulletList. The casts of first and second must fit the kind chosen.
 */
public final class ComposeDispatchLambda implements iK.o {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changed;

    public ComposeDispatchLambda(Object first, int changed, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                S0.o composer = (S0.o) p1;
                ((Integer) p2).intValue();
                // changed | 1 keeps the caller's bits and always sets bit 0, e.g. 4 becomes 5.
                int flags = PermissionEffects.spreadBits(this.changed | 1);
                ConnectionRetryCardKt.showHelpSection(flags, composer, (iK.k_2) this.first, (Function0) this.second);
                return F_2.a;
            case 1:
                S0.o composer2 = (S0.o) p1;
                ((Integer) p2).getClass();
                int flags2 = PermissionEffects.spreadBits(this.changed | 1);
                SyteNixIntroKt.ReportTitle(flags2, composer2, (h1.k_2) this.first, (String) this.second);
                return F_2.a;
            default:
                S0.o composer3 = (S0.o) p1;
                ((Integer) p2).intValue();
                TrainerScreenKt.BulletList((String) this.first, (List) this.second, composer3, PermissionEffects.spreadBits(this.changed | 1));
                return F_2.a;
        }
    }
}
