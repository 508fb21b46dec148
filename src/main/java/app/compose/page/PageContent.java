/*
 * Renders one navigation destination from its scope, back-stack entry and Composer: it calls
 * r1_2.a with a clipped modifier, a theme background color and a content lambda built from the
 * view model and the Function0. It then reads the view model's current state and, when
 * sessionDetailsUiContent is present, lets that slot draw its navigation content with the
 * NavController.
 */
package app.compose.page;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import animation.NavBackStackEntryScope;
import androidx.compose.material.r1_2;
import app.compose.screen.ThemeLocals;
import app.session.ui3.SessionDetailsBaseViewModel;
import app.session.ui3.SessionDetailsSlots;
import app.session.ui3.SessionDetailsUiState;
import function.Function4;
import kotlin.jvm.functions.Function0;
import lambdas.ComposableLambdaFactory;
import layout.ClipKt;
import navigation.BackStackEntry;
import navigation.NavController;
import seldaza.MessageSearchFactory;
import colors.AppColors;

public final class PageContent implements Function4 {
  public final Function0 viewModel;
  public final SessionDetailsBaseViewModel $backupViewModel;
  public final NavController $onToggleLatest;

  public PageContent(SessionDetailsBaseViewModel backupViewModel, NavController navController, Function0 function0) {
    $onToggleLatest = navController;
    $backupViewModel = backupViewModel;
    viewModel = function0;
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
    SessionDetailsSlots sessionDetailsSlots;
    Function0 function0;
    NavBackStackEntryScope composable = (NavBackStackEntryScope)obj;
    final BackStackEntry it = (BackStackEntry)obj2;
    Composer $composer = (Composer)obj3;
    // Hands the scope and the back-stack entry, each with its label, to
    // MessageSearchFactory.requireNonNullArgs before anything is drawn; the entry is not used
    // after this.
    MessageSearchFactory.requireNonNullArgs((Integer)obj4, composable, "$this$composable", it, "it");
    NavController navController = this.$onToggleLatest;
    SessionDetailsBaseViewModel backupViewModel = this.$backupViewModel;
    function0 = this.viewModel;

    Modifier clip = ClipKt.clip(Modifier.ModifierCompanion.INSTANCE);
      // The background is read from the AppColors object supplied under ThemeLocals.reenterId, and
      // the content lambda is built under a fixed key, capturing the view model and the Function0.
      r1_2.a(
        clip,
            null, null, null, null, null,
            0, false, null,
            0.0F, 0L,
            0L, 0L,
            ((AppColors)$composer.consume(ThemeLocals.reenterId)).background,
            0L,
            
            ComposableLambdaFactory.barItem(
				-2063274946,
				new PageContent_2(
                    backupViewModel, function0), $composer),
            $composer,	
            0, 98302);
    
    SessionDetailsBaseViewModel baseViewModel = $backupViewModel;
    // The state is read once per invocation; a null sessionDetailsUiContent skips the navigation
    // content.
    sessionDetailsSlots = ((SessionDetailsUiState)baseViewModel.state.getValue()).sessionDetailsUiContent;

    // Each branch calls $foldFlags with a different constant key, and both then reach the single
    // $commonFlags call below.
    if(sessionDetailsSlots == null) {
      $composer.$foldFlags(-625357818);
    } else {
      $composer.$foldFlags(-158720165);
      sessionDetailsSlots.NavigationContent(navController, baseViewModel, $composer, 64);
    }
    $composer.$commonFlags();
    return Unit.INSTANCE;
  }
}
