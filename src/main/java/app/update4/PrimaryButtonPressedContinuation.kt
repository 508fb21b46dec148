/*
 * Handles the primary update button: within the view model's scope it persists null to the
 * preferences, then opens the Play Store listing.
 */
package app.update4

import androidx.lifecycle.viewModelScope
import com.talratix.guarda.R
import kotlinx.coroutines.launch
import app.navigation18.NavDirection

fun UpdateViewModel.onPrimaryButtonPressed() {
    viewModelScope.launch {
        appSharedPreferences.persist(null)
        navigateTo(NavDirection.NavigateToPlayStore(R.string.play_store_url, R.string.play_store_market_url))
    }
}
