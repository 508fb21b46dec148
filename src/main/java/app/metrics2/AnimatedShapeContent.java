package app.metrics2;

import ui.common.PermissionEffects;

import composable.ComposableLambda;

import font.TextFontStyle;

import function.Function2;

import results.Unit;

import runtime.Composer;

import theme.Dimens;

import obvera.Modifier2;

/**
 * Holds the arguments for calling GradientBrushBox again. The constructor's final int is not
 * stored.
 */
public final class AnimatedShapeContent implements Function2 {
   public final Modifier2 modifier;
   public final TextFontStyle brush;
   public final boolean enabled;
   public final float elevation;
   public final long color;
   public final ComposableLambda shape;

   public AnimatedShapeContent(Modifier2 modifier, TextFontStyle brush, boolean enabled, float elevation, long color, ComposableLambda shape, int unused) {
      float defaultSize = Dimens.defaultSize;
      this.modifier = modifier;
      this.brush = brush;
      this.enabled = enabled;
      this.elevation = elevation;
      this.color = color;
      this.shape = shape;
   }

   /**
    * Flags are a fixed constant passed through spreadBits, never the caller's changed value or any
    * captured flag word.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      float defaultSize = Dimens.defaultSize;
      GradientBrushContainer.GradientBrushBox(this.modifier, this.brush, this.enabled, this.elevation, this.color, this.shape, (Composer) composer, PermissionEffects.spreadBits(100690945));
      return Unit.INSTANCE;
   }
}
