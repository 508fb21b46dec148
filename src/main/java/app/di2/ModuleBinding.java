package app.di2;

import dagger.internal.d_2;

/**
 * Declares no members of its own beyond what d_2 supplies.
 */
public final class ModuleBinding implements d_2 {
}
