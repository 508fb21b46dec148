/*
 * Builds a BoringLayout, a single-line text layout, through the platform's eleven-argument
 * constructor, and fixes three of those arguments for every caller.
 */
package app.compat2;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

public  final class BoringLayoutCompat {
    public static void doNothing(){
    }

    public static BoringLayout createBoringLayout(CharSequence sequence, TextPaint textPaint, int width, Layout.Alignment alignment, BoringLayout.Metrics metrics, boolean includePad, TextUtils.TruncateAt ellipsize, int ellipsizedWidth){
        // Spacing multiplier 1.0 and extra spacing 0 leave line height to the metrics alone; the
        // final true turns on fallback line spacing.
        return new BoringLayout(sequence, textPaint, width, alignment, 1.0f, 0.0f, metrics, includePad, ellipsize, ellipsizedWidth, true);
    }
}
