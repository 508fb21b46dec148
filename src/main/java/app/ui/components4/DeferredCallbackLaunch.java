package app.ui.components4;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;

/**
 * Click handler that runs the given callback when there is one and otherwise launches a page
 * scroll.
 */
public final class DeferredCallbackLaunch implements Function0 {
    public final Function0 $bias;
    public final CoroutineScope $this_launch;
    public final p0.s_2 $coordinator;
    public final int $value$delegate;

    public DeferredCallbackLaunch(Function0 function0, CoroutineScope coroutineScope, p0.s_2 pagerState, int n) {
        this.$bias = function0;
        this.$this_launch = coroutineScope;
        this.$coordinator = pagerState;
        this.$value$delegate = n;
    }

    @Override
    public Object invoke() {
        Function0 function0 = this.$bias;
        if (function0 == null) {
            // Without a callback, scroll the pager to the page instead.
            return rL.f_2.c(this.$this_launch, null, null, new ScrollToPageEffect(this.$coordinator, this.$value$delegate, null), 3);
        }
        // With a callback present no scroll is launched, and Unit.INSTANCE is returned instead of the
        // launch result.
        function0.invoke();
        return Unit.INSTANCE;
    }
}
