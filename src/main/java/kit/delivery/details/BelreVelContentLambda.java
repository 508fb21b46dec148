package kit.delivery.details;

import SJ.F_2;

import com.talratix.guarda.domain.member.MemberUnitType;

import h1.k_2;

import function.o;

import kit.delivery.BelreVel;

import kotlin.jvm.functions.Function0;

/**
 * Recomposition callback that calls BelreVelContent again with the values captured at
 * construction.
 */
public final class BelreVelContentLambda implements o {
    public final iK.k_2 $confirmLabel;
    public final Function0 $onConfirm;
    public final Function0 $onDismiss;
    public final k_2 viewModel$delegate;
    public final MemberUnitType unitType;
    public final String ownerName;
    public final BelreVel previousState;
    public final boolean isLoading;
    public final String error;

    public BelreVelContentLambda(k_2 modifier, MemberUnitType unitType, String ownerName, BelreVel previousState, boolean isLoading, String error, Function0 onConfirm, Function0 onDismiss, iK.k_2 confirmLabel, int changed) {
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
        // A non-Integer second argument makes the cast throw ClassCastException.
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).intValue();
        // Arguments are positional and must keep BelreVelContent's parameter order; the flags
        // value is a constant 1.
        BelreVelDetailsKt.BelreVelContent(this.viewModel$delegate, this.unitType, this.ownerName, this.previousState, this.isLoading, this.error, this.$onConfirm, this.$onDismiss, this.$confirmLabel, composer, Bp.h_2.j(1));
        return F_2.a;
    }
}
