package app.sessionsetup;

import function.o;

import Bp.h_2;

import SJ.F_2;

import com.talratix.guarda.cv.session.ui.deviceplacement.SessionSetupStage;

import kotlin.jvm.functions.Function0;

public final class SetupVideoPlayerLambda implements o {
    public final o $content;
    public final Function0 $onAction;
    public final SessionSetupStage $stage;
    public final boolean $enabled;
    public final String $trackingMessage;
    public final int $$changed;

    public SetupVideoPlayerLambda(SessionSetupStage stage, String trackingMessage, boolean enabled, Function0 onAction, o content, int changed) {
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
        // $content is itself an o and is passed through as is. The other arguments keep
        // constructor order, and changed gets bit 0 set, so 2 becomes 3.
        SessionSetupScreens.SetupVideoPlayer(this.$stage, this.$trackingMessage, this.$enabled, this.$onAction, this.$content, (S0.o) p1, h_2.j(this.$$changed | 1));
        return F_2.a;
    }
}
