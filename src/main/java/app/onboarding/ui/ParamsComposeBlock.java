package app.onboarding.ui;

import SJ.F_2;

import h1.k_2;

import ui.common.PermissionEffects;

public final class ParamsComposeBlock implements iK.o {
    public final /* synthetic */ k_2 $isCurrentItemLessThanTotal;
    public final /* synthetic */ StateHolder $isNotificationsGranted;
    public final /* synthetic */ String $notFound;
    public final /* synthetic */ String $allowed;
    public final /* synthetic */ int $routeInGroups;

    /**
     * The trailing int i2 is not stored.
     */
    public /* synthetic */ ParamsComposeBlock(k_2 modifier2, StateHolder stateHolder, String str, String str2, int i, int i2) {
        this.$isCurrentItemLessThanTotal = modifier2;
        this.$isNotificationsGranted = stateHolder;
        this.$notFound = str;
        this.$allowed = str2;
        this.$routeInGroups = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only null-checked by getClass(); the flags passed are always
        // spreadBits(7), whatever value was given.
        TrainerCardKt.trainerCard(this.$isCurrentItemLessThanTotal, this.$isNotificationsGranted, this.$notFound, this.$allowed, this.$routeInGroups, composer, PermissionEffects.spreadBits(7));
        return F_2.a;
    }
}
