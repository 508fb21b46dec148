/*
 * Builds VIEW intents whose data URI is assembled from string resources, literal or resource-based
 * path segments and query pairs, with extras and optional flags attached. It also provides the
 * factories that connect an activity and its NavHostController to an ActivityNavigationObserver.
 */
@file:JvmName("NavIntentsKt")

package app.navigation18

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavHostController
import app.ext.encodeBase64
import app.navigation18.NavDirection.NavigateToActivityDirection
import app.pair.urlEncode
import app.ui.base.BaseComposeActivity

fun Context.buildViewIntent(
    schemeResource: Int,
    hostResource: Int,
    bundle: Bundle,
    paths: List<String>,
    pathsResources: List<Int> = emptyList(),
    queries: List<Pair<String, String>> = emptyList(),
    flags: Int? = null,
    redirect: NavigateToActivityDirection? = null,
): Intent {
    val intent: Intent = Intent(Intent.ACTION_VIEW)
    val mutableQueries = queries.toMutableList()
    if (redirect != null) {
        // The redirect direction is Base64-encoded and then URL-encoded, so its value survives as
        // a single query parameter. It is appended after the caller's queries.
        mutableQueries.add("redirect" to redirect.encodeBase64().urlEncode())
    }
    val uri = Uri.parse(
        "${getString(schemeResource)}://${getString(hostResource)}"
                + (paths.takeIf { it.isNotEmpty() }
            ?.joinToString(separator = "/", prefix = "/")
                // dynamic paths
            ?: pathsResources.takeIf { it.isNotEmpty() }
                ?.map {
                    getString(it)
                }
                ?.joinToString(separator = "/", prefix = "/")).orEmpty()
                + mutableQueries.takeIf { it.isNotEmpty() }
            ?.joinToString(
                separator = "&",
                prefix = "?",
                postfix = ""
            ) { "${it.first}=${it.second}" }
                .orEmpty()
    )
    val fetchedIntent = intent.apply {
        data = uri
        putExtras(bundle)
        // setFlags replaces all existing flags rather than adding to them, and when flags is null
        // the intent keeps none.
        flags?.let { setFlags(it) }
    }
    return fetchedIntent
}

/**
 * The activity's own activityLauncher becomes the observer's launcher, so results come back to
 * that activity.
 */
fun BaseComposeActivity.toActivityObserver(navController: NavHostController): ActivityNavigationObserver =
    ActivityNavigationObserver(this, activityLauncher, navController)

/**
 * Call form with the activity as first argument (`toActivityObserver(this, navController)`), as
 * most activities write it. The JVM name differs because the extension above already compiles to
 * the static method with this signature, which Java callers use.
 */
@JvmName("toActivityObserverOf")
fun toActivityObserver(context: BaseComposeActivity, navController: NavHostController): ActivityNavigationObserver =
    context.toActivityObserver(navController)
