/*
 * Holds a modifier, a plans flag, a UI config and three click callbacks so the Compose runtime can
 * call SubscriptionBanner.showSubscriptionBanner again with a new Composer. Each invoke passes
 * them in the order they were captured.
 */
package app.subscription.ui;





import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubscriptionBannerBlock implements Function2 {
    public final SubscriptionUiConfig $config;
    public final boolean $hasSubscriptionPlans;
    public final Modifier $modifier;
    /**
     * All three callbacks share the type Function0. If two are swapped in the constructor, each is
     * still accepted and is wired to the wrong action.
     */
    public final Function0 $onClickComparePlans;
    public final Function0 $onClickManageSubscription;
    public final Function0 $onClickRestorePurchase;

    /**
     * The changed value is not stored. The callbacks are kept in the order manage, restore,
     * compare, which matches the call in invoke.
     */
    public SubscriptionBannerBlock(Modifier modifier, boolean hasSubscriptionPlans, SubscriptionUiConfig config, Function0 onClickManageSubscription, Function0 onClickRestorePurchase, Function0 onClickComparePlans, int changed) {
        this.$modifier = modifier;
        this.$hasSubscriptionPlans = hasSubscriptionPlans;
        this.$config = config;
        this.$onClickManageSubscription = onClickManageSubscription;
        this.$onClickRestorePurchase = onClickRestorePurchase;
        this.$onClickComparePlans = onClickComparePlans;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The changed value from the runtime is read and dropped, and the flags start from 1.
        int access$updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        SubscriptionBanner.showSubscriptionBanner(this.$modifier, this.$hasSubscriptionPlans, this.$config, this.$onClickManageSubscription, this.$onClickRestorePurchase, this.$onClickComparePlans, composer, access$updateChangedFlags);
        return Unit.INSTANCE;
    }
}
