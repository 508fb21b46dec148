/*
 * Discards byteCount bytes from source, then cancels the stream through b0.h with
 * ErrorCode.CANCEL. It then removes the id from d0 under the connection's monitor and returns
 * Unit.INSTANCE.
 */
package app.http2;

import IM.l_2;

import kotlin.Unit;

import java.io.IOException;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.ErrorCode;

import VM.g_2;

public final class SkipAndCancelTask implements Function0 {
    public final l_2 connection;
    public final int streamId;
    public final g_2 source;
    public final int byteCount;

    public SkipAndCancelTask(l_2 connection, int streamId, g_2 source, int byteCount, boolean unused) {
        this.connection = connection;
        this.streamId = streamId;
        this.source = source;
        this.byteCount = byteCount;
    }

    @Override
    public final Object invoke() {
        l_2 connection = this.connection;
        int streamId = this.streamId;
        g_2 source = this.source;
        int byteCount = this.byteCount;
        // The three steps run in order inside one try, so an IOException while skipping also skips
        // the cancel and the removal. Any IOException is dropped and Unit is still returned.
        try {
            connection.C.getClass();
            source.skip(byteCount);
            connection.b0.h(streamId, ErrorCode.CANCEL);
            synchronized (connection) {
                connection.d0.remove(streamId);
                Unit unit = Unit.INSTANCE;
            }
        } catch (IOException exception) {
            // Silently ignore I/O errors
        }
        return Unit.INSTANCE;
    }
}
