/*
 * Replays SessionPickerKt.SessionDateCard with stored arguments. The constructor keeps eight call
 * arguments plus the defaults mask, and invoke hands them back in the same order, followed by the
 * Composer, freshly built flags and the defaults.
 */
package app.session.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import exercise.results.SessionInfo;
import kotlin.jvm.functions.Function0;

public final class ComposableInvokerH implements Function2 {
    public final int $level;
    public final SessionInfo $viewState;
    public final String $title;
    public final String $subtitle;
    public final boolean $supportsCache;
    public final long $tick;
    public final Function1 $onToggle;
    public final Function0 $onNew;
    public final int $$default;

    /**
     * Parameters map by position: cacheState becomes $viewState, sizeBytes becomes $title and seq
     * becomes $subtitle. The changed argument is not stored.
     */
    public ComposableInvokerH(int level, SessionInfo cacheState, String sizeBytes, String seq, boolean supportsCache, long tick, Function1 onToggle, Function0 onNew, int changed, int defaults) {
        this.$level = level;
        this.$viewState = cacheState;
        this.$title = sizeBytes;
        this.$subtitle = seq;
        this.$supportsCache = supportsCache;
        this.$tick = tick;
        this.$onToggle = onToggle;
        this.$onNew = onNew;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // $$default is passed last and unchanged, so arguments left at their defaults in the first
        // call stay defaulted on replay.
        SessionPickerKt.SessionDateCard(this.$level, this.$viewState, this.$title, this.$subtitle, this.$supportsCache, this.$tick, this.$onToggle, this.$onNew, composer, flags, this.$$default);
        return Unit.INSTANCE;
    }
}
