package app.sessionsetup;

import function.o;

import Bp.h_2;

import SJ.F_2;

import com.talratix.guarda.cv.session.ui.deviceplacement.SessionSetupStage;

public final class StageTransitionLambda implements o {
    public final SessionSetupStage $stage;
    public final boolean $animate;
    public final int $transitionDuration;

    public StageTransitionLambda(SessionSetupStage stage, boolean animate, int transitionDuration, int changed) {
        this.$stage = stage;
        this.$animate = animate;
        this.$transitionDuration = transitionDuration;
        this.$$changed = changed;
    }

    public final int $$changed;

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        // stage, animate and transitionDuration pass in constructor order. The stored changed
        // value gets bit 0 set, so 4 becomes 5.
        SessionStageTransition.StageTransition(this.$stage, this.$animate, this.$transitionDuration, (S0.o) p1, h_2.j(this.$$changed | 1));
        return F_2.a;
    }
}
