/*
 * Builds a new MemberPreferences from the given Context on every call to createTrackerClient;
 * nothing is cached.
 */
package app.di.providers;

import dagger.internal.Provider;

import android.content.Context;

import app.preferences2.MemberPreferences;

public final class ContextBoundFactory implements Provider {
    public static MemberPreferences createTrackerClient(Context p0) {
        return new MemberPreferences(p0);
    }
}
