/*
 * Keeps the unit type, the member list, a boolean, a float and a four-argument content function,
 * and redraws MemberUnitList with them when invoked with a Composer.
 */
package app.ui.member;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.domain.member.MemberUnitType;


import function.Function4;

import java.util.List;



public final class MemberUnitLambda implements Function2 {
    /**
     * The field keeps the list object passed in; no copy is made here.
     */
    public final List unitType;
    public final boolean members;
    public final MemberUnitType enabled;
    public final Function4 spacing;
    public final float content;
    public final int changedFlags;

    public MemberUnitLambda(MemberUnitType memberUnitType, List list, boolean z, float f, Function4 function4, int i) {
        this.enabled = memberUnitType;
        this.unitType = list;
        this.members = z;
        this.content = f;
        this.spacing = function4;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        ((Integer) obj).getClass();
        // ORing with 1 keeps the caller's bits and sets the low one, so changedFlags = 6 gives 7.
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        MemberUnitComponentsKt.MemberUnitList(this.enabled, this.unitType, this.members, this.content, this.spacing, composer2, spreadBits);
        return Unit.INSTANCE;
    }
}
