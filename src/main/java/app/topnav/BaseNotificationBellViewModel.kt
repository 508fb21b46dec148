package app.topnav

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import app.preferences2.MemberPreferences
import com.talratix.guarda.R
import ui.topnav.TopNavigationConfigs
import uistate.UiState

/**
 * The top bar's view model: its action button (the notification bell) opens the notifications
 * screen, tagged with the bar's origin.
 */
abstract class BaseNotificationBellViewModel(val memberPreferences: MemberPreferences) : BaseStateViewModel<UiState>() {

    abstract fun setActionButtonResources(actionButtonDrawableId: Int, actionButtonContentDescriptionResId: Int)

    /**
     * Hands this view model's directions to observer while lifecycleOwner is active.
     */
    fun observeNavigation(lifecycleOwner: LifecycleOwner, observer: Observer<NavDirection>) {
        direction.observe(lifecycleOwner, observer)
    }

    fun onActionButtonClick(topNavigationConfigs: TopNavigationConfigs) {
        navigateTo(
            NavDirection.NavigateToActivityDirection(
                schemeResource = R.string.deeplink_scheme,
                hostResource = 2131960232,
                arguments = listOf("origin" to topNavigationConfigs.origin.orEmpty()),
                animationType = PageTransition.SlideInFromRightFadedTransition,
            )
        )
    }
}
