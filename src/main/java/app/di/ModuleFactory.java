package app.di;

import dagger.internal.d_2;

/**
 * Declares no members of its own; its only role here is the d_2 type.
 */
public final class ModuleFactory implements d_2 {
}
