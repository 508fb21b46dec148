/*
 * One Function2 type covers three composables: kind 0 draws CaptionText, kind 1 draws
 * ExerciseCaption, and any other kind draws GradientLayers. The payload is held as an Object and
 * cast in each branch, so its runtime type must match the kind.
 */
package app.ui.card;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



import com.talratix.guarda.common.ui.components.backgrounds.gradientStyles.TopGradientStyle;

import app.gradient.GradientBackgroundKt;

import app.session.ui2.ExerciseSessionDetailsKt;


public final class SwitchContentLambda implements Function2 {

    public final Object style;
    public final int kind;
    public final int flags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kind selects which composable this lambda renders
        switch (this.kind) {
            // Cases 0 and 1 cast style to String; a payload of another type throws
            // ClassCastException here.
            case 0:
                ((Number) obj2).intValue();
                ComposeComponents.CaptionText((String)this.style, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).intValue();
                ExerciseSessionDetailsKt.ExerciseCaption((String)this.style, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            // Every kind other than 0 and 1, negatives included, lands here and needs a
            // TopGradientStyle payload.
            default:
                ((Number) obj2).intValue();
                GradientBackgroundKt.GradientLayers((TopGradientStyle)this.style, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Argument order is flags, kind, payload, which differs from the field order.
     */
    public SwitchContentLambda(int flags, int kind, Object o) {
        this.kind = kind;
        this.style = o;
        this.flags = flags;
    }
}
