/*
 * Holds the arguments for GradientBrushContainer.GradientBrushBox and replays them whenever it is
 * invoked with a Composer, always returning Unit.
 */
package app.metrics2;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import font.TextFontStyle;




import theme.Dimens;


public final class AnimatedShapeContent implements Function2 {
   public final Modifier modifier;
   public final TextFontStyle brush;
   public final boolean enabled;
   public final float elevation;
   public final long color;
   public final ComposableLambda shape;

   /**
    * The trailing int is accepted but not stored, so it never reaches invoke.
    */
   public AnimatedShapeContent(Modifier modifier, TextFontStyle brush, boolean enabled, float elevation, long color, ComposableLambda shape, int unused) {
      float defaultSize = Dimens.defaultSize;
      this.modifier = modifier;
      this.brush = brush;
      this.enabled = enabled;
      this.elevation = elevation;
      this.color = color;
      this.shape = shape;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      float defaultSize = Dimens.defaultSize;
      // The flags are a fixed constant run through updateChangedFlags. The changed argument of
      // invoke is ignored, so every call passes the same flags.
      GradientBrushContainer.GradientBrushBox(this.modifier, this.brush, this.enabled, this.elevation, this.color, this.shape, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(100690945));
      return Unit.INSTANCE;
   }
}
