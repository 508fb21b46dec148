/*
 * Composable body with two branches chosen by the constructor: kind 0 renders RedFlagsFormsScreen
 * from an EnrollmentViewModel, an observer, a retry callback and a RouteLambda, while kind 1
 * renders SolbeLiaContent from a UI state, a coroutine scope, a continue callback and a view
 * model. The four Object-typed fields hold different types per kind, and invoke casts them back by
 * kind, so fields and kind must come from the same constructor. Kind 1 runs its own skip check and
 * remembers a click adapter in the composer.
 */
package app.ui.support2;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import base.BaseViewModel;

import app.counter2.SolbeLiaScreenKt;

import app.counter2.SolbeLiaUiState;

import app.counter2.SolbeLiaViewModel;

import app.enrollment5.EnrollmentViewModel;

import app.navigation18.ActivityNavigationObserver;

import app.ui.compose.ViewActionAdapter;


import kotlin.jvm.functions.Function0;

import pK.g_2;


import y0.b_2;

public final class SupportScreenInvoker implements Function2 {
  public final int kind;
  public final Object contextSource;
  public final Object dataSource;
  public final Object onRetry;
  public final BaseViewModel navigator;

  /**
   * index is not stored; this constructor always sets kind 0.
   */
  public SupportScreenInvoker(EnrollmentViewModel contextSource, ActivityNavigationObserver dataSource, Function0 onRetry, RouteLambda navigator, int index) {
    kind = 0;
    this.contextSource = contextSource;
    this.dataSource = dataSource;
    this.onRetry = onRetry;
    this.navigator = navigator;
  }

  @Override
  public final Object invoke(Object composer, Object changedRaw) {
    // Any kind other than 0 takes the SolbeLiaContent branch.
    switch (kind) {
      case 0:
        {
          EnrollmentViewModel contextSource = (EnrollmentViewModel) this.contextSource;
          ActivityNavigationObserver dataSource = (ActivityNavigationObserver) this.dataSource;
          Function0 onRetry = (Function0) this.onRetry;
          RouteLambda navigator = (RouteLambda) this.navigator;
          ((Integer) changedRaw).getClass();

          // RecomposeScopeImplKt.updateChangedFlags always gets 1 here.
          RedFlagsFormsScreenKt.RedFlagsFormsScreen(
            contextSource,
            dataSource,
            onRetry,
            navigator,
            (Composer) composer,
            RecomposeScopeImplKt.updateChangedFlags(1));

          return Unit.INSTANCE;
        }

      default:
        {
          SolbeLiaUiState availableIds = (SolbeLiaUiState) this.contextSource;
          CoroutineScope onBackClick = (CoroutineScope) this.dataSource;
          b_2 onContinueClick = (b_2) this.onRetry;
          SolbeLiaViewModel viewModel = (SolbeLiaViewModel) this.navigator;

          // changed is unboxed, so a null second argument throws NullPointerException.
          int changed = (Integer) changedRaw;
          Composer composer2 = (Composer) composer;

          // The low two bits of changed decide the parameter-changed flag: 2 gives false, while 0,
          // 1 or 3 give true; changed & 1 goes along as the second argument.
          boolean skippable = (changed & 3) != 2;
          if (composer2.shouldExecute(skippable, changed & 1)) {

            boolean multiplePts = false;
            // An empty or single-entry availablePts list leaves multiplePts false; two or more
            // entries set it true.
            if (availableIds.availablePts.size() > 1) {
              multiplePts = true;
            }

            boolean invalidate =
              composer2.changed(viewModel);

            Object resultObj =
              composer2.rememberedValue();

            // Reuse the remembered callback unless the view model changed.
            if (invalidate ||
              resultObj == Composer.Companion.getEmpty()) {

              // The adapter wraps viewModel with the int 9 and is stored in the composer slot for
              // the next pass.
              resultObj = new ViewActionAdapter(viewModel, 9);

              composer2.updateRememberedValue(resultObj);
            }

            // The remembered value must be a g_2 to pass the casts; the first argument is null and
            // the changed flags are 0.
            SolbeLiaScreenKt.SolbeLiaContent(
              null,
              availableIds,
              multiplePts,
              onBackClick,
              onContinueClick,
              (Function0) (g_2) resultObj,
              composer2,
              0);
          } else {

            // When the composer skips, the group's earlier output is kept and nothing in this body
            // runs.
            composer2.skipToGroupEnd();
          }

          return Unit.INSTANCE;
        }
    }
  }

  /**
   * This constructor selects kind 1, the SolbeLiaContent branch.
   */
  public SupportScreenInvoker(SolbeLiaUiState contextSource, CoroutineScope dataSource, b_2 onRetry, SolbeLiaViewModel navigator) {
    kind = 1;
    this.contextSource = contextSource;
    this.dataSource = dataSource;
    this.onRetry = onRetry;
    this.navigator = navigator;
  }
}
