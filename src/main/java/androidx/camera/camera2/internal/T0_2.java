/*
 * Checks each capture result for the external-flash AE mode held in owner.h, and finishes the
 * completer once the mode matches and t_2.q accepts the result against the stored b value. It
 * returns true only on that match, and false while it is still waiting.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.concurrent.futures.b_2;

public final class T0_2 implements t_2.c_2 {

    public final V0_2 a;

    public final long b;

    public final b_2.a_2 c;

    public T0_2(V0_2 owner,
                            long timeoutNanos,
                            b_2.a_2 completer) {
        this.a = owner;
        this.b = timeoutNanos;
        this.c = completer;
    }

    @Override
    public final boolean a(TotalCaptureResult result) {
        V0_2 owner = this.a;
        long timeoutNanos = this.b;
        b_2.a_2 completer = this.c;
        Integer aeMode = result.get(CaptureResult.CONTROL_AE_MODE);
        // Only CONTROL_AE_MODE_ON_EXTERNAL_FLASH counts as true; any other mode, such as plain ON,
        // gives false.
        boolean isAeModeExternalFlash = aeMode == CameraMetadata.CONTROL_AE_MODE_ON_EXTERNAL_FLASH;

        androidx.camera.core.c0_2.a(
                "FocusMeteringControl",
                "enableExternalFlashAeMode: isAeModeExternalFlash = "
                        + isAeModeExternalFlash);

        // The off state can match too: with owner.h false, a result in mode ON passes this first
        // test, and the result still needs t_2.q to return true.
        if (isAeModeExternalFlash == owner.h
                && t_2.q(result, timeoutNanos)) {
            androidx.camera.core.c0_2.a("FocusMeteringControl", "enableExternalFlashAeMode: session updated with"
                    + " isAeModeExternalFlash = " + isAeModeExternalFlash);
            // The completer is finished with null; on the false path nothing is completed, so a
            // later result can still complete it.
            completer.b(null);
            return true;
        }
        return false;
    }
}
