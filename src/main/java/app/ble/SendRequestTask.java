/*
 * Performs one send: a() rejects a payload longer than sender.l through the callback, and
 * otherwise wraps the payload, the timeout and a qJ.d_2$b response handler into an rJ.a_2.b_2 and
 * passes it to sender.o.c.p. Unreliable tasks first walk sender.s while holding the sender's
 * monitor.
 */
package app.ble;

import dM.g_2;

import java.util.Iterator;

import app.ble.d_2;

import tL.j_2;

/**
 * Checks the payload against the transport's limit and queues it on the transmit channel.
 */
public final class SendRequestTask implements g_2 {
    public final d_2 sender;
    public final byte[] payload;
    public final pJ.b_2 callback;
    public final long timeoutMillis;
    public final boolean reliable;
    public final Class payloadType;

    public SendRequestTask(d_2 sender,
                    boolean reliable,
                    byte[] payload,
                    pJ.b_2 callback,
                    long timeoutMillis,
                    Class payloadType) {
        this.sender = sender;
        this.reliable = reliable;
        this.payload = payload;
        this.callback = callback;
        this.timeoutMillis = timeoutMillis;
        this.payloadType = payloadType;
    }

    @Override
    public final void a() {
        if (!reliable) {
            // The registered observers are only visited under the transport's lock.
            synchronized (sender) {
                Iterator iterator = sender.s.iterator();
                while (iterator.hasNext()) {
                    ((pJ.d_2.a_2) iterator.next()).getClass();
                }
            }
        }
        // The comparison is strict, so a payload of exactly sender.l bytes still goes out; 300
        // bytes against a limit of 244 reports xJ.a_2(300, 244) and queues nothing.
        if (sender.l < payload.length) {
            callback.a(new xJ.a_2(payload.length, sender.l));
            return;
        }

        qJ.d_2$b responseHandler = new qJ.d_2$b(
                sender, payload, payloadType, callback
        );
        rJ.a_2.b_2 sendRequest = new rJ.a_2.b_2(
                payload, timeoutMillis, responseHandler
        );
        Object result = sender.o.c.p(sendRequest);
        // On a j_2.b_2 result the method throws and does not call the callback.
        if (result instanceof j_2.b_2) {
            throw new IllegalStateException("Cannot send request, transmit channel buffer is full.");
        }
    }
}
