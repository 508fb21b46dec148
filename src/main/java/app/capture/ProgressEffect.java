package app.capture;

import androidx.camera.core.Q_2$a;
import androidx.camera.core.S_2;

public interface ProgressEffect {

    /** Factory interface for {@link CaptureTracker}. */
    interface Factory {
        /** Creates a new {@link CaptureTracker}. */
        CaptureTracker create(Q_2$a callback);
    }

    /**
     * Data class for capture request failures.
     */
    abstract class CaptureFailure {
        public abstract S_2 getException();

        /**
         * An integer code reported alongside the exception from getException.
         */
        public abstract int getErrorCode();

    }
}
