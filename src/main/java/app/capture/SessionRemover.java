/*
 * When run, removes the given CaptureSession2 from the sessions collection of its CaptureTracker
 * owner, wrapping that single call as a Runnable.
 */
package app.capture;

/**
 * Removes a session from its {@link CaptureTracker}.
 */
public final class SessionRemover implements Runnable {
    public final CaptureTracker owner;
    public final CaptureSession2 session;

    public SessionRemover(CaptureTracker owner, CaptureSession2 session) {
        this.owner = owner;
        this.session = session;
    }

    @Override
    public final void run() {
        owner.sessions.remove(session);
    }
}
