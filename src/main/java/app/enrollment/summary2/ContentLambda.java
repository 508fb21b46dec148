/*
 * Draws a full-width placeholder image at the extra-large size as a composable lambda. When
 * Compose reports nothing to redraw, it skips the group instead.
 */
package app.enrollment.summary2;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.image.PlaceholderImageKt;
import app.ui.image.PlaceholderSize;






import theme.Colors;

public final class ContentLambda implements Function2 {
    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        int intValue = ((Integer) o2).intValue();
        // (intValue & 3) != 2 is true for 0, 1 and 3. Only low bits of 2 can let the composer
        // skip: for example, 6 (binary 110) gives 2 and bit 0 clear, so skipGroup runs.
        if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
            PlaceholderImageKt.PlaceholderImage(SizeKt.withSize(SizeKt.fillMax(Modifier.ModifierCompanion.INSTANCE, 1.0f), Colors.imageSize), PlaceholderSize.ExtraLarge.INSTANCE, 0, null, 0L, 0L, composer, 6, 60);
        } else {
            composer.skipGroup();
        }
        return Unit.INSTANCE;
    }
}
