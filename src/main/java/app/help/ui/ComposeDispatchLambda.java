/*
 * Wraps three two-argument content functions behind one Function2. It keeps both arguments and the
 * caller's changed bits so that a later call with a Composer can run the chosen function again.
 * kind 0 goes to showHelpSection, 1 to ReportTitle and any other value to BulletList. first and
 * second are cast to that function's parameter types only when invoke runs.
 */
package app.help.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.enrollment.ui3.TrainerScreenKt;



import weekly.report.components.SyteNixIntroKt;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ComposeDispatchLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Caller's changed bits. Each branch ORs in 1 before updateChangedFlags, so the low bit is
     * always set and the other bits carry over; for example, 4 becomes 5.
     */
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
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ConnectionRetryCardKt.showHelpSection((Function1) this.first, (Function0) this.second, composer, flags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SyteNixIntroKt.ReportTitle((Modifier) this.first, (String) this.second, composer2, flags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) p1;
                ((Integer) p2).intValue();
                TrainerScreenKt.BulletList((String) this.first, (List) this.second, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
