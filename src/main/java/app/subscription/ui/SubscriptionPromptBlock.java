package app.subscription.ui;

import Bp.h_2;

import SJ.F_2;

import app.ui.graphics.ComposableScreens;

import h1.k_2;

import function.o;

import kotlin.jvm.functions.Function0;

/**
 * Holds every argument of showSubscriptionPrompt so that the call can run again with a given
 * composer. The constructor's changed value is not kept.
 */
public final class SubscriptionPromptBlock implements o {
    public final SubscriptionUiConfig $config;
    public final boolean $hasSubscriptionPlans;
    public final k_2 $modifier;
    public final Function0 $onClickDismiss;
    public final Function0 $onClickManageSubscription;
    public final ComposableScreens $screen;

    public SubscriptionPromptBlock(k_2 modifier, ComposableScreens screen, boolean hasSubscriptionPlans, SubscriptionUiConfig config, Function0 onClickDismiss, Function0 onClickManageSubscription, int changed) {
        this.$modifier = modifier;
        this.$screen = screen;
        this.$hasSubscriptionPlans = hasSubscriptionPlans;
        this.$config = config;
        this.$onClickDismiss = onClickDismiss;
        this.$onClickManageSubscription = onClickManageSubscription;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        S0.o composer = (S0.o) composerObject;
        ((Number) changedObject).intValue();
        // The flags come from the constant 1, independent of changedObject.
        int access$updateChangedFlags = h_2.j(1);
        SubscriptionPrompt.showSubscriptionPrompt(this.$modifier, this.$screen, this.$hasSubscriptionPlans, this.$config, this.$onClickDismiss, this.$onClickManageSubscription, composer, access$updateChangedFlags);
        return F_2.a;
    }
}
