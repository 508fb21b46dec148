/*
 * Turns a request to switch external-flash AE mode into a completer-based future by handing the
 * work to the owner's executor as an S0_2 task.
 */
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.b_2;

public final class Q0_2 implements b_2.c_2 {

    public final V0_2 a;

    public final boolean d;

    public Q0_2(V0_2 owner, boolean enabled) {
        this.a = owner;
        this.d = enabled;
    }

    @Override
    public final Object c(b_2.a_2 completer) {
        V0_2 owner = this.a;
        boolean enabled = this.d;
        owner.b.execute(new S0_2(owner, enabled, completer));
        // The label is returned at once; the completer is finished later by the scheduled task or
        // the listener it registers.
        return "enableExternalFlashAeMode";
    }
}
