package app.metrics2;

import ui.common.PermissionEffects;

import composable.ComposableLambda;

import function.Function2;

import kotlin.jvm.functions.Function0;

import motion2.Dp;

import results.Unit;

import runtime.Composer;

import obvera.Modifier2;

public final class StyledTitleContent implements Function2 {
   public final Modifier2 modifier;
   public final Dp style;
   public final String title;
   public final boolean enabled;
   public final Function0 onClick;
   public final ComposableLambda shape;

   /**
    * The trailing int is not stored.
    */
   public StyledTitleContent(Modifier2 modifier, Dp style, String title, boolean enabled, Function0 onClick, ComposableLambda shape, int unused) {
      this.modifier = modifier;
      this.style = style;
      this.title = title;
      this.enabled = enabled;
      this.onClick = onClick;
      this.shape = shape;
   }

   /**
    * Flags are always spreadBits(1) and changed is ignored, so every call passes the same flags
    * whatever the caller sent.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      MoodImpactCardKt.showMoodBadge(this.modifier, this.style, this.title, this.enabled, this.onClick, this.shape, (Composer) composer, PermissionEffects.spreadBits(1));
      return Unit.INSTANCE;
   }
}
