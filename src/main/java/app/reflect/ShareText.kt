package app.reflect

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import app.common.queryMailApps
import com.talratix.guarda.common.utils.ShareBroadcastReceiver

/**
 * Launches a share chooser for [text] through [completionHandler]. When [intentSubject] is
 * non-null, also includes the value (as `Intent.EXTRA_SUBJECT`) in the intent; when [extraText]
 * is non-null, it replaces the shared text for the apps returned by [queryMailApps].
 */
fun shareText(
    context: Context,
    intentSubject: String?,
    text: String,
    extraText: String?,
    contentType: String,
    completionHandler: ActivityResultLauncher<Intent>?
) {
    // EXTRA_REPLACEMENT_EXTRAS is a bundle keyed by package name. For each listed mail app the
    // chooser merges the inner bundle into the intent it delivers, so those apps receive extraText
    // in EXTRA_TEXT and all others keep text. When no mail apps are found the bundle is empty and
    // nothing is replaced.
    val replacementExtras = extraText?.let { extraTextValue ->
        val textBundle = bundleOf("android.intent.extra.TEXT" to extraTextValue)
        val pmEmail = context.queryMailApps()
        Bundle().apply {
            pmEmail.forEach { putBundle(it.activityInfo.packageName, textBundle) }
        }
    }

    val sendIntent = Intent().apply {
        action = Intent.ACTION_SEND
        intentSubject?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
        putExtra(Intent.EXTRA_TEXT, text)
        type = contentType
    }

    // The chooser sends this broadcast to ShareBroadcastReceiver when the user picks a target.
    // Request code 0 with FLAG_UPDATE_CURRENT means every call reuses one PendingIntent.
    // FLAG_MUTABLE lets the chooser fill in the chosen component (EXTRA_CHOSEN_COMPONENT): Android drops
    // the fill-in of an immutable PendingIntent, and recent versions reject one that states no mutability flag.
    val pi = PendingIntent.getBroadcast(context, 0, Intent(context, ShareBroadcastReceiver::class.java),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)

    // Nothing is launched when completionHandler is null.
    if (completionHandler != null) {
        val shareIntent = Intent.createChooser(sendIntent, null, pi.intentSender)
        // The chooser reads replacement extras from the chooser intent, not from sendIntent, so
        // they must be added here.
        replacementExtras?.let { shareIntent.putExtra(Intent.EXTRA_REPLACEMENT_EXTRAS, it) }
        completionHandler.launch(shareIntent, null)
    }
}
