/*
 * Captures a modifier, title, enabled flag and three click callbacks, then replays them into
 * VideoPlayerScreens.showVideoWithRetry whenever the composer invokes the object. Incoming change
 * flags are replaced by fixed flags 1.
 */
package app.chat.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChatHeaderLambda implements Function2 {
    public final boolean isEnabled;
    public final Function0 onBack;
    public final Function0 onInfo;
    public final Function0 onMenu;
    public final Modifier size;
    public final String title;

    public ChatHeaderLambda(Modifier size, String title, boolean isEnabled, Function0 onBack, Function0 onMenu, Function0 onInfo, int changed) {
        this.size = size;
        this.title = title;
        this.isEnabled = isEnabled;
        this.onBack = onBack;
        this.onMenu = onMenu;
        this.onInfo = onInfo;
    }

    @Override
    public final Object invoke(Object obj, Object objX2) {
        return this.invoke((Composer) obj, (Integer) objX2);
    }

    public final Unit invoke(Composer composer, Integer changed) {
        final int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The three Function0 callbacks are passed as onBack, onMenu, onInfo, matching the
        // constructor order rather than the field declaration order. Being the same type, a swap
        // would compile silently.
        VideoPlayerScreens.showVideoWithRetry(this.size, this.title, this.isEnabled, this.onBack, this.onMenu, this.onInfo, composer, flags);
        return Unit.INSTANCE;
    }
}
