/*
 * Callable that carries up to three objects and returns a static helper's result chosen by kind.
 * Kind 0 hands target, a Set and a StatConfig to the stat collector contract. Any other kind runs
 * a database job through BaseDataSource. The constructor takes kind last.
 */
package com.sendbird.android.auth.stat.collector;

import com.sendbird.android.auth.stat.StatConfig;
import com.sendbird.android.internal.caching.BaseDataSource;

import java.util.Set;
import java.util.concurrent.Callable;

public final class StatCollectionCallable implements Callable
{
    // Picks which bundled callback this instance forwards to.
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object config;

    public StatCollectionCallable(final Object target, final Object argument, final Object config, final int kind)
    {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.config = config;
    }

    @Override
    public final Object call() { switch (kind) {
    case 0:
        return StatCollectorContractImpl.a((StatCollectorContractImpl) target, (Set) argument, (StatConfig) config);
    // In this branch config is passed through as a plain Object, with no StatConfig cast.
    default:
        return BaseDataSource.b((BaseDataSource) target, (BaseDataSource.DBJob) argument, config);
        }}
}
