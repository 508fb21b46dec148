/*
 * Immutable pair of a d_2 sender and a reliable flag, with no behavior of its own.
 */
package app.ble;

import app.ble.d_2;

public final class TransferRequest {
    public final d_2 sender;
    public final boolean reliable;

    public TransferRequest(d_2 sender, boolean reliable) {
        this.sender = sender;
        this.reliable = reliable;
    }
}
