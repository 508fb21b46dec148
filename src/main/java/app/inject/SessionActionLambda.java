package app.inject;

import kotlin.jvm.functions.Function0;

import v0.F_2;

import com.talratix.guarda.cv.session.logic.model.CvSession;

import ui.common.PermissionEffects;

/**
 * Captures the arguments of one SessionPanel call. The composer is supplied later through invoke.
 */
public final class SessionActionLambda implements iK.o {

    public final F_2 viewState;
    public final CvSession session;
    public final String text;
    public final boolean enabled;
    public final Function0 onClick;

    public SessionActionLambda(F_2 state, CvSession session, String text, boolean enabled, Function0 onClick, int i) {
        this.viewState = state;
        this.session = session;
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only checked for null; spreadBits(1) is always passed.
        SessionComposables.SessionPanel(this.viewState, this.session, this.text, this.enabled, this.onClick, composer, PermissionEffects.spreadBits(1));
        return SJ.F_2.a;
    }
}
