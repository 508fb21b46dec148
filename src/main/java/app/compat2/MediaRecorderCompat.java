/*
 * Creates a MediaRecorder bound to a Context, and tests whether a LogSessionId equals the
 * platform's no-session value.
 */
package app.compat2;

import android.content.Context;
import android.media.MediaRecorder;
import android.media.metrics.LogSessionId;

public final class MediaRecorderCompat {
    public static MediaRecorder createMediaRecorder(Context context){
        return new MediaRecorder(context);
    }

    /**
     * equals is called on the argument, so a null logSessionId throws NullPointerException.
     */
    public static boolean isNoneSession(LogSessionId logSessionId){
        return logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE);
    }
}
