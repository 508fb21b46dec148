/*
 * Removes one stream id from the connection's d0 under the connection's monitor and returns
 * Unit.INSTANCE, writing nothing through b0, unlike the cancel tasks.
 */
package app.http2;

import IM.l_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.ErrorCode;

public final class RemoveStreamTask implements Function0 {
    public final l_2 connection;
    public final int streamId;

    public RemoveStreamTask(l_2 connection, int streamId, ErrorCode errorCode) {
        this.connection = connection;
        this.streamId = streamId;
    }

    @Override
    public final Object invoke() {
        l_2 connection = this.connection;
        int streamId = this.streamId;

        // Dereferencing C makes a null C throw NullPointerException before d0 is touched.
        connection.C.getClass();

        // Remove stream from connection
        synchronized (connection) {
            connection.d0.remove(streamId);
        }

        return Unit.INSTANCE;
    }
}
