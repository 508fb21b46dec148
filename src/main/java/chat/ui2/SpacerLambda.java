package chat.ui2;

import ui.common.PermissionEffects;

import kotlin.jvm.functions.Function0;

public final class SpacerLambda implements iK.o {
    public final h1.k_2 modifier;
    public final boolean isVisible;
    public final Function0 onClick;
    public final int changedFlags;

    /**
     * The constructor order is changedFlags, modifier, onClick, isVisible, which is not the field
     * order.
     */
    public SpacerLambda(int changedFlags, h1.k_2 modifier, Function0 onClick, boolean isVisible) {
        this.modifier = modifier;
        this.isVisible = isVisible;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        S0.o composer = (S0.o) arg1;
        ((Integer) arg2).getClass();
        // Unlike the other calls here, ScrollToBottomButton takes the flag word first and composer
        // second. changedFlags gets its low bit set, so 2 becomes 3.
        MessageListKt.ScrollToBottomButton(PermissionEffects.spreadBits(changedFlags | 1), composer, modifier, onClick, isVisible);
        return SJ.F_2.a;
    }
}
