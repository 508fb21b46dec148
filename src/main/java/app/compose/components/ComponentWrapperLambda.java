/*
 * Defers a call to ActionCardKt.ActionCard. The constructor stores all eight arguments, and
 * invoke, given a Composer and an Integer, passes them on together with that composer. The Integer
 * is only null-checked; the flags come from the stored implementation field instead.
 */
package app.compose.components;




import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;



public final class ComponentWrapperLambda implements Function2 {

    public final Modifier configBuilder;
    public final int configHandler;
    public final float signatureVerifier;
    public final float horizontalPadding;
    public final boolean userAgentAppender;
    public final Function0 callback;
    public final int implementation;
    public final int modifier;

    public ComponentWrapperLambda(Modifier p1, int p2, float p3, float p4, boolean p5, Function0 p6, int p7, int p8) {
        this.configBuilder = p1;
        this.configHandler = p2;
        this.signatureVerifier = p3;
        this.horizontalPadding = p4;
        this.userAgentAppender = p5;
        this.callback = p6;
        this.implementation = p7;
        this.modifier = p8;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // Setting the low bit before updateChangedFlags means the flags handed on always have it
        // set; for example implementation 6 becomes 7. The separate modifier value goes through
        // untouched as the last argument.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.implementation | 1);
        ActionCardKt.ActionCard(this.configBuilder, this.configHandler, this.signatureVerifier, this.horizontalPadding, this.userAgentAppender, this.callback, composer, i, this.modifier);
        return Unit.INSTANCE;
    }
}
