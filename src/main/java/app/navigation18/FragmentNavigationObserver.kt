package app.navigation18

import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.Observer
import app.common.startActivitySafely
import app.injection.fragments.ToolbarFragment
import app.navigation18.NavDirection.*
import app.reflect.shareText
import G8.f_2
import i5.L_2
import l.h_2
import navigation3.animationOptions
import navigation3.fillPlaceholders
import sessionsetup.toBundle

/**
 * Turns each NavDirection into a navigation action for the hosting fragment.
 */
class FragmentNavigationObserver(private val fragment: ToolbarFragment) : Observer<NavDirection> {

    /**
     * Both launchers register in property initializers, so the observer must be built while the
     * fragment is still being created, as registerForActivityResult requires.
     */
    private val intentLauncher =
        fragment.registerForActivityResult(h_2()) {}

    private val resultLauncher =
        fragment.registerForActivityResult(h_2(), fragment)

    override fun onChanged(navDirection: NavDirection) {
        // Directions without a branch here, such as the route and finish ones, are ignored.
        when (navDirection) {
            is NavigateToFragmentDirection -> {
                Ks.b_2.l(fragment).e(navDirection.navDirections, navDirection.animationOptions())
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

                // With no animationType the options bundle is null and the default transition is
                // used.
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

                // Finishing after startActivity lets the new activity launch first; this closes
                // the whole host activity, not just the fragment.
                if (navDirection.toCloseActivity) {
                    fragment.requireActivity().finish()
                }
            }
            is NavigateToActivityForResultDirection -> {
                val intent = fragment.requireContext().buildViewIntent(
                    navDirection.schemeResource,
                    navDirection.hostResource,
                    navDirection.bundle,
                    navDirection.paths
                )
                val options = navDirection.animationType?.run {
                    q2.b_2.a_2(
                        ActivityOptions.makeCustomAnimation(
                            fragment.requireContext(),
                            enterRes,
                            exitRes
                        )
                    )
                }
                intentLauncher.a(intent, options)
            }
            is NavigateToUrl -> {
                val intent = Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = navDirection.uri
                }
                fragment.requireContext().startActivitySafely(intent)
            }
            is NavigateToPlayStore -> {
                val context = fragment.requireContext()
                val appMarketUri = context.getString(navDirection.playStoreMarketUri)
                val appStoreUrl = context.getString(navDirection.playStoreUrl)

                // Opens the market URI in the Play Store package first and falls back to the web
                // URL when no activity handles it.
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
                // Placeholders are filled only when parameters exist; otherwise the raw string
                // resource is parsed as the URI.
                val url = if (navDirection.parameters.isNotEmpty()) {
                    fragment.getString(navDirection.navDeeplinkScheme).fillPlaceholders(navDirection.parameters)
                } else fragment.getString(navDirection.navDeeplinkScheme)
                val deepLinkUri = Uri.parse(url)
                val optionsBuilder = L_2.a_2()
                // -1 means no pop target, so the deep link is pushed onto the current stack.
                if (navDirection.popToDestination != -1) {
                    optionsBuilder.b(navDirection.popToDestination, inclusive = false)
                }

                Ks.b_2.l(fragment).d(f_2(deepLinkUri), optionsBuilder.a())
            }
            is NavigateToShareDirection -> {
                fragment.requireContext().shareText(
                    navDirection.subject,
                    navDirection.text,
                    navDirection.emailText,
                    navDirection.contentType,
                    resultLauncher
                )
            }
            is PopToDirection -> {
                // -1 pops one entry; otherwise pops down to the destination, keeping or removing
                // it by inclusive.
                if (navDirection.popToDestination != -1) {
                    Ks.b_2.l(fragment).b.o(navDirection.popToDestination, navDirection.inclusive, false)
                } else {
                    Ks.b_2.l(fragment).j()
                }
            }
            is NavigateToTabDirection -> {
                fragment.onTabChanged(navDirection)
            }
            else -> Unit
        }
    }
}
