/*
 * Replays one of two content composables with the same stored arguments. The last constructor
 * argument picks which one, and shape is cast to that screen's state type at replay.
 */
package enrollment.condition;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.layout.RemappingEncoder;

import function.Function1;

import kotlin.jvm.functions.Function0;


import app.enrollment.zalmeza.ZalmeZaScreenKt;

import app.enrollment.zalmeza.ZalmeZaUiState;



public final class SetupSwitchLambda implements Function2 {
    public final int unitType;
    public final Modifier enabled;
    /**
     * Typed as RemappingEncoder, yet each branch casts it to a UI state type, so the object given
     * must also be the state type of the mode used.
     */
    public final RemappingEncoder shape;
    public final boolean colors;
    public final Function1 size;
    public final Function0 badge;

    /**
     * Unlike SetupStepLambda, the caller passes the mode directly as i1, so any int is accepted
     * and only 0 is special.
     */
    public SetupSwitchLambda(Modifier modifier2, boolean z, RemappingEncoder remappingEncoder, Function1 function1, Function0 function0, int i, int i1) {
        this.unitType = i1;
        this.enabled = modifier2;
        this.colors = z;
        this.shape = remappingEncoder;
        this.size = function1;
        this.badge = function0;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        // Only 0 selects ConditionContent; every other value falls through to
        // ZalmeZaContent.
        switch (unitType) {
            case 0:
                Composer composer2 = (Composer) composer;
                ((Integer) obj).getClass();
                int spreadBits = RecomposeScopeImplKt.updateChangedFlags(1);
                // colors is the boolean and size the Function1 here; both branches pass them in
                // the same positions.
                ConditionScreenKt.ConditionContent(this.enabled, this.colors, (ConditionUiState) this.shape, this.size, this.badge, composer2, spreadBits);
                return Unit.INSTANCE;
        }
        Composer composer2 = (Composer) composer;
        ((Integer) obj).getClass();
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(1);
        // Here shape must be a ZalmeZaUiState, or the cast throws.
        ZalmeZaScreenKt.ZalmeZaContent(this.enabled, this.colors, (ZalmeZaUiState) this.shape, this.size, this.badge, composer2, spreadBits);
        return Unit.INSTANCE;
    }
}
