/*
 * Adapts messageWithResArg to Function2, capturing two Integer resource ids and a
 * MessageResArgType so the message can be rendered later as Compose content.
 */
package app.game.components;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.game.common.evvevio.MessageResArgType;


public final class MessageResComposable implements Function2 {
    /**
     * Boxed Integer rather than int, so the value reaches messageWithResArg exactly as the
     * constructor received it, null included.
     */
    public final Integer first;
    public final Integer second;
    public final MessageResArgType argType;

    public MessageResComposable(Integer firstResId, Integer secondResId, MessageResArgType argType, int k) {
        this.first = firstResId;
        this.second = secondResId;
        this.argType = argType;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        MessageResArgType argType = this.argType;
        int arg = RecomposeScopeImplKt.updateChangedFlags(1);
        // The stored values are forwarded in constructor order, with updateChangedFlags(1). The p2
        // Integer is checked for type and null but never read.
        IntroComponentsKt.messageWithResArg(this.first, this.second, argType, composer, arg);
        return Unit.INSTANCE;
    }
}
