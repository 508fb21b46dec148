/*
 * Asks the wearable connection manager to connect, passing it a ConfigLambda built from the view
 * model and 6.
 */
package app.chat.ui3

import app.form2.ConfigLambda

internal class OnConnectWearableCoroutine(
    private val viewModel: MonaLisaChatViewModel
) {

    suspend fun run() {
        viewModel.wearableConnectionManager.connect(
            ConfigLambda(
                viewModel,
                6
            )
        )
    }
}
