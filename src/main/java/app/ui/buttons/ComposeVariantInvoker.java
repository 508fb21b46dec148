package app.ui.buttons;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import app.actions.ActionHelpers;

import app.session.ui2.BririRoCardKt;

import function.k_2;

import kotlin.jvm.functions.Function0;

public final class ComposeVariantInvoker implements Function2 {
  public final int variant;
  public final boolean flag;
  public final Object target;
  public final int startValue;
  public final int endValue;

  /**
   * index is unused. This constructor selects variant 1, the BririRoCard branch.
   */
  public ComposeVariantInvoker(int startValue, int endValue, int index, Function0 target, boolean flag) {
    variant = 1;
    this.startValue = startValue;
    this.endValue = endValue;
    this.target = target;
    this.flag = flag;
  }

  @Override
  public final Object invoke(Object composer, Object changedRaw) {
    // target is held as Object. Each branch casts it back to the type its constructor took, so the
    // variant and target must match.
    switch (variant) {
      case 0:
        {
          k_2 content = (k_2) target;
          ((Integer) changedRaw).getClass();

          // Only variant 0 ORs startValue with 1 for RecomposeScopeImplKt.updateChangedFlags. Variant 1 passes startValue as data
          // and uses RecomposeScopeImplKt.updateChangedFlags(1).
          int flags = startValue | 1;
          int spread = RecomposeScopeImplKt.updateChangedFlags(flags);

          ActionHelpers.ActionIconButton(
            spread,
            endValue,
            (Composer) composer,
            content,
            flag);

          return Unit.INSTANCE;
        }

      default:
        {
          Function0 $isMetric = (Function0) target;
          ((Integer) changedRaw).getClass();

          int spread = RecomposeScopeImplKt.updateChangedFlags(1);

          BririRoCardKt.BririRoCard(
            startValue,
            endValue,
            spread,
            (Composer) composer,
            $isMetric,
            flag);

          return Unit.INSTANCE;
        }
    }
  }

  /**
   * This constructor selects variant 0, the ActionIconButton branch.
   */
  public ComposeVariantInvoker(int startValue, int endValue, k_2 target, boolean flag) {
    variant = 0;
    this.startValue = startValue;
    this.endValue = endValue;
    this.target = target;
    this.flag = flag;
  }
}
