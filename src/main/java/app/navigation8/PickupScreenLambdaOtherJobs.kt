package app.navigation8

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import app.navigation.screens.DestinationScreen
import app.navigation18.ActivityNavigationObserver
import app.ui.setup.CalendarProviderPicker
import com.talratix.guarda.mind.setup.logic.domain.CalendarProvider

// The jobs that R8 merged into PickupScreenLambda.kt beside the pickup's state item (a destination's
// screen and the mind setup's calendar provider row), moved out unchanged: PickupScreenLambda.kt
// keeps the pickup's state item.

/**
 * The back stack entry is not used. Every navigation here goes through navigationObserver.
 */
fun navigationEntryDestination(
    navigationObserver: ActivityNavigationObserver
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    DestinationScreen(navigationObserver)
}

@Composable
fun CalendarProviderRow(onProviderSelected: (CalendarProvider) -> Unit, provider: CalendarProvider) {
    // The column is full width so the picker row spans the list. A click reports this row's
    // provider.
    Column(modifier = Modifier.fillMaxWidth()) {
        CalendarProviderPicker(
            provider = provider,
            onClick = { onProviderSelected(provider) }
        )
    }
}
