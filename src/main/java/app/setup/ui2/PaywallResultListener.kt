/*
 * Turns paywall purchase and restore results into two plain callbacks: a completed purchase or
 * restore calls onSuccess, and a purchase or restore error calls onFailure.
 */
package app.setup.ui2

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.ui.revenuecatui.PaywallListener

class PaywallResultListener(
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit
) : PaywallListener {

    override fun onPurchaseCompleted(
        customerInfo: CustomerInfo,
        storeTransaction: StoreTransaction
    ) {
        onSuccess()
    }

    override fun onPurchaseError(error: PurchasesError) {
        // The interface's default handling runs before failure is reported, here and in the two
        // restore callbacks.
        super.onPurchaseError(error)
        onFailure()
    }

    override fun onRestoreCompleted(customerInfo: CustomerInfo) {
        super.onRestoreCompleted(customerInfo)
        onSuccess()
    }

    override fun onRestoreError(error: PurchasesError) {
        super.onRestoreError(error)
        onFailure()
    }
}
