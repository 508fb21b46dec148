package app.di;

import dagger.internal.Provider;


/**
 * Declares no members of its own; its only role here is the Provider type.
 */
public final class ModuleFactory implements Provider {
}
