/*
 * Hosts the navigation graph starting at the eligibility route and draws the eligibility error
 * sheet over it. The sheet's visibility and its loading flag both come from errorBottomSheetInfo.
 */
package app.belrevel

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.eligibility.EligibilityErrorInfo
import app.navigation18.ActivityNavigationObserver
import app.signup.ui.EligibilityRoute
import app.compose.screens2.guardianScreen
import ui.membereligible.MemberEligibleSheets
import navigation.AnimatedNavHostDefaults

/** The sign-up's screen (moved out of NavScreens.kt): the sign-up graph from the eligibility step, and its error sheet. */
@Composable
fun ErrorBottomSheetScreen(
  navController: NavHostController,
  navigationObserver: ActivityNavigationObserver?,
  errorBottomSheetInfo: EligibilityErrorInfo,
  onBackAction: () -> Unit,
  onBottomSheetClosed: () -> Unit,
) {
  val context = LocalContext.current
  AnimatedNavHostDefaults(
    navController = navController,
    route = EligibilityRoute(),
  ) {
    guardianScreen(context, navigationObserver, onBackAction)
  }
  // The sheet's loading state is driven by showMemberIdField, so it shows as loading whenever that
  // flag is set.
  MemberEligibleSheets.showBottomSheet(
    isVisible = errorBottomSheetInfo.showBottomSheet,
    isLoading = errorBottomSheetInfo.showMemberIdField,
    onBottomSheetClosed = onBottomSheetClosed,
  )
}
