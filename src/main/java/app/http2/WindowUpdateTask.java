/*
 * Passes the stored streamId and windowSizeIncrement to b0.i when run as a Kotlin Function0,
 * holding no lock while it does so.
 */
package app.http2;

import IM.l_2;

import kotlin.Unit;

import java.io.IOException;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.ErrorCode;

public final class WindowUpdateTask implements Function0 {
    public final l_2 connection;
    public final int streamId;
    /**
     * Kept as a long and passed unchanged to b0.i. The constructor does no range check, so any
     * value given reaches b0.i.
     */
    public final long windowSizeIncrement;

    public WindowUpdateTask(l_2 connection, int streamId, long windowSizeIncrement) {
        this.connection = connection;
        this.streamId = streamId;
        this.windowSizeIncrement = windowSizeIncrement;
    }

    @Override
    public final Object invoke() {
        l_2 connection = this.connection;
        int streamId = this.streamId;
        long windowSizeIncrement = this.windowSizeIncrement;
        // An IOException from b0.i goes to a with PROTOCOL_ERROR for both codes; the task returns
        // Unit.INSTANCE either way.
        try {
            connection.b0.i(streamId, windowSizeIncrement);
        } catch (IOException exception) {
            ErrorCode code = ErrorCode.PROTOCOL_ERROR;
            connection.a(code, code, exception);
        }
        return Unit.INSTANCE;
    }
}
