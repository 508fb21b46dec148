package app.di.providers;

import android.content.Context;

import app.preferences2.MemberPreferences;

import dagger.internal.d_2;

public final class ContextBoundFactory implements d_2 {
    /**
     * Creates a new MemberPreferences on every call; nothing is cached here.
     */
    public static MemberPreferences createTrackerClient(Context p0) {
        return new MemberPreferences(p0);
    }
}
