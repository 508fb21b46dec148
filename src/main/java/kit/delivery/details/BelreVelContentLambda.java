/*
 * Stores nine values: a Modifier, unit type, owner name, previous BelreVel state, loading flag,
 * error text, two callbacks and a label function. It replays them into
 * BelreVelDetailsKt.BelreVelContent each time it runs with a Composer.
 */
package kit.delivery.details;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.talratix.guarda.domain.member.MemberUnitType;



import kit.delivery.BelreVel;

import kotlin.jvm.functions.Function0;

/**
 * Recomposition callback that calls BelreVelContent again with the values captured at
 * construction.
 */
public final class BelreVelContentLambda implements Function2 {
    public final Function1 $confirmLabel;
    public final Function0 $onConfirm;
    public final Function0 $onDismiss;
    public final Modifier viewModel$delegate;
    public final MemberUnitType unitType;
    public final String ownerName;
    public final BelreVel previousState;
    /**
     * Primitive flag copied at construction, so later changes at the call site do not reach this
     * callback.
     */
    public final boolean isLoading;
    public final String error;

    /**
     * Each of the nine references is kept as given, without copying or null checks, so the
     * replayed call sees the same objects.
     */
    public BelreVelContentLambda(Modifier modifier, MemberUnitType unitType, String ownerName, BelreVel previousState, boolean isLoading, String error, Function0 onConfirm, Function0 onDismiss, Function1 confirmLabel, int changed) {
        this.viewModel$delegate = modifier;
        this.unitType = unitType;
        this.ownerName = ownerName;
        this.previousState = previousState;
        this.isLoading = isLoading;
        this.error = error;
        this.$onConfirm = onConfirm;
        this.$onDismiss = onDismiss;
        this.$confirmLabel = confirmLabel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException unless invoked with a Composer and an Integer.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Arguments are positional and must keep BelreVelContent's parameter order; the flags
        // value is a constant 1.
        BelreVelDetailsKt.BelreVelContent(this.viewModel$delegate, this.unitType, this.ownerName, this.previousState, this.isLoading, this.error, this.$onConfirm, this.$onDismiss, this.$confirmLabel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
