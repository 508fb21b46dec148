/*
 * Defines an ApiException whose Status carries a nonzero install error code together with a
 * readable message built from that code.
 */
package app.install;

import feedback.FeedbackIdFormatter;
import installerrors.InstallErrorCodes;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import java.util.Locale;

/** Exception thrown when an install fails, carrying its install error code. */
public final class InstallException extends ApiException {
    /**
     * Produces Install Error(code): text. The text joins the known message with its reference
     * anchor only when both maps contain the code; for an unknown code the message ends with the
     * colon and a space.
     */
    private static String formatMessage(int errorCode) {
        return String.format(
                Locale.getDefault(),
                "Install Error(%d): %s",
                errorCode,
                InstallErrorCodes.messages.containsKey(errorCode) && InstallErrorCodes.urls.containsKey(errorCode)
                        ? FeedbackIdFormatter.join(
                        (String) InstallErrorCodes.messages.get(errorCode),
                        " (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#",
                        (String) InstallErrorCodes.urls.get(errorCode),
                        ")")
                        : "");
    }

    public InstallException(int errorCode) {
        super(new Status(errorCode, formatMessage(errorCode)));
        // The check runs after super, so the message is still built for 0 before this exception is
        // thrown.
        if (errorCode == 0) {
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
    }
}
