/*
 * Lays out a message screen: a top bar titled with the labelRes string above MessageBody, which
 * gets the image, title and description resources.
 */
package app.login.routes

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.topnav.TopNavigationScreen
import ui.topnav.TopNavigationConfigs

@Composable
fun MessageContent(
    paddingValues: PaddingValues,
    labelRes: Int,
    onClick: () -> Unit,
    imageRes: Int,
    titleRes: Int,
    descriptionRes: Int,
) {
    val label = stringResource(labelRes)
    TopNavigationScreen(
        modifier = Modifier.padding(paddingValues),
        topNavigationConfig = TopNavigationConfigs.createDefault(
            title = label, onBackClick = onClick
        )
    ) {
        // The same onClick serves as the top bar's back action and is also handed to MessageBody.
        MessageBody(imageRes, titleRes, descriptionRes, onClick)
    }
}
