/*
 * Sends a reply through b0.g with the two stored ints and true as its third argument. Any
 * IOException is handed to connection.a with PROTOCOL_ERROR for both codes and the exception. The
 * task returns Unit.INSTANCE in either case.
 */
package app.http2;

import IM.l_2;

import kotlin.Unit;

import java.io.IOException;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.ErrorCode;

public final class PingAckTask implements Function0 {
    public final l_2 connection;
    public final int payload1;
    public final int payload2;

    public PingAckTask(l_2 connection, int payload1, int payload2) {
        this.connection = connection;
        this.payload1 = payload1;
        this.payload2 = payload2;
    }

    @Override
    public final Object invoke() {
        l_2 connection = this.connection;
        int payload1 = this.payload1;
        int payload2 = this.payload2;
        try {
            connection.b0.g(payload1, payload2, true);
        } catch (IOException exception) {
            ErrorCode code = ErrorCode.PROTOCOL_ERROR;
            connection.a(code, code, exception);
        }
        return Unit.INSTANCE;
    }
}
