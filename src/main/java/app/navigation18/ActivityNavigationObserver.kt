/*
 * Turns each observed NavDirection into one navigation action for a compose-based activity. The
 * actions are: starting an activity from a built VIEW intent, launching one for a result,
 * finishing with a result, opening mail, store or web links, sharing text, or moving the
 * NavHostController through routes, fragment directions, deep links and back-stack pops. onChanged
 * is the single dispatch point, and onViewEffect forwards to it so a screen can call it directly
 * as well as through LiveData. The activity, launcher and controller are fixed at construction and
 * reused by whichever branch matches. Direction types not listed reach the empty else and change
 * nothing.
 */
package app.navigation18

import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import androidx.core.net.toUri
import androidx.lifecycle.Observer
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import app.common.startActivitySafely
import app.navigation18.NavDirection.*
import app.reflect.shareText
import app.ui.base.BaseComposeActivity
import com.talratix.guarda.R
import navigation3.animationOptions
import navigation3.fillPlaceholders
import sessionsetup.toBundle

/**
 * toActivityObserver in NavIntentsKt builds this with the activity's own activityLauncher, so
 * for-result launches and shares report back to that activity's registered callback.
 */
class ActivityNavigationObserver(
    private val activity: BaseComposeActivity,
    private val launcher: ActivityResultLauncher<Intent>,
    private val navController: NavHostController
) : Observer<NavDirection> {

    /** A screen's navigation effect, handled as its direction. */
    fun onViewEffect(effect: NavDirection) = onChanged(effect)

    override fun onChanged(navDirection: NavDirection) {
        // The when is matched by type and only the first matching branch runs, so one direction
        // never causes more than one action.
        when (navDirection) {
            is NavigateToActivityDirection -> {
                val intent = activity.buildViewIntent(
                    navDirection.schemeResource,
                    navDirection.hostResource,
                    navDirection.arguments.toBundle(),
                    navDirection.paths,
                    navDirection.pathsResources,
                    navDirection.queries,
                    navDirection.flags,
                    navDirection.redirect
                )
                // A null options bundle, when no animationType is set, gives the system's default
                // transition. This branch calls startActivity directly rather than
                // startActivitySafely.
                activity.startActivity(
                    intent,
                    navDirection.animationType?.let {
                        ActivityOptions.makeCustomAnimation(
                            activity.baseContext,
                            it.enterRes,
                            it.exitRes
                        ).toBundle()
                    }
                )

                // Finishing comes after the start call, so the new activity is already requested
                // when this one closes.
                if (navDirection.toCloseActivity) {
                    activity.finish()
                }
            }

            is NavigateToActivityForResultDirection -> {
                // The for-result form passes the bundle as-is and stringifies the paths. Path
                // resources, queries, flags and redirect are left at their defaults.
                val intent = activity.buildViewIntent(
                    navDirection.schemeResource,
                    navDirection.hostResource,
                    navDirection.bundle,
                    navDirection.paths.map { it.toString() }
                )
                // The compat options type is used because ActivityResultLauncher.launch takes
                // ActivityOptionsCompat, and null keeps the default animation.
                val options = navDirection.animationType?.run {
                    ActivityOptionsCompat.makeCustomAnimation(
                        activity.baseContext,
                        enterRes,
                        exitRes
                    )
                }
                launcher.launch(intent, options)
            }

            is FinishActivityWithResultDirection -> {
                // The direction's bundle is copied into a fresh Intent, and the result code is set
                // before finish so the calling activity receives both.
                activity.setResult(navDirection.resultCode, Intent().putExtras(navDirection.bundle))
                activity.finish()
            }

            is NavigateToComposeEmailDirection -> {
                // The data is a bare mailto: URI with the address passed in EXTRA_EMAIL as a
                // one-element array, so only mail handlers match.
                activity.startActivitySafely(
                    Intent(Intent.ACTION_SENDTO)
                        .setData(Uri.parse("mailto:"))
                        .putExtra(Intent.EXTRA_EMAIL, arrayOf(navDirection.emailAddress))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }

            is NavigateToPlayStore -> {
                val appMarketUri = activity.getString(navDirection.playStoreMarketUri)
                val appStoreUrl = activity.getString(navDirection.playStoreUrl)

                // The first attempt is limited to the store app's package. If it is missing,
                // ActivityNotFoundException switches to the web URL with any browser. The fallback
                // call is not wrapped.
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW).apply {
                        data = appMarketUri.toUri()
                        `package` = activity.getString(R.string.google_play_store_package)
                    })
                } catch (anfe: ActivityNotFoundException) {
                    activity.startActivity(Intent(Intent.ACTION_VIEW).apply {
                        data = appStoreUrl.toUri()
                    })
                }
            }

            is FinishActivity -> {
                activity.finish()
            }

            is NavigateToRouteDirection -> {
                // Popping first makes the new route replace the current entry instead of stacking
                // on top of it. The pop's Boolean result is ignored.
                if (navDirection.toCloseCurrentRoute) {
                    navController.popBackStack()
                }
                navController.navigate(navDirection.route, navDirection.navOptions)
            }

            is NavigateToComposeRouteDirection -> {
                // Same replace-then-navigate order as the plain route branch, using the compose
                // route value.
                if (navDirection.toCloseCurrentRoute) {
                    navController.popBackStack()
                }
                navController.navigate(navDirection.composeRoute, navDirection.navOptions)
            }

            is NavigateToFragmentDirection -> {
                // The animationOptions() extension derives the NavOptions for this direction's
                // generated NavDirections.
                navController.navigate(navDirection.navDirections, navDirection.animationOptions())
            }

            is PopToComposeRouteDirection -> {
                // The route's destination is kept on the stack; listeners hear of the change only
                // when that pop succeeds.
                navController.popBackStack(navDirection.popToDestination, inclusive = false, saveState = false)
            }

            is PopToDirection -> {
                // Precedence: destination id (-1 means none), then route (empty means none), then
                // a single pop. When that pop fails the activity finishes.
                if (navDirection.popToDestination != -1) {
                    // saveState is false, so the popped entries' state is discarded rather than
                    // kept for a later restore.
                    navController.popBackStack(navDirection.popToDestination, navDirection.inclusive, false)
                } else if (navDirection.popToRouteDestination.isNotEmpty()) {
                    // The route overload uses the same inclusive flag, and its result is ignored.
                    navController.popBackStack(navDirection.popToRouteDestination, navDirection.inclusive)
                } else {
                    // popBackStack returns false when nothing could be popped, typically on the
                    // start destination, and the activity then closes instead of staying put.
                    if (!navController.popBackStack()) {
                        activity.finish()
                    }
                }
            }

            is NavigateToShareDirection -> {
                // A null text is sent as an empty string. The activity's launcher is passed so the
                // share sheet's outcome returns through the same callback.
                shareText(
                    activity,
                    navDirection.subject,
                    navDirection.text.orEmpty(),
                    navDirection.emailText,
                    navDirection.contentType,
                    launcher
                )
            }

            is NavigateToNavDeepLink -> {
                // Placeholders are filled only when parameters exist; otherwise the resource
                // string is used verbatim as the deep link.
                val url = if (navDirection.parameters.isNotEmpty()) {
                    activity.getString(navDirection.navDeeplinkScheme).fillPlaceholders(navDirection.parameters)
                } else activity.getString(navDirection.navDeeplinkScheme)
                val deepLinkUri = Uri.parse(url)
                val optionsBuilder = NavOptions.Builder()
                // -1 means no pop target. Otherwise entries above that destination are removed,
                // and the destination itself stays because inclusive is false.
                if (navDirection.popToDestination != -1) {
                    optionsBuilder.setPopUpTo(navDirection.popToDestination, inclusive = false)
                }

                // The Uri is matched against deep links declared in the navigation graph, and the
                // Navigation library throws IllegalArgumentException when none matches.
                navController.navigate(deepLinkUri, optionsBuilder.build())
            }

            is NavigateToUrl -> {
                // A plain VIEW intent with no package or category, so any app handling the URI's
                // scheme may open it, through the startActivitySafely helper.
                val intent = Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = navDirection.uri
                }
                activity.startActivitySafely(intent)
            }

            else -> {
            }
        }
    }
}
