package di;

import app.share.ElapsedCountUpTimer;

import dagger.internal.d_2;

public final class ConnectionFactory implements d_2 {
    /**
     * Returns a new ElapsedCountUpTimer on every call; nothing is cached.
     */
    public static ElapsedCountUpTimer create() {
        return new ElapsedCountUpTimer();
    }
}
