/*
 * Builds a help request email from a localized body string, logs that body, and navigates to the
 * resulting email direction.
 */
package firmware.ui

import com.talratix.guarda.R
import app.logging.info
import app.navigation18.EmailFactory

private class HelpSupportAction(private val viewModel: FirmwareUpgradeViewModel) : () -> Unit {
    override fun invoke() {
        val emailBody = viewModel.stringProvider.getString(R.string.mj)
        viewModel.logger.info("requesting help support: $emailBody")
        viewModel.navigateTo(EmailFactory.create(emailBody))
    }
}
