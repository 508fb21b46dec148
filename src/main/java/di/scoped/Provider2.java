/*
 * Member-less extension of Dagger's Provider, the type ScopedProvider.of accepts.
 */
package di.scoped;

import dagger.internal.Provider;

public interface Provider2<T> extends Provider<T>{

}
