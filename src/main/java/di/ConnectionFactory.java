/*
 * Dagger provider whose get returns a new ElapsedCountUpTimer on every call, through the static
 * create.
 */
package di;

import dagger.internal.Provider;

import app.share.ElapsedCountUpTimer;

public final class ConnectionFactory implements Provider {
    public static ElapsedCountUpTimer create() {
        return new ElapsedCountUpTimer();
    }

    @Override
    public ElapsedCountUpTimer get() {
        return create();
    }
}
