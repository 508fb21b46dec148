/*
 * Captures every argument of one TakePhotoOrCaptureVideo call and replays that call when invoked
 * with a Composer, so the same camera capture UI can be composed again with identical inputs. The
 * constructor only stores the values. invoke checks its two arguments, rebuilds two change masks
 * from the stored int fields and forwards everything in the call's own order, returning Unit.
 */
package app.camera.lambdas;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import java.util.List;

import com.talratix.guarda.domain.CameraCaptureType;

import function.k_2;
import kotlin.jvm.functions.Function0;

public final class CameraCaptureLambda implements Function2 {
    public final boolean isVisible;
    public final CameraCaptureType captureType;
    public final String title;
    public final String subtitle;
    public final String hint;
    public final boolean isFlashOn;
    public final String filePath;
    public final List items;
    public final k_2 leadingIcon;
    public final k_2 trailingIcon;
    public final Function0 onCapture;
    public final Function0 onCancel;
    /**
     * The three int fields feed the call differently: changedFlags gets its lowest bit set and
     * then goes through updateChangedFlags, defaultFlags goes through updateChangedFlags
     * unchanged, and flags is passed as is.
     */
    public final int changedFlags;
    public final int defaultFlags;
    public final int flags;

    public CameraCaptureLambda(
            final boolean isVisible,
            final CameraCaptureType captureType,
            final String title,
            final String subtitle,
            final String hint,
            final boolean isFlashOn,
            final String filePath,
            final List items,
            final k_2 leadingIcon,
            final k_2 trailingIcon,
            final Function0 onCapture,
            final Function0 onCancel,
            final int changedFlags,
            final int defaultFlags,
            final int flags
    ) {
        this.isVisible = isVisible;
        this.captureType = captureType;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.isFlashOn = isFlashOn;
        this.filePath = filePath;
        this.items = items;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.onCapture = onCapture;
        this.onCancel = onCancel;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composer, final Object integer) {
        // Throws ClassCastException for a non-Composer; the next statement throws for a null or
        // non-Integer second argument, whose value is otherwise ignored.
        final Composer composer2 = (Composer) composer;
        ((Integer) integer).getClass();
        // Example: a stored changedFlags of 6 becomes 7 before updateChangedFlags, so the lowest
        // bit is always set in the value passed on.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        final int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        // Arguments follow TakePhotoOrCaptureVideo's parameter order: the captured values, then
        // the composer, both converted masks, and the raw flags last.
        TakePhotoOrCaptureVideoKt.TakePhotoOrCaptureVideo(
                this.isVisible, this.captureType, this.title, this.subtitle, this.hint, this.isFlashOn,
                this.filePath, this.items, this.leadingIcon, this.trailingIcon, this.onCapture,
                this.onCancel, composer2, changed, changed1, this.flags
        );
        return Unit.INSTANCE;
    }
}
