/*
 * Holds small static helpers. The only one with a loop walks a chain of ContextWrapper objects
 * until it reaches the Application, and throws if the chain ends first.
 */
package app.inject;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

public final class AppContextUtils implements livekit.org.webrtc.audio.ActivityComponentManager {
    public static final int primaryFlag = 0;
    public static final int secondaryFlag = 0;
    public static final int tertiaryFlag = 0;
    public static final int quaternaryFlag = 0;
    public static final int quinaryFlag = 0;

    /**
     * Expects min <= max. For example, clamp(-3, 0, 10) returns 0, clamp(15, 0, 10) returns 10 and
     * clamp(4, 0, 10) returns 4.
     */
    public static int clamp(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    public static boolean equalsNullSafe(Object a, Object b) {
        // Two nulls are equal through the identity check; a null a with a non-null b gives false
        // without calling equals.
        return a == b || (a != null && a.equals(b));
    }

    /**
     * A null context skips the loop and throws, with "null" in the message; a chain ending in a
     * context that is neither a wrapper nor an Application also throws.
     */
    public static Application findApplication(Context context) {
        if (context instanceof Application) {
            return (Application) context;
        }

        Context current = context;
        while (current instanceof ContextWrapper) {
            current = ((ContextWrapper) current).getBaseContext();
            if (current instanceof Application) {
                return (Application) current;
            }
        }

        throw new IllegalStateException(
                "Could not find an Application in the given context: " + String.valueOf(context)
        );
    }
}
