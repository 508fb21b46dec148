/*
 * Function object that ignores its argument and packs two ints, computed from scale.d() and
 * density.d(), into one long wrapped in a2.j_2.
 */
package app.goals2;

import androidx.compose.runtime.MutableFloatState;
import kotlin.jvm.functions.Function1;



public final class TileSizeProvider implements Function1 {
   public final MutableFloatState scale;
   public final int factor;
   public final MutableFloatState density;
    public TileSizeProvider(MutableFloatState scale, int factor, MutableFloatState density) {
        this.scale = scale;
        this.factor = factor;
        this.density = density;
    }

    @Override
   public final Object invoke(Object size) {
      // x goes into the high 32 bits, y into the low 32 bits
      long packedOffset = (long)(int)(scale.d() * 1.2F * factor) << 32 | (int)(density.d() * -0.08F) & 4294967295L;
      return new a2.j_2(packedOffset);
   }
}
