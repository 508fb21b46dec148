package chat.ui2;

import ui.common.PermissionEffects;

public final class FloatLambda implements iK.o {
    public final float width;

    public FloatLambda(float width, int changed) {
        this.width = width;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        S0.o composer = (S0.o) arg1;
        ((Integer) arg2).getClass();
        // Only width is captured, and LoadingIcon always gets the flag word spreadBits(1).
        int bits_changed0 = PermissionEffects.spreadBits(1);
        MessageListKt.LoadingIcon(width, composer, bits_changed0);
        return SJ.F_2.a;
    }
}
