package app.pair;

/** When ThrottledAction last let a click through (ms), one time shared by every throttled button. */
public final class CaptureController {
    public static long lastInvokeTime;
}
