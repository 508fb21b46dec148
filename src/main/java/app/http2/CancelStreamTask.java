/*
 * Cancels one stream when run as a Kotlin Function0. It calls b0.h with the stream id and
 * ErrorCode.CANCEL, then removes the id from d0 while holding the connection's monitor, and
 * returns Unit.INSTANCE.
 */
package app.http2;

import IM.l_2;

import kotlin.Unit;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.ErrorCode;

public final class CancelStreamTask implements Function0 {
    public final l_2 connection;
    public final int streamId;
    public final List headers;

    public CancelStreamTask(l_2 connection, int streamId, List headers, boolean unused) {
        this.connection = connection;
        this.streamId = streamId;
        this.headers = headers;
    }

    @Override
    public final Object invoke() {
        l_2 connection = this.connection;
        int streamId = this.streamId;
        connection.C.getClass();
        // An IOException from b0.h jumps past the d0 removal, so the id is not removed by this
        // task. The exception is dropped and Unit is still returned.
        try {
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
