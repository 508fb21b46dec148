/*
 * Handles the NavDirection values a ToolbarFragment emits, mirroring the activity observer for the
 * cases it supports. The NavController is looked up from the fragment on every call, and the
 * context and activity come from requireContext and requireActivity, so the fragment must be
 * attached when a direction arrives. Two activity-result launchers are registered when the
 * observer is constructed, so it has to be created while the fragment still accepts registration.
 * Tab changes go back to the fragment. Route, finish and compose-route directions reach the else
 * branch and do nothing here.
 */
package app.navigation18

import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.app.ActivityOptionsCompat
import androidx.core.net.toUri
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.common.startActivitySafely
import app.injection.fragments.ToolbarFragment
import app.navigation18.NavDirection.*
import app.reflect.shareText
import com.talratix.guarda.R
import navigation3.animationOptions
import navigation3.fillPlaceholders
import sessionsetup.toBundle

class FragmentNavigationObserver(private val fragment: ToolbarFragment) : Observer<NavDirection> {

    private val intentLauncher =
        fragment.registerForActivityResult(StartActivityForResult()) {}

    /**
     * The fragment itself is the ActivityResultCallback, so results from for-result launches and
     * shares arrive in the fragment.
     */
    private val resultLauncher =
        fragment.registerForActivityResult(StartActivityForResult(), fragment)

    override fun onChanged(navDirection: NavDirection) {
        when (navDirection) {
            is NavigateToFragmentDirection -> {
                // findNavController walks up to the nearest NavHostFragment and throws
                // IllegalStateException when the fragment is not inside one.
                NavHostFragment.findNavController(fragment).navigate(navDirection.navDirections, navDirection.animationOptions())
            }
            is NavigateToActivityDirection -> {
                val intent = fragment.requireContext().buildViewIntent(
                    navDirection.schemeResource,
                    navDirection.hostResource,
                    navDirection.arguments.toBundle(),
                    navDirection.paths,
                    navDirection.pathsResources,
                    navDirection.queries,
                    navDirection.flags,
                    navDirection.redirect
                )

                // The fragment's startActivity is used, with the same optional custom animation as
                // the activity observer and no guard for a missing handler.
                fragment.startActivity(
                    intent,
                    navDirection.animationType?.let {
                        ActivityOptions.makeCustomAnimation(
                            fragment.requireContext(),
                            it.enterRes,
                            it.exitRes
                        ).toBundle()
                    }
                )

                // Closes the hosting activity, not just this fragment, after the new activity has
                // been requested.
                if (navDirection.toCloseActivity) {
                    fragment.requireActivity().finish()
                }
            }
            is NavigateToActivityForResultDirection -> {
                val intent = fragment.requireContext().buildViewIntent(
                    navDirection.schemeResource,
                    navDirection.hostResource,
                    navDirection.bundle,
                    navDirection.paths.map { it.toString() }
                )
                // A null animationType yields null options and the default transition.
                val options = navDirection.animationType?.run {
                    ActivityOptionsCompat.makeCustomAnimation(
                        fragment.requireContext(),
                        enterRes,
                        exitRes
                    )
                }
                // The result goes to the fragment (ToolbarFragment.onActivityResult).
                resultLauncher.launch(intent, options)
            }
            is NavigateToUrl -> {
                val intent = Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = navDirection.uri
                }
                // Uses the safe-start helper, so an unresolvable URI does not reach the caller as
                // an exception from this branch.
                fragment.requireContext().startActivitySafely(intent)
            }
            is NavigateToPlayStore -> {
                // One context is fetched and reused for both string lookups and both start
                // attempts.
                val context = fragment.requireContext()
                val appMarketUri = context.getString(navDirection.playStoreMarketUri)
                val appStoreUrl = context.getString(navDirection.playStoreUrl)

                // Store app first, limited to its package. A missing store app falls back to the
                // web URL with any handler.
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                        data = appMarketUri.toUri()
                        `package` = context.getString(R.string.google_play_store_package)
                    })
                } catch (anfe: ActivityNotFoundException) {
                    context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                        data = appStoreUrl.toUri()
                    })
                }
            }
            is NavigateToNavDeepLink -> {
                // Without parameters the resource string is parsed as-is, with no placeholder
                // substitution.
                val url = if (navDirection.parameters.isNotEmpty()) {
                    fragment.getString(navDirection.navDeeplinkScheme).fillPlaceholders(navDirection.parameters)
                } else fragment.getString(navDirection.navDeeplinkScheme)
                val deepLinkUri = Uri.parse(url)
                val optionsBuilder = NavOptions.Builder()
                // -1 means no popUpTo. Otherwise the stack is trimmed to that destination, which
                // stays.
                if (navDirection.popToDestination != -1) {
                    optionsBuilder.setPopUpTo(navDirection.popToDestination, inclusive = false)
                }

                NavHostFragment.findNavController(fragment).navigate(deepLinkUri, optionsBuilder.build())
            }
            is NavigateToShareDirection -> {
                // Passing resultLauncher sends any share result back to the fragment's callback.
                shareText(
                    fragment.requireContext(),
                    navDirection.subject,
                    navDirection.text.orEmpty(),
                    navDirection.emailText,
                    navDirection.contentType,
                    resultLauncher
                )
            }
            is PopToDirection -> {
                // Only the destination id is honoured. There is no route form, and a failed single
                // pop is ignored rather than finishing the activity as the activity observer does.
                if (navDirection.popToDestination != -1) {
                    NavHostFragment.findNavController(fragment).popBackStack(navDirection.popToDestination, navDirection.inclusive, false)
                } else {
                    NavHostFragment.findNavController(fragment).popBackStack()
                }
            }
            is NavigateToTabDirection -> {
                // Tab switches are not navigation-graph moves; the fragment applies them itself.
                fragment.onTabChanged(navDirection)
            }
            else -> Unit
        }
    }
}

/**
 * Builds a new observer on every call, registering two more launchers each time.
 */
fun ToolbarFragment.toFragmentObserver(): FragmentNavigationObserver = FragmentNavigationObserver(this)
