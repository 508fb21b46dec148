/*
 * Captures the arguments of one IntroContent call and replays them with a given Composer when
 * invoked, returning Unit.
 */
package academy.intro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import states.ComposeLambda;

import coroutines.CoroutineScope;

import lazylist.LazyListState;

import kotlin.jvm.functions.Function0;





public final class ConfigScreenLambda implements Function2 {

    public final ComposeLambda settings;

    public final String url;

    public final CoroutineScope scope;

    public final LazyListState navigator;

    public final boolean enabled;

    public final Function0 onDismiss;

    /**
     * The title, text, visible and onConfigure parameters are kept as url, navigator, enabled and
     * onDismiss. changedFlags is accepted but not stored.
     */
    public ConfigScreenLambda(ComposeLambda settings, String title, CoroutineScope scope, LazyListState text, boolean visible, Function0 onConfigure, int changedFlags) {
        this.settings = settings;
        this.url = title;
        this.scope = scope;
        this.navigator = text;
        this.enabled = visible;
        this.onDismiss = onConfigure;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Only the type of the Integer argument is checked. The changed value is
        // updateChangedFlags(1), which carries the force bit alone.
        Composer p1 = (Composer) arg1;
        ((Integer) arg2).getClass();
        IntroScreensKt.IntroContent(this.settings, this.url, this.scope, this.navigator, this.enabled, this.onDismiss, p1, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
