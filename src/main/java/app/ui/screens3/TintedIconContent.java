/*
 * Composable lambda that draws the painter for iconRes with the stored tint through L0_2.a, or
 * skips its group when the composer allows it.
 */
package app.ui.screens3;


import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.L0_2;

import app.ui.resources.IconPainterHelper;



public final class TintedIconContent implements Function2 {
    public final int iconRes;
    public final long tint;

    public TintedIconContent(int n, long l) {
        this.iconRes = n;
        this.tint = l;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        int n = (Integer)object2;
        // For n = 2 the first argument is false and the second is 0; if shouldExecute returns
        // false, skipToGroupEnd runs in place of the icon.
        if (composer.shouldExecute((n & 3) != 2, n & 1)) {
            L0_2.a(IconPainterHelper.painterResource(this.iconRes, composer, 0), null, null, this.tint, composer, 48, 4);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
