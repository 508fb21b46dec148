/*
 * Function object that recomposes TileIconKt.TileIcon with the values captured at construction,
 * sending the stored flags through updateChangedFlags after setting their lowest bit.
 */
package app.goals2;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class TileIconLambda implements Function2 {
   public final Integer resId;
   public final int tint;
   public final boolean enabled;
   public final Function0 onClick;
   public final Function0 onLongClick;
   public final int flags;
   public final int changedFlags;
    public TileIconLambda(Integer resId, int tint, boolean enabled, Function0 onClick, Function0 onLongClick, int flags, int changedFlags) {
        this.resId = resId;
        this.tint = tint;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // flags | 1 forces a run while keeping the other captured bits; for example, flags 4 becomes
      // 5 before updateChangedFlags. changedFlags is passed through as the last argument without
      // change.
      int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
      TileIconKt.TileIcon(resId, tint, enabled, onClick, onLongClick, composer, changed, changedFlags);
      return Unit.INSTANCE;
   }
}
