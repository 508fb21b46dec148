/*
 * Declares accessors for a barcode: its bounds rectangle, corner points, integer format and
 * value-type codes, and raw string value, each marked KeepForSdk.
 */
package vision.barcode;

import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface BarcodeInfo {
    @KeepForSdk
    Rect getBounds();

    @KeepForSdk
    Point[] getCornerPoints();

    @KeepForSdk
    int getFormat();

    @KeepForSdk
    String getRawValue();

    @KeepForSdk
    int getValueType();
}
