/*
 * Models each navigation request as a subtype of one sealed class, so a handler can match over all
 * cases with when and each branch gets only the data it needs. Most subtypes are plain classes
 * with hand-written equals, hashCode and toString. Some also hold fixed properties that take part
 * in hashCode or toString, and in some cases in equals too. NavigateToActivityDirection is also
 * Parcelable: it writes its fields in one fixed order, its CREATOR reads them back in that same
 * order, and a nested redirect is written recursively. Two subtypes turn their argument pairs into
 * a Bundle once, at construction, with toBundle.
 */
package app.navigation18

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import com.talratix.guarda.R
import sessionsetup.toBundle

sealed class NavDirection {
    /**
     * Navigate to uri.
     */
    class NavigateToUrl(val uri: Uri) : NavDirection() {
        /**
         * Equality rests on uri alone. The two properties declared below hold the same values in
         * every instance, so leaving them out cannot make two instances with equal uri differ.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateToUrl) return false

            if (uri != other.uri) return false

            return true
        }

        /**
         * Also mixes in isToCloseActivity and flags, but these never vary, so equal uris still
         * give equal hashes and the equals contract holds.
         */
        override fun hashCode(): Int {
            var result = uri.hashCode()
            result = 31 * result + isToCloseActivity.hashCode()
            result = 31 * result + (flags?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "NavigateToUrl(uri=$uri, isToCloseActivity=$isToCloseActivity, flags=$flags)"
        }

        /**
         * Fixed at false and null for every instance; no constructor parameter sets
         * isToCloseActivity or flags.
         */
        val isToCloseActivity = false
        val flags: Int? = null
    }

    /**
     * Navigate to compose an email.
     */
    class NavigateToComposeEmailDirection(val emailAddress: String) : NavDirection() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateToComposeEmailDirection) return false

            if (emailAddress != other.emailAddress) return false

