package app.chat.header;

import results.Unit;

import modifier.Modifier2;

import motion2.Dp;

import composable.ComposableLambda;

import runtime.Composer;

import ui.common.PermissionEffects;

import function.Function2;

/**
 * Replays a ChatHeaderSurface call with the captured arguments.
 */
public final class ComposableRetryLambda implements Function2 {
    public final Modifier2 state;
    public final long startColor;
    public final long endColor;
    public final Dp shape;
    public final ComposableLambda content;
    public final int changedFlags;

    public ComposableRetryLambda(Modifier2 state, long startColor, long endColor, Dp shape,
                                 ComposableLambda content, int changedFlags) {
        this.state = state;
        this.startColor = startColor;
        this.endColor = endColor;
        this.shape = shape;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // The low bit is always forced on: changedFlags 6 becomes 7, while 7 stays 7.
        int argumentFlags = PermissionEffects.spreadBits(changedFlags | 1);
        HeaderComposables.ChatHeaderSurface(state, startColor, endColor, shape, content, composer, argumentFlags);
        return Unit.INSTANCE;
    }
}
