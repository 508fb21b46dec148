/*
 * Holds one input picture, either as a Bitmap or as a camera Image wrapped in
 * AnalyzeWindowContinuation, together with its width, height, rotation and a format code. Each
 * constructor sets only one of bitmap and imageWrapper and leaves the other null, so readers must
 * check which form they have. getPlanes returns null for the bitmap form.
 */
package app.ml.image;

import android.graphics.Bitmap;
import android.media.Image;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.common.sdkinternal.h_2;

public final class BitmapInputImage implements h_2 {

    public final int width;
    public final int height;

    public final int rotationDegrees;
    public volatile Bitmap bitmap;
    public volatile AnalyzeWindowContinuation imageWrapper;
    public final int format;

    /**
     * Width and height are read from the bitmap itself and rotation is fixed at 0. Format -1 marks
     * the bitmap form apart from the Image form's 35.
     */
    public BitmapInputImage(Bitmap bitmap) {

        this.bitmap = Preconditions.checkNotNull(bitmap);
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        validateRotation(0);
        this.rotationDegrees = 0;
        this.format = -1;
    }

    /**
     * Preconditions.checkArgument throws IllegalArgumentException for any other angle; for example
     * 45 or -90 both fail.
     */
    public static void validateRotation(int rotation) {
        Preconditions.checkArgument(rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270, "Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
    }

    /**
     * Reads imageWrapper once per call and returns the wrapped Image's planes.
     */
    @KeepForSdk
    public final Image.Plane[] getPlanes() {
        if (imageWrapper == null) {
            return null;
        }
        return imageWrapper.image.getPlanes();
    }

    /**
     * Width and height are stored as given, not read from the image, and rotation is checked
     * before it is stored.
     */
    public BitmapInputImage(Image image, int width, int height, int rotationDegrees) {
        Preconditions.checkNotNull(image);
        this.imageWrapper = new AnalyzeWindowContinuation(image);
        this.width = width;
        this.height = height;
        validateRotation(rotationDegrees);
        this.rotationDegrees = rotationDegrees;
        // 35 is ImageFormat.YUV_420_888
        this.format = 35;
    }
}
