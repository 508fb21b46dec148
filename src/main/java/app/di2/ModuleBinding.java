package app.di2;

import dagger.internal.Provider;


/**
 * Declares no members of its own beyond what Provider supplies.
 */
public final class ModuleBinding implements Provider {
}
