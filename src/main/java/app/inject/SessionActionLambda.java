/*
 * Wraps a SessionPanel call as a Function2, so Compose can invoke it again with a new Composer.
 * The captured list state, session, text, enabled flag and click handler are passed back unchanged
 * on every invocation.
 */
package app.inject;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import com.talratix.guarda.cv.session.logic.model.CvSession;


public final class SessionActionLambda implements Function2 {

    public final LazyListState viewState;
    public final CvSession session;
    public final String text;
    public final boolean enabled;
    public final Function0 onClick;

    /**
     * The trailing int parameter is accepted but not stored or used anywhere.
     */
    public SessionActionLambda(LazyListState state, CvSession session, String text, boolean enabled, Function0 onClick, int i) {
        this.viewState = state;
        this.session = session;
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed flags come from the constant 1 through updateChangedFlags, not from the
        // Integer argument, which is only null-checked.
        SessionComposables.SessionPanel(this.viewState, this.session, this.text, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
