package app.di2;

import dagger.internal.Provider;


/**
 * Declares no members of its own beyond the get() that Provider requires.
 */
public final class ModuleBinding implements Provider {
  @Override
  public Object get() {
    return null;
  }
}