            return true
        }

        /**
         * Returns the address string's hash directly, which matches equals on that single field.
         */
        override fun hashCode(): Int {
            return emailAddress.hashCode()
        }

        override fun toString(): String {
            return "NavigateToComposeEmailDirection(emailAddress=$emailAddress)"
        }
    }

    /**
     * Navigate to the Play Store.
     */
    class NavigateToPlayStore(
        val playStoreMarketUri: Int,
        val playStoreUrl: Int,
    ) : NavDirection() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateToPlayStore) return false

            if (playStoreMarketUri != other.playStoreMarketUri) return false
            if (playStoreUrl != other.playStoreUrl) return false

            return true
        }

        /**
         * Uses the standard 31-based mix, and an Int hashes to its own value: with
         * playStoreMarketUri = 1 and playStoreUrl = 2 the result is 31 * 1 + 2 = 33.
         */
        override fun hashCode(): Int {
            var result = playStoreMarketUri.hashCode()
            result = 31 * result + playStoreUrl.hashCode()
            return result
        }

        override fun toString(): String {
            return "NavigateToPlayStore(playStoreMarketUri=$playStoreMarketUri, playStoreUrl=$playStoreUrl)"
        }
    }

    /**
     * Finish activity.
     */
    object FinishActivity : NavDirection() {
        /**
         * Any FinishActivity equals any other. As an object it has a single instance, so this
         * matches identity.
         */
        override fun equals(other: Any?): Boolean {
            return other is FinishActivity
        }

        /**
         * A fixed constant gives every reference the same hash, as equals requires.
         */
        override fun hashCode(): Int {
            return -1693945884
        }

        override fun toString(): String {
            return "FinishActivity"
        }
    }

    /**
     * Finish activity with args to pass backwards.
     */
    @ConsistentCopyVisibility
    data class FinishActivityWithResultDirection internal constructor(
        val resultCode: Int = Activity.RESULT_OK,
        val arguments: List<Pair<String, Any>> = listOf(),
    ) : NavDirection() {
        /**
         * Built once when the instance is created. As a body property of a data class it is left
         * out of the generated equals, hashCode, toString and copy, which use only resultCode and
         * arguments; the annotation keeps copy internal like the constructor.
         */
        internal val bundle: Bundle = arguments.toBundle()
    }

    /**
     * Navigate to activity with params.
     */
    class NavigateToActivityDirection(
        val schemeResource: Int = R.string.deeplink_scheme,
        val hostResource: Int = -1,
        val paths: List<String> = emptyList(),
        val pathsResources: List<Int> = emptyList(),
        val queries: List<Pair<String, String>> = emptyList(),
        val arguments: List<Pair<String, Any>> = emptyList(),
        val toCloseActivity: Boolean = false,
        val flags: Int? = null,
        val animationType: PageTransition? = null,
        val redirect: NavigateToActivityDirection? = null,
    ) : NavDirection(), Parcelable {
        /**
         * Holds the copy helper and the CREATOR that Android's Parcelable contract looks up as a
         * static field.
         */
        companion object {
            /**
             * Rebuilds the direction with every field carried over except toCloseActivity. The
             * lists and the redirect are the same references as in the source. Because it is
             * declared inside the companion, it is an extension callable wherever the companion's
             * members are in scope.
             */
            fun NavigateToActivityDirection.copyWithCloseActivity(toCloseActivity: Boolean) = NavigateToActivityDirection(
                schemeResource = this.schemeResource,
                hostResource = this.hostResource,
                paths = this.paths,
                pathsResources = this.pathsResources,
                queries = this.queries,
                arguments = this.arguments,
                toCloseActivity = toCloseActivity,
                flags = this.flags,
                animationType = this.animationType,
                redirect = this.redirect,
            )

            @JvmField
            val CREATOR: Parcelable.Creator<NavigateToActivityDirection> = object : Parcelable.Creator<NavigateToActivityDirection> {
                // Reads fields in exactly the order writeToParcel writes them. Changing one side
                // alone shifts every later read onto the wrong data.
                override fun createFromParcel(parcel: Parcel): NavigateToActivityDirection {
                    val schemeResource = parcel.readInt()
                    val hostResource = parcel.readInt()
                    // The non-null assertion relies on writeToParcel always writing the paths
                    // list.
                    val paths = parcel.createStringArrayList()!!
                    // Each list is prefixed by its count: a written sequence 2, 5, 7 rebuilds the
                    // list [5, 7], and a count of 0 gives an empty list.
                    val pathsResources = mutableListOf<Int>().apply {
                        repeat(parcel.readInt()) {
                            add(parcel.readInt())
                        }
                    }
                    val queries = mutableListOf<Pair<String, String>>().apply {
                        repeat(parcel.readInt()) {
                            // Each pair comes back through Java serialization. The cast is
                            // unchecked, so element types are not verified here.
                            add(parcel.readSerializable() as Pair<String, String>)
                        }
                    }
                    val arguments = mutableListOf<Pair<String, Any>>().apply {
                        repeat(parcel.readInt()) {
                            // Values travel by serialization, so every argument value must be
                            // serializable for the write side to succeed.
                            add(parcel.readSerializable() as Pair<String, Any>)
                        }
                    }
                    val toCloseActivity = parcel.readInt() != 0
                    // A presence marker comes before flags: 0 means null, and 1 means the next int
                    // is the value.
                    val flags = if (parcel.readInt() != 0) parcel.readInt() else null
                    // Uses this class's loader to create the PageTransition; a null written on the
                    // other side reads back as null.
                    val animationType = parcel.readParcelable<PageTransition>(NavigateToActivityDirection::class.java.classLoader)
                    // Named arguments are evaluated in the order written. The redirect's presence
                    // marker and nested fields are therefore read last, after animationType,
                    // matching the write order.
                    return NavigateToActivityDirection(
                        schemeResource = schemeResource,
                        hostResource = hostResource,
                        paths = paths,
                        pathsResources = pathsResources,
                        queries = queries,
                        arguments = arguments,
                        toCloseActivity = toCloseActivity,
                        flags = flags,
                        animationType = animationType,
                        redirect = if (parcel.readInt() != 0) createFromParcel(parcel) else null,
                    )
                }

                // Required by Parcelable.Creator; the array's entries start as null.
                override fun newArray(size: Int) = arrayOfNulls<NavigateToActivityDirection>(size)
            }
        }

        /**
         * Compares all ten constructor properties and recurses into redirect through its own
         * equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateToActivityDirection) return false

            if (schemeResource != other.schemeResource) return false
            if (hostResource != other.hostResource) return false
            if (paths != other.paths) return false
            if (pathsResources != other.pathsResources) return false
            if (queries != other.queries) return false
            if (arguments != other.arguments) return false
            if (toCloseActivity != other.toCloseActivity) return false
            if (flags != other.flags) return false
            if (animationType != other.animationType) return false
            if (redirect != other.redirect) return false

            return true
        }

        /**
         * Folds each field in with the 31 multiplier. Nullable fields add 0 when null, and
         * redirect hashes recursively, so a chain of redirects is hashed end to end.
         */
        override fun hashCode(): Int {
            var result = schemeResource
            result = 31 * result + hostResource
            result = 31 * result + paths.hashCode()
            result = 31 * result + pathsResources.hashCode()
            result = 31 * result + queries.hashCode()
            result = 31 * result + arguments.hashCode()
            result = 31 * result + toCloseActivity.hashCode()
            result = 31 * result + (flags?.hashCode() ?: 0)
            result = 31 * result + (animationType?.hashCode() ?: 0)
            result = 31 * result + (redirect?.hashCode() ?: 0)
            return result
        }

        /**
         * Prints schemeResource and hostResource under the labels deeplinkScheme and deeplinkHost,
         * as raw resource ids rather than resolved strings.
         */
        override fun toString(): String {
            return "NavigateToActivityDirection(" +
                "deeplinkScheme=$schemeResource, " +
                "deeplinkHost=$hostResource, " +
                "paths=$paths, " +
                "pathsResources=$pathsResources, " +
                "queries=$queries, " +
                "arguments=$arguments, " +
                "isToCloseActivity=$toCloseActivity, " +
                "flags=$flags, " +
                "animationType=$animationType, " +
                "redirect=$redirect" +
                ")"
        }

        /**
         * 0 declares that the contents hold no file descriptors.
         */
        override fun describeContents() = 0

        /**
         * Here flags is the parameter, while this.flags is the nullable property; the body uses
         * this to tell the two apart.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(schemeResource)
            parcel.writeInt(hostResource)
            parcel.writeStringList(paths)
            // Int lists and pair lists are written as a size followed by each element, the layout
            // the creator expects.
            parcel.writeInt(pathsResources.size)
            pathsResources.forEach { parcel.writeInt(it) }
            parcel.writeInt(queries.size)
            queries.forEach { parcel.writeSerializable(it) }
            parcel.writeInt(arguments.size)
            arguments.forEach { parcel.writeSerializable(it) }
            parcel.writeInt(if (toCloseActivity) 1 else 0)
            // Writes 1 and then the value, or only 0. For example, flags = 3 writes 1, 3 and null
            // writes 0.
            if (this.flags != null) {
                parcel.writeInt(1)
                parcel.writeInt(this.flags)
            } else {
                parcel.writeInt(0)
            }
            // Passes the parameter flags, not the property, as writeParcelable's write flags.
            parcel.writeParcelable(animationType, flags)
            // A nested redirect is written inline after its presence marker with the same
            // recursive layout, so a chain of any depth fits in one parcel.
            if (redirect != null) {
                parcel.writeInt(1)
                redirect.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }
        }
    }

    /**
     * Navigate to compose route.
     */
    class NavigateToComposeRouteDirection(
        val composeRoute: NavRoute,
        val navOptions: NavOptions?,
        val toCloseCurrentRoute: Boolean,
    ) : NavDirection() {
        /**
         * navOptions is compared with its own equals, and two nulls count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateToComposeRouteDirection) return false

            if (composeRoute != other.composeRoute) return false
            if (navOptions != other.navOptions) return false
            if (toCloseCurrentRoute != other.toCloseCurrentRoute) return false

            return true
        }

        override fun hashCode(): Int {
            var result = composeRoute.hashCode()
            result = 31 * result + (navOptions?.hashCode() ?: 0)
            result = 31 * result + toCloseCurrentRoute.hashCode()
            return result
        }

        /**
         * Prints toCloseCurrentRoute under the label isToCloseCurrentRoute.
         */
        override fun toString(): String {
            return "NavigateToComposeRouteDirection(" +
                "composeRoute=${composeRoute}, " +
                "navOptions=${navOptions}, " +
                "isToCloseCurrentRoute=${toCloseCurrentRoute}" +
                ")"
        }
    }

    /**
     * Pop to compose route.
     */
    class PopToComposeRouteDirection(
        val popToDestination: NavRoute,
    ) : NavDirection() {
        /**
         * inclusive is not compared, but it is false in every instance, so hashCode still agrees
         * with equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PopToComposeRouteDirection) return false
            if (popToDestination != other.popToDestination) return false
            return true
        }

        override fun hashCode(): Int {
            var result = popToDestination.hashCode()
            result = 31 * result + inclusive.hashCode()
            return result
        }

        override fun toString(): String {
            return "PopToComposeRouteDirection(" +
                "popToDestination=${popToDestination}, " +
                "inclusive=$inclusive" +
                ")"
        }

        /**
         * Fixed at false for every instance; no constructor parameter sets it.
         */
        val inclusive = false
    }

    /**
     * Share content.
     */
    class NavigateToShareDirection(
        val subject: String?,
        val text: String?,
        val emailText: String?,
    ) : NavDirection() {
        /**
         * Also compares contentType, which is the same constant in every instance.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateToShareDirection) return false
            if (subject != other.subject) return false
            if (text != other.text) return false
            if (emailText != other.emailText) return false
            if (contentType != other.contentType) return false
            return true
        }

        override fun hashCode(): Int {
            // subject is nullable, and Kotlin's hashCode on a null receiver returns 0. No null
            // check is needed here, giving the same effect as the explicit ?: 0 on the next lines.
            var result = subject.hashCode()
            result = 31 * result + (text?.hashCode() ?: 0)
            result = 31 * result + (emailText?.hashCode() ?: 0)
            result = 31 * result + contentType.hashCode()
            return result
        }

        override fun toString(): String {
            return "NavigateToShareDirection(" +
                "subject=${subject}, " +
                "text=${text}, " +
                "emailText=${emailText}, " +
                "contentType=${contentType}" +
                ")"
        }

        /**
         * Every share uses this plain-text MIME type.
         */
        val contentType: String = "text/plain"
    }

    /**
     * Navigate to a fragment.
     */
    class NavigateToFragmentDirection(
        val navDirections: NavDirections,
        val hasDefaultAnimation: Boolean = false,
    ) : NavDirection() {
        /**
         * popToDestination is -1 in every instance, so equality turns on navDirections and
         * hasDefaultAnimation.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateToFragmentDirection) return false
            if (navDirections != other.navDirections) return false
            if (popToDestination != other.popToDestination) return false
            if (hasDefaultAnimation != other.hasDefaultAnimation) return false
            return true
        }

        override fun hashCode(): Int {
            // navOptions is always null and adds 0
            var result = navDirections.hashCode() * 31
            // popToDestination is an Int and is added as its own value, here always -1.
            result = 31 * result + popToDestination
            result = 31 * result + isToCloseActivity.hashCode()
            result = 31 * result + hasDefaultAnimation.hashCode()
            return result
        }

        /**
         * Prints navOptions as null because this type has no such property.
         */
        override fun toString(): String {
            return "NavigateToFragmentDirection(" +
                "navDirections=$navDirections, " +
                "navOptions=${null}, " +
                "popToDestination=$popToDestination, " +
                "isToCloseActivity=$isToCloseActivity, " +
                "hasDefaultAnimation=$hasDefaultAnimation" +
                ")"
        }

        /**
         * Fixed at -1 for every instance; no constructor parameter sets it.
         */
        val popToDestination = -1

        /**
         * Fixed at false. It is hashed and printed but not compared in equals.
         */
        val isToCloseActivity = false
    }

    /**
     * Navigate to an activity for result.
     */
    class NavigateToActivityForResultDirection(
        val hostResource: Int,
        val paths: List<Any> = emptyList(),
        val arguments: List<Pair<String, Any>> = emptyList(),
        val animationType: PageTransition? = null,
    ) : NavDirection() {
        /**
         * schemeResource is the same in every instance, so equality turns on hostResource, paths,
         * arguments and animationType. The bundle is not compared.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateToActivityForResultDirection) return false
            if (schemeResource != other.schemeResource) return false
            if (hostResource != other.hostResource) return false
            if (paths != other.paths) return false
            if (arguments != other.arguments) return false
            if (animationType != other.animationType) return false
            return true
        }

        override fun hashCode(): Int {
            // schemeResource is an Int resource id, so its hashCode is the id itself.
            var result = schemeResource.hashCode()
            result = 31 * result + hostResource
            result = 31 * result + paths.hashCode()
            result = 31 * result + arguments.hashCode()
            result = 31 * result + (animationType?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "NavigateToActivityForResultDirection(" +
                "deeplinkScheme=$schemeResource, " +
                "deeplinkHost=$hostResource, " +
                "paths=$paths, " +
                "arguments=$arguments, " +
                "animationType=$animationType" +
                ")"
        }

        /**
         * The same resource id for every instance; callers choose only the host.
         */
        val schemeResource = R.string.app_gallery_scheme

        /**
         * Computed once at construction from arguments and never recomputed, so it reflects the
         * list as it was at that time.
         */
        internal val bundle: Bundle = arguments.toBundle()
    }

    /**
     * Pop to fragment destination.
     */
    class PopToDirection(
        val popToDestination: Int = -1,
        val inclusive: Boolean = false,
    ) : NavDirection() {
        /**
         * Also compares the two fixed properties. Since they are equal in every instance, equality
         * depends on popToDestination and inclusive.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PopToDirection) return false
            if (popToDestination != other.popToDestination) return false
            if (popToRouteDestination != other.popToRouteDestination) return false
            if (inclusive != other.inclusive) return false
            if (saveState != other.saveState) return false
            return true
        }

        override fun hashCode(): Int {
            var result = popToDestination.hashCode()
            result = 31 * result + popToRouteDestination.hashCode()
            result = 31 * result + inclusive.hashCode()
            result = 31 * result + saveState.hashCode()
            return result
        }

        override fun toString(): String {
            return "PopToDirection(" +
                "popToDestination=$popToDestination, " +
                "popToRouteDestination=$popToRouteDestination, " +
                "inclusive=$inclusive, " +
                "saveState=$saveState" +
                ")"
        }

        /**
         * Fixed for every instance; no constructor parameter sets popToRouteDestination or
         * saveState.
         */
        val popToRouteDestination = ""

        val saveState = true
    }

    /**
     * Navigate to a nav deep link.
     */
    class NavigateToNavDeepLink(
        val navDeeplinkScheme: Int = -1,
        val parameters: List<Pair<String, Any>> = emptyList(),
    ) : NavDirection() {
        /**
         * Four of the compared fields are constants, so equality depends on navDeeplinkScheme and
         * parameters.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateToNavDeepLink) return false
            if (navDeeplinkScheme != other.navDeeplinkScheme) return false
            if (parameters != other.parameters) return false
            if (popToDestination != other.popToDestination) return false
            if (inclusive != other.inclusive) return false
            if (animationType != other.animationType) return false
            if (isToPopToStartDestination != other.isToPopToStartDestination) return false
            return true
        }

        override fun hashCode(): Int {
            var result = navDeeplinkScheme.hashCode()
            result = 31 * result + parameters.hashCode()
            // popToDestination is added as its raw Int value, always -1 here.
            result = 31 * result + popToDestination
            result = 31 * result + inclusive.hashCode()
            result = 31 * result + (animationType?.hashCode() ?: 0)
            result = 31 * result + isToPopToStartDestination.hashCode()
            return result
        }

        override fun toString(): String {
            return "NavigateToNavDeepLink(" +
                "navDeeplinkScheme=$navDeeplinkScheme, " +
                "parameters=$parameters, " +
                "popToDestination=$popToDestination, " +
                "inclusive=$inclusive, " +
                "animationType=$animationType, " +
                "isToPopToStartDestination=$isToPopToStartDestination" +
                ")"
        }

        /**
         * These four properties have the same value in every instance and are not constructor
         * parameters.
         */
        val popToDestination = -1

        val inclusive = false

        /**
         * This animationType is a nullable Int, unlike the PageTransition used by the activity
         * directions.
         */
        val animationType: Int? = null

        val isToPopToStartDestination = false
    }

    /**
     * Navigate to route.
     */
    class NavigateToRouteDirection(
        val route: String,
        val navOptions: NavOptions? = null,
        val toCloseCurrentRoute: Boolean = false,
    ) : NavDirection() {
        /**
         * Follows the same rules as the compose-route direction, but is keyed by a route string.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateToRouteDirection) return false
            if (route != other.route) return false
            if (navOptions != other.navOptions) return false
            if (toCloseCurrentRoute != other.toCloseCurrentRoute) return false
            return true
        }

        /**
         * A Boolean false hashes to 1237. With navOptions null and toCloseCurrentRoute false, the
         * result is 961 * route.hashCode() + 1237, wrapping on Int overflow.
         */
        override fun hashCode(): Int {
            var result = route.hashCode()
            result = 31 * result + (navOptions?.hashCode() ?: 0)
            result = 31 * result + toCloseCurrentRoute.hashCode()
            return result
        }

        override fun toString(): String {
            return "NavigateToRouteDirection(" +
                "route=$route, " +
                "navOptions=$navOptions, " +
                "isToCloseCurrentRoute=$toCloseCurrentRoute" +
                ")"
        }
    }

    /**
     * Navigate to tab.
     */
    data class NavigateToTabDirection(
        val tabId: String,
    ) : NavDirection()
}
