/*
 * Reruns PtCard for one PhysicalTherapistOption with an elevation and two callbacks. Each time
 * Compose invokes it, it passes updateChangedFlags(1) as the flags.
 */
package app.therapist.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import therapist.PhysicalTherapistOption;


import kotlin.jvm.functions.Function0;

import function.Function1;



public final class ImageLambda implements Function2 {
    public final PhysicalTherapistOption image;
    public final float elevation;
    /**
     * onChange takes one argument and onClick takes none, and both are forwarded as stored.
     */
    public final Function1 onChange;
    public final Function0 onClick;

    /**
     * changed is not stored, so the original call's flags never reach a rerun.
     */
    public ImageLambda(PhysicalTherapistOption image, float elevation, Function1 onChange, Function0 onClick, int changed) {
        this.image = image;
        this.elevation = elevation;
        this.onChange = onChange;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();
        int j = RecomposeScopeImplKt.updateChangedFlags(1);
        TherapistCardsKt.PtCard(image, elevation, onChange, onClick, composer, j);
        return Unit.INSTANCE;
    }
}
