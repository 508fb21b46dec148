/*
 * Holds the RevenueCat setup and queries, but only for the Dawn flavor. Other flavors report no
 * subscription and never touch the SDK. configureRevenueCat must run before
 * Purchases.sharedInstance is used. Both checkMemberSubscription and the live-state transform call
 * it first. productId is filled by the customer-info listener and read when building the
 * management URI.
 */
package app.subscription.logic

import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import app.R
import app.preferences2.DawnPreferences
import app.preferences2.MemberPreferences
import app.qa.storage.QaPreferences
import app.share.FlavorInfo
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith

class SubscriptionManager(
    private val context: Context,
    private val flavorUtils: FlavorInfo,
    private val dawnPreferences: DawnPreferences,
    private val appSharedPreferences: MemberPreferences,
    private val qaLocalStorage: QaPreferences,
) {

    /**
     * Written by the customer-info listener and null until an update with an active entitlement
     * arrives.
     */
    var productId: String? = null

    suspend fun checkMemberSubscription(
        callback: (isMemberSubscriptionActive: Boolean) -> Unit,
        onSubscriptionCheckFailed: () -> Unit
    ) {
        if (!flavorUtils.isDawn()) {
                callback.invoke(false)
        } else {
            configureRevenueCat()

            // The result arrives only through the callbacks, after this call returns. The error
            // details are not passed on.
            Purchases.sharedInstance.getCustomerInfoWith(
                onError = { subscriptionError ->
                    onSubscriptionCheckFailed.invoke()
                },
                onSuccess = { customerInfo ->
                    val isActive = customerInfo.entitlements.active.any {
                        it.value.isActive
                    }
                    callback.invoke(isActive)
                }
            )
        }
    }

    suspend fun configureRevenueCat() {
        if (!flavorUtils.isDawn()) return

        // Configuration happens once per process, so later calls with a changed stored key have no
        // effect.
        if (Purchases.isConfigured) return

        val lastUsedApiKey = dawnPreferences.revenueCatKey.get()

        val configuration = PurchasesConfiguration
            .Builder(context, lastUsedApiKey)
            .appUserID(appSharedPreferences.eligibleForPrograms)
            .build()

        Purchases.configure(configuration)

        // The "region" attribute is filled from the email preference and only when that value is
        // not blank. An empty map skips the setAttributes call.
        val attributes = buildMap<String, String> {
            appSharedPreferences.email.takeIf { it.isNotBlank() }?.let {
                put("region", it)
            }
        }

        if (attributes.isNotEmpty()) {
            Purchases.sharedInstance.setAttributes(
                attributes
            )
        }
    }

    fun getManageSubscriptionUri(): Uri {
        // With a known productId, the URI resource is formatted with that id and the package name.
        // Otherwise the generic Google Play management URI is used.
        return productId?.let { productId ->
            context.getString(
                R.string.app_management_subcription_uri,
                productId,
                context.packageName
            ).toUri()
        } ?: context.getString(R.string.app_management_subcription_uri_google_play).toUri()
    }
}
