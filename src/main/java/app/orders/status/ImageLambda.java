/*
 * Renders either a progress divider or a full-width image from one captured object and one int,
 * chosen by kind. The int is read as changed flags by kind 0 and as a painter resource by the
 * other kind, so its meaning depends on the kind chosen in the constructor.
 */
package app.orders.status;

import androidx.compose.ui.res.PainterResources_androidKt;
import app.compose.bridge.FoundationLayoutBridges;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class ImageLambda implements Function2 {
    public final int kind;
    public final Object target;
    /** Changed flags for the first kind, drawable resource for the other. */
    public final int value;

    /**
     * Arguments arrive as value, kind, target, while the fields are declared in another order.
     */
    public ImageLambda(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) this.target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The lowest bit is set on top of the stored flags; for example a stored value of
                // 4 becomes 5.
                ProgressKt.ProgressDivider(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                return Unit.INSTANCE;
            default:
                Dp size = (Dp) this.target;
                Composer composer2 = (Composer) obj;
                int intValue = (Integer) obj2;
                // Skips drawing only when the low two bits are exactly 2 and the composer does not
                // need to run the body.
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Modifier fillModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    // A null size leaves the image at full width with no fixed size; otherwise
                    // size.a is applied after the full-width modifier.
                    Modifier imageModifier = size != null ? FoundationLayoutBridges.size(fillModifier, size.a) : fillModifier;
                    // An empty string is passed as the content description.
                    n0.d0_2.a(PainterResources_androidKt.painterResource(this.value, composer2, 0), "", imageModifier, null, null, 0.0f, null, composer2, 48, 120);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
