/*
 * Restarts MemberUnitContent with the member unit type and content lambda stored at construction,
 * using the Composer from invoke's first argument and ignoring the second.
 */
package app.memberui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.domain.member.MemberUnitType;





import app.member.ui.MemberUnitUtils;

public final class MemberUnitAction implements Function2 {
    public final int changed;
    public final ComposableLambda content;
    public final MemberUnitType unitType;

    public MemberUnitAction(MemberUnitType memberUnitType, ComposableLambda function2, int i) {
        this.unitType = memberUnitType;
        this.content = function2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // The stored mask gets its low bit set and then passes through updateChangedFlags, the
        // same preparation the layout restart actions use.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        MemberUnitUtils.MemberUnitContent(this.unitType, this.content, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
