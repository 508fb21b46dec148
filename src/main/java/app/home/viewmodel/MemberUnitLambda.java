/*
 * Function2 that calls HomeScreenKt.HomeContent again with a lifecycle owner, two view models,
 * list state and a member unit type captured at construction. It passes the Composer given as p1.
 */
package app.home.viewmodel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.B_2;

import app.walkthrough.WalkthroughViewModel;

import com.talratix.guarda.domain.member.MemberUnitType;



import lazylist.LazyListState;



public final class MemberUnitLambda implements Function2 {

   /**
    * Lifecycle owner of type B_2, forwarded as the first HomeContent argument.
    */
   public final B_2 lifecycleOwner;

   public final HomeViewModel viewModel;

   public final WalkthroughViewModel walkthroughViewModel;
   public final LazyListState listState;

   /**
    * Member unit type, forwarded as the last argument before the Composer.
    */
   public final MemberUnitType unitType;

   public MemberUnitLambda(B_2 lifecycleOwner, HomeViewModel viewModel, WalkthroughViewModel walkthroughViewModel, LazyListState listState, MemberUnitType unitType, int changed) {
      this.lifecycleOwner = lifecycleOwner;
      this.viewModel = viewModel;
      this.walkthroughViewModel = walkthroughViewModel;
      this.listState = listState;
      this.unitType = unitType;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer) p1;
      ((Integer) p2).getClass();
      // Restarts the composable with the captured arguments
      int i = RecomposeScopeImplKt.updateChangedFlags(1);
      HomeScreenKt.HomeContent(this.lifecycleOwner, this.viewModel, this.walkthroughViewModel, this.listState, this.unitType, composer, i);
      return Unit.INSTANCE;
   }
}
