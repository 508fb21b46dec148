/*
 * Hosts the session details screen in Compose. Content picks a view model from the stored member
 * unit type, routes its navigation events to the activity's navigation observer and hands both to
 * sessionDetailsNavigation. The chosen view model is also kept in a field, so handleLauncherResult
 * can ask it to show session details again once a launched activity returns. That field is set
 * only after Content has run.
 */
package com.talratix.guarda.session.ui

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.compose.rememberNavController
import app.navigation16.InjectableActivity
import com.talratix.guarda.domain.member.MemberUnitType
import dagger.hilt.android.AndroidEntryPoint
import app.session.ui3.SessionDetailsBaseViewModel
import app.session.ui3.BloomSessionDetailsViewModel
import app.session.ui3.SwordSessionDetailsViewModel
import factories.SessionDetailsViewModelFactory
import javax.inject.Inject
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import app.compose.page.sessionDetailsNavigation

@AndroidEntryPoint
class SessionDetailsActivity : InjectableActivity() {

  /**
   * Assigned only inside Content, so it stays uninitialized until the first composition.
   */
  private lateinit var viewModel: SessionDetailsBaseViewModel

  @Inject
  lateinit var sessionDetailsViewModelFactory: SessionDetailsViewModelFactory

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The extras are read but not used.
    intent.extras?.let {
      it.getInt("sessionNumber", 0)
      val sessionId: String = it.getString("sessionId", "")
      it.getBoolean("isUpcomingSession")
      it.getBoolean("hasUpcomingSession")
    }
  }

  @Composable
  @Suppress("NAME_SHADOWING")
  override fun Content() {
    val navController = rememberNavController()

    val navigationObserver = toActivityObserver(navController)

    // Only the factory's appSharedPreferences is read here. The view models themselves come from
    // hiltViewModel.
    val factory = sessionDetailsViewModelFactory

    // Bloom members get their own view model.
    val viewModel: SessionDetailsBaseViewModel =
      if (factory.appSharedPreferences.clearCysaRex() == MemberUnitType.BLOOM.value) {
        hiltViewModel<BloomSessionDetailsViewModel>().also { viewModel ->
          val lifecycleOwner = LocalLifecycleOwner.current
          // Keyed on the view model, so the observation is set up once per view model instance
          // rather than on every recomposition.
          LaunchedEffect(viewModel) {
            viewModel.setupNavigationEvents(lifecycleOwner).observe(lifecycleOwner, navigationObserver)
          }
        }
      } else {
        hiltViewModel<SwordSessionDetailsViewModel>().also { viewModel ->
          val lifecycleOwner = LocalLifecycleOwner.current
          LaunchedEffect(viewModel) {
            viewModel.setupNavigationEvents(lifecycleOwner).observe(lifecycleOwner, navigationObserver)
          }
        }
      }
    this.viewModel = viewModel

    sessionDetailsNavigation(
      navController = navController,
      navigationObserver = navigationObserver,
      viewModel = viewModel,
      onBack = {
        if (!navController.popBackStack()) {
          finish()
        }
      },
    )
  }

  override fun handleLauncherResult(result: ActivityResult) {
    // A result can arrive before Content has composed. Without this check, reading viewModel would
    // throw UninitializedPropertyAccessException.
    if (::viewModel.isInitialized) {
      viewModel.showSessionDetails()
    }
  }

  override fun getEnterAnimation(): Int = PageTransition.SlideInFromRightFadedTransition.popEnterRes

  override fun getExitAnimation(): Int = PageTransition.SlideInFromRightFadedTransition.popExitRes
}
