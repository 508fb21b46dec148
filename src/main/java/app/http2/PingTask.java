/*
 * Decides, under the connection's monitor, whether to make another b0.g(1, 0, false) call by
 * comparing counter L with counter H. It returns a long: the stored fallback when it proceeds, or
 * -1 after reporting PROTOCOL_ERROR to connection.a.
 */
package app.http2;

import IM.l_2;

import java.io.IOException;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.ErrorCode;

public final class PingTask implements Function0 {
    public final l_2 connection;
    public final long fallback;

    public PingTask(l_2 connection, long fallback) {
        this.connection = connection;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke() {
        l_2 connection = this.connection;
        long fallback = this.fallback;
        int status;
        synchronized (connection) {
            long sent = connection.L;
            long received = connection.H;
            // Example: L = 3 and H = 3 give status 0, and H becomes 4. A later run with L still 3
            // finds 3 < 4 and fails.
            if (sent < received) {
                status = 1;
            } else {
                connection.H = received + 1L;
                status = 0;
            }
        }
        if (status != 0) {
            ErrorCode code = ErrorCode.PROTOCOL_ERROR;
            connection.a(code, code, null);
            fallback = -1L;
        } else {
            try {
                connection.b0.g(1, 0, false);
            } catch (IOException exception) {
                ErrorCode code = ErrorCode.PROTOCOL_ERROR;
                connection.a(code, code, exception);
            }
        }
        return fallback;
    }
}
