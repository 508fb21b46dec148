/*
 * Replays WearableScreensKt.PermissionCard with four captured strings, an enabled flag and a click
 * callback.
 */
package session.intro;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class LabeledActionLambda implements Function2 {
    public final String title;
    public final String subtitle;
    /**
     * enabled sits between subtitle and body in both the constructor and the forwarded call, so
     * the positions must stay aligned with PermissionCard.
     */
    public final boolean enabled;
    public final String body;
    public final String hint;
    /**
     * Forwarded only; invoke never calls it.
     */
    public final Function0 onClick;

    public LabeledActionLambda(String title, String subtitle, boolean enabled, String body, String hint, Function0 onClick, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.body = body;
        this.hint = hint;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer; p2 is unboxed and discarded.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        String title = this.title;
        String subtitle = this.subtitle;
        boolean enabled = this.enabled;
        String body = this.body;
        String hint = this.hint;
        Function0 onClick = this.onClick;
        // Fixed mask 1: the force bit only, with every argument slot left uncertain.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        WearableScreensKt.PermissionCard(title, subtitle, enabled, body, hint, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
