package app.navigation13

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.common.startActivitySafely
import app.share.SupportEmailProvider
import core.CoreModule

/**
 * The wearable setup's support e-mail (the M-Band intro's secondary button): a new e-mail to the app flavor's support
 * address, offered to the e-mail apps only (a bare mailto: with the address in EXTRA_EMAIL, as the app's e-mail
 * direction sends it).
 */
object SupportComposables {
    val emailLambda: (Context) -> Unit = { context ->
        context.startActivitySafely(
            Intent(Intent.ACTION_SENDTO)
                .setData(Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_EMAIL, arrayOf(SupportEmailProvider(CoreModule().provideFlavorInfo()).supportEmail()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
