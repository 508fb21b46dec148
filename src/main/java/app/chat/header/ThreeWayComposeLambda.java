package app.chat.header;

import results.Unit;

import modifier.Modifier2;

import runtime.Composer;

import app.sessions2.HomeSessionsComposables;

import app.wearos.intro.SetupWearOSScreenKt;

import ui.common.PermissionEffects;

import function.Function2;

/**
 * Kind picks the composable: 0 EmptyChatPlaceholder, 1 SeeMoreButtons, any other value WearOsLogo;
 * all receive the same state.
 */
public final class ThreeWayComposeLambda implements Function2 {
    public final int kind;
    public final Modifier2 state;

    /**
     * The middle argument is ignored; kind and state are the only values kept.
     */
    public ThreeWayComposeLambda(Modifier2 state, int ignored, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        switch (kind) {
            case 0: {
                int mask = PermissionEffects.spreadBits(1);
                HeaderComposables.EmptyChatPlaceholder(state, composer, mask);
                return Unit.INSTANCE;
            }
            case 1: {
                int mask = PermissionEffects.spreadBits(1);
                HomeSessionsComposables.SeeMoreButtons(state, composer, mask);
                return Unit.INSTANCE;
            }
            default: {
                int mask = PermissionEffects.spreadBits(1);
                SetupWearOSScreenKt.WearOsLogo(state, composer, mask);
                return Unit.INSTANCE;
            }
        }
    }
}
