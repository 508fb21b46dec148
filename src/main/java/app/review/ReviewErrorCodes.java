package app.review;

import java.util.HashMap;

/**
 * Both maps use the same boxed Integer keys -1, -2 and -100, so a lookup with a Long or any other
 * key type finds nothing.
 */
public final class ReviewErrorCodes {
    public static final HashMap messages;
    public static final HashMap names;

    static {
        HashMap hashMap = new HashMap();
        names = hashMap;
        HashMap hashMap2 = new HashMap();
        messages = hashMap2;
        hashMap.put(-1, "PLAY_STORE_NOT_FOUND");
        hashMap.put(-2, "INVALID_REQUEST");
        hashMap.put(-100, "INTERNAL_ERROR");
        hashMap2.put(-1, "The Play Store app is either not installed or not the official version.");
        hashMap2.put(-2, "Call first requestReviewFlow to get the ReviewInfo.");
        hashMap2.put(-100, "Retry with an exponential backoff. Consider filing a bug if fails consistently.");
    }
}
