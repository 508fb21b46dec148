/*
 * Renders one of four screens from two captured values whose types depend on the variant: the
 * assessment navigation host, the SyraLia screen, the legal documents screen, or the home badges
 * column. Callers pick the variant and must pass values of the matching types.
 */
package app.compose.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.ui.badge2.BadgeList
import app.badges.BadgeListPlaceholder
import app.home.viewmodel.HomeViewModel
import dashboard.home.datafactory.HomeDataUiState
import app.legal.LegalDocumentsScreen
import app.legal.LegalDocumentsViewModel
import app.navigation18.ActivityNavigationObserver
import app.ui.helpers.ScreenHelpers
import app.wizard.SyraLiaScreen
import com.talratix.guarda.domain.member.MemberUnitType

// Composable content; variantConfig selects which screen is shown for the captured values.
class ComposeContentLambda(
    val variantConfig: Int, val context: Any?, val scope: Any?
) {
    @Composable
    operator fun invoke() {
        // Each branch casts context and scope with as, so a value of the wrong type for the chosen
        // variant throws ClassCastException during composition.
        when(variantConfig) {

            0 -> {
                val navController = context as NavHostController
                val observer = scope as ActivityNavigationObserver

                AssessmentSessionNavHost(
                    navController = navController,
                    observer = observer
                )
            }
            // Variant 1 expects a MemberUnitType and a composable lambda to nest inside the
            // screen.
            1-> {
                val memberUnitType = context as MemberUnitType
                @Suppress("UNCHECKED_CAST")
                val content = scope as @Composable () -> Unit
                SyraLiaScreen(memberUnitType, content)
            }
            2-> {
                val viewModel = context as LegalDocumentsViewModel
                val listState = scope as LazyListState
                LegalDocumentsScreen(
                    viewModel = viewModel,
                    listState = listState,
                )
            }
            else ->{
                    // Any variant other than 0 to 2 lands here and expects home UI state plus the
                    // home view model.
                    val badgesList = context as HomeDataUiState
                    val viewModel = scope as HomeViewModel
                    val isNewUi = badgesList.isNewUi
                    Column {
                        // The new UI shows only a placeholder. The badge list, with its click and
                        // retry handlers bound to the view model, appears only when isNewUi is
                        // false.
                        if (isNewUi) {
                            BadgeListPlaceholder()
                        } else {
                            BadgeList(
                                itemTestTagName = "home_badges_card_badge_%1d",
                                headerTestTagText = "home_badges_card_see_more_button",
                                isNewUi = badgesList.isNewUi,
                                badges = badgesList.badges,
                                onSeeMoreClick = ScreenHelpers.guarded(viewModel::onSeeMoreBadgesClick, badgesList.isNewUi),
                                onBadgeClick = viewModel::onBadgeClick,
                                onRetryClick = viewModel::onBadgesRetryClick,
                            )
                        }
                    }
            }
        }
        }
    }
