package app.game.components;

import SJ.F_2;

import com.talratix.guarda.game.common.evvevio.MessageResArgType;

import ui.common.PermissionEffects;

/**
 * The resource ids are boxed Integers and are passed on as given, null included.
 */
public final class MessageResComposable implements iK.o {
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
        S0.o composer = (S0.o) p1;
        ((Integer) p2).getClass();
        MessageResArgType argType = this.argType;
        int arg = PermissionEffects.spreadBits(1);
        // argType sits between the two ids and composer, and the flag word comes last.
        IntroComponentsKt.messageWithResArg(this.first, this.second, argType, composer, arg);
        return F_2.a;
    }
}
