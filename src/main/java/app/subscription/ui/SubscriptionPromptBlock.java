/*
 * Holds a modifier, a screen, a plans flag, a UI config and two callbacks so the Compose runtime
 * can call SubscriptionPrompt.showSubscriptionPrompt again with a new Composer. Each invoke passes
 * them in the order they were captured.
 */
package app.subscription.ui;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.ui.graphics.ComposableScreens;



import kotlin.jvm.functions.Function0;

public final class SubscriptionPromptBlock implements Function2 {
    public final SubscriptionUiConfig $config;
    public final boolean $hasSubscriptionPlans;
    public final Modifier $modifier;
    /**
     * Both callbacks share the type Function0. Their order, dismiss then manage, must match the
     * prompt's parameter order or they are silently swapped.
     */
    public final Function0 $onClickDismiss;
    public final Function0 $onClickManageSubscription;
    public final ComposableScreens $screen;

    /**
     * The changed value is accepted but not kept, so it has no effect on later calls.
     */
    public SubscriptionPromptBlock(Modifier modifier, ComposableScreens screen, boolean hasSubscriptionPlans, SubscriptionUiConfig config, Function0 onClickDismiss, Function0 onClickManageSubscription, int changed) {
        this.$modifier = modifier;
        this.$screen = screen;
        this.$hasSubscriptionPlans = hasSubscriptionPlans;
        this.$config = config;
        this.$onClickDismiss = onClickDismiss;
        this.$onClickManageSubscription = onClickManageSubscription;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The flags always start from 1, whatever changed value comes in.
        int access$updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        SubscriptionPrompt.showSubscriptionPrompt(this.$modifier, this.$screen, this.$hasSubscriptionPlans, this.$config, this.$onClickDismiss, this.$onClickManageSubscription, composer, access$updateChangedFlags);
        return Unit.INSTANCE;
    }
}
