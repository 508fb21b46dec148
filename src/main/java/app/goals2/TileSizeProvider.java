package app.goals2;

import S0.q0_2;

public final class TileSizeProvider implements iK.k_2 {
   public final q0_2 scale;
   public final int factor;
   public final q0_2 density;
    public TileSizeProvider(q0_2 scale, int factor, q0_2 density) {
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
