/*
 * Callable that returns the result of one of two static helpers, chosen by kind: a stat collector
 * manager with a state, or a message collection with a channel.
 */
package com.sendbird.android.auth.stat;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.collection.MessageCollection;

import java.util.concurrent.Callable;

public final class StatCallable implements Callable
{
    // Picks which bundled callback this instance forwards to.
    public final int kind;
    public final Object target;
    public final Object argument;

    public StatCallable(final int kind, final Object target, final Object argument)
    {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() { switch (kind) {
    case 0:
        return StatCollectorManager.a((StatCollectorManager) target, (StatCollectorManager.State) argument);
    // Any nonzero kind lands here, so target must be a MessageCollection and argument a
    // BaseChannel.
    default:
        return MessageCollection.v((MessageCollection) target, (BaseChannel) argument);
        }}
}
