/*
 * Maps the review-flow error codes -1, -2 and -100 to a constant name in names and a readable hint
 * in messages, both filled once in the static initializer. Keys are boxed Integers, so looking up
 * any other code returns null.
 */
package app.review;

import java.util.HashMap;

public final class ReviewErrorCodes {
    public static final HashMap messages;
    public static final HashMap names;

    static {
        names = new HashMap();
        messages = new HashMap();
        names.put(-1, "PLAY_STORE_NOT_FOUND");
        names.put(-2, "INVALID_REQUEST");
        names.put(-100, "INTERNAL_ERROR");
        messages.put(-1, "The Play Store app is either not installed or not the official version.");
        messages.put(-2, "Call first requestReviewFlow to get the ReviewInfo.");
        messages.put(-100, "Retry with an exponential backoff. Consider filing a bug if fails consistently.");
    }
}
