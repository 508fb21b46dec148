/*
 * Captures the arguments of SessionSetupScreens.SetupVideoPlayer, including a nested two-argument
 * content callback, and calls that function with them whenever Compose invokes it with a Composer
 * and a Number. The stored flags get bit 0 set and go through
 * RecomposeScopeImplKt.updateChangedFlags, and the Number's value is ignored.
 */
package app.sessionsetup;




import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.cv.session.ui.deviceplacement.SessionSetupStage;

import kotlin.jvm.functions.Function0;

public final class SetupVideoPlayerLambda implements Function2 {
    /**
     * Passed to SetupVideoPlayer as is; this class never invokes it itself.
     */
    public final Function2 $content;
    public final Function0 $onAction;
    public final SessionSetupStage $stage;
    public final boolean $enabled;
    public final String $trackingMessage;
    public final int $$changed;

    public SetupVideoPlayerLambda(SessionSetupStage stage, String trackingMessage, boolean enabled, Function0 onAction, Function2 content, int changed) {
        this.$stage = stage;
        this.$trackingMessage = trackingMessage;
        this.$enabled = enabled;
        this.$onAction = onAction;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        SessionSetupScreens.SetupVideoPlayer(this.$stage, this.$trackingMessage, this.$enabled, this.$onAction, this.$content, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
