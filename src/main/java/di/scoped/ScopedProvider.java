package di.scoped;

import dagger.internal.Provider;

/**
 * A {@link Provider} which caches the value returned by a delegate provider.
 *
 * <p>This implementation will throw an exception if a circular dependency is encountered.
 */
public final class ScopedProvider<T> implements Provider<T> {
    /**
     * Sentinel that no delegate result can equal, so a null result is still cached and the
     * delegate is never called again.
     */
    public static final Object UNINITIALIZED = new Object();

    /**
     * Creates a new scoped provider which caches the value from the given delegate,
     * or returns the delegate if it is already scoped.
     */
    public static Provider of(Provider2 delegate) {
        if ((Object) delegate instanceof ScopedProvider) {
            return delegate;
        }
        ScopedProvider provider = new ScopedProvider<>();
        provider.value = UNINITIALIZED;
        provider.delegate = delegate;
        return provider;
    }

    public volatile Provider2<T> delegate;
    public volatile Object value;

    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
        Object result = value;
        if (result == UNINITIALIZED) {
            // Double-checked locking: the re-read under the lock lets only one thread call the
            // delegate.
            synchronized (this) {
                result = value;
                if (result == UNINITIALIZED) {
                    // Runs while holding the lock. Java monitors are reentrant, so a recursive get
                    // on the same thread reaches here again.
                    result = delegate.get();

                    Object currentValue = this.value;
                    // A recursive call through the delegate may already have stored a different value
                    if (currentValue != UNINITIALIZED && currentValue != result) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning " +
                                        "different results: " + currentValue + " & " + result + ". " +
                                        "This is likely due to a circular dependency.");
                    }

                    this.value = result;

                    // Dropped once the value is stored, because later calls never reach the
                    // delegate.
                    delegate = null;
                }
            }
        }
        return (T) result;
    }
}
