/*
 * Read-only EnumSets of CameraX capture states, built once when the class loads. The AF and AWB
 * sets are set inline. aeStates and aeConvergedStates are filled in the static block because the
 * second is derived from the first. Each set is wrapped by unmodifiableSet, so add or remove
 * throws UnsupportedOperationException.
 */
package app.core.compat;

import androidx.camera.core.impl.CameraCaptureMetaData$AeState;
import androidx.camera.core.impl.CameraCaptureMetaData$AfState;
import androidx.camera.core.impl.CameraCaptureMetaData$AwbState;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public final class CameraStateSets {
    public static final Set<CameraCaptureMetaData$AeState> aeStates;
    public static final Set<CameraCaptureMetaData$AfState> afStableStates = Collections.unmodifiableSet(EnumSet.of(CameraCaptureMetaData$AfState.PASSIVE_FOCUSED, CameraCaptureMetaData$AfState.PASSIVE_NOT_FOCUSED, CameraCaptureMetaData$AfState.LOCKED_FOCUSED, CameraCaptureMetaData$AfState.LOCKED_NOT_FOCUSED));
    public static final Set<CameraCaptureMetaData$AeState> aeConvergedStates;
    public static final Set<CameraCaptureMetaData$AwbState> awbStableStates = Collections.unmodifiableSet(EnumSet.of(CameraCaptureMetaData$AwbState.CONVERGED, CameraCaptureMetaData$AwbState.UNKNOWN));

    static {
        CameraCaptureMetaData$AeState converged = CameraCaptureMetaData$AeState.CONVERGED;
        CameraCaptureMetaData$AeState flashRequired = CameraCaptureMetaData$AeState.FLASH_REQUIRED;
        CameraCaptureMetaData$AeState unknown = CameraCaptureMetaData$AeState.UNKNOWN;
        aeStates = Collections.unmodifiableSet(EnumSet.of(converged, flashRequired, unknown));
        // The set is copied because aeStates can't be changed. Removing FLASH_REQUIRED and UNKNOWN
        // from its three members leaves only CONVERGED in aeConvergedStates.
        EnumSet<CameraCaptureMetaData$AeState> set = EnumSet.copyOf(aeStates);
        set.remove(flashRequired);
        set.remove(unknown);
        aeConvergedStates = Collections.unmodifiableSet(set);
    }
}
