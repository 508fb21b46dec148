/*
 * Shows a suspended-account illustration screen whose email button opens a chooser of installed
 * mail apps. When no mail app can be launched, the button shows a toast instead. The mail apps are
 * queried from the package manager, and a chooser intent is built around the first app's launch
 * intent. That intent and an activity-result launcher are handed to ResetPasswordClickAction. The
 * toast is driven by the view model's state: the click action sets isVisible to true, and the
 * toast's dismiss callback sets it back to false.
 */
package app.login.ui3

import com.talratix.guarda.R
import android.content.Intent
import android.content.pm.LabeledIntent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.common.queryMailApps
import app.compose.screen.ThemeLocals
import app.login.navigation.ResetPasswordItems
import app.navigation18.NavDirection
import app.ui.components4.CustomToast
import app.ui.feedback.IllustrationScreen

@Composable
fun AccountSuspendedScreen(viewModel: AccountSuspendedViewModel) {

    val context = LocalContext.current
    val mailApps = context.packageManager
    val apps = context.queryMailApps()
    // launchIntent is null when no mail app is found or the lookup throws. It can also be null if
    // the first app has no launchable activity, since getLaunchIntentForPackage returns null then.
    val launchIntent = try {
        if (apps.isNotEmpty()) {
            mailApps.getLaunchIntentForPackage(apps.first().activityInfo.packageName)
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }

    // Trick to get the "pick one app" dialog
    val mailIntent =
        if (launchIntent != null) {
            // Each LabeledIntent carries a package name, label and icon, so the chooser lists each
            // app under its own name. Apps whose lookup throws are dropped by mapNotNull.
            Intent.createChooser(launchIntent, null).apply {
                val targetedShareIntents = apps.mapNotNull {
                    try {
                        val packageName = it.activityInfo.packageName
                        LabeledIntent(
                            mailApps.getLaunchIntentForPackage(packageName),
                            packageName,
                            it.loadLabel(mailApps),
                            it.icon
                        )
                    } catch (e: Exception) {
                        null
                    }
                }
                putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toTypedArray())
            }
        } else {
            // A null mailIntent makes the email button show the suspended-account toast rather
            // than launch anything.
            null
        }

    // The result callback is empty, so whatever the mail app returns is ignored.
    val intentLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

    Box(modifier = Modifier) {
        val appColor = ThemeLocals.LocalAppColors.current.mainBackgroundTextfield
        val resetViaEmailClickListener: () -> Unit =
            remember(viewModel, mailIntent, intentLauncher) {
                // ResetPasswordClickAction is itself a () -> Unit, so it is passed directly as the
                // click listener.
                ResetPasswordClickAction(viewModel, mailIntent, intentLauncher)
            }
        IllustrationScreen(
            imageRes = R.drawable.v4_screen_illustration_reset_passwords,
            backgroundColor = appColor,
            resetViaEmailClickListener = resetViaEmailClickListener,
            headline = stringResource(R.string.v4_onboarding_textfield_reset_password_title),
            subtitle = stringResource(R.string.v4_onboarding_textfield_reset_password_subtitle),
            resetViaSmsLabel =
                stringResource(R.string.v4_onboarding_reset_password_textfield_sms_secondary_button),
            resetViaEmailLabel =
                stringResource(R.string.v4_onboarding_reset_password_textfield_email_primary_button),
            onBack =
                remember(viewModel) {
                    {
                        // The Dawn flavor pops back; every other flavor navigates to
                        // ResetPasswordItems.secondItem.
                        viewModel.navigateTo(
                            if (viewModel.flavorUtils.isDawn()) {
                                NavDirection.PopToDirection()
                            } else {
                                ResetPasswordItems.secondItem
                            }
                        )
                    }
                },
        )

        // Runs when the toast hides: the toast config is kept, hidden.
        val openUserToast = remember(viewModel) {
            { viewModel.updateState { copy(toastDataConfig = toastDataConfig.copy(isVisible = false)) } }
        }
        // The config is read from the current state value, so the toast shows once
        // ResetPasswordClickAction sets isVisible to true.
        CustomToast(
            config =
                viewModel.state.value
                    .toastDataConfig,
            onDismiss = openUserToast
        )
    }
}
