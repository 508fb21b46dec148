/*
 * Serves three unrelated callbacks from one stored object, casting it to the type each callback
 * needs. For popup placement it calls the stored function for an offset, shifts the anchor's
 * top-left corner by it and clamps each axis with IntOffsetUtils. For an activity result it treats
 * the object as the proxy billing activity, builds a response bundle, sends it on and finishes the
 * activity. A method works only when the stored object has the type it casts to; otherwise the
 * cast throws ClassCastException.
 */
package billing

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import app.analytics6.AnalyticsTracker
import app.ext.toResult
import app.onboarding.ServiceCodeSource
import academy.series.api.SeriesRequestInvoke
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzie
import motion2.IntOffsetUtils

class ActivityResultHandler(
    val ioDispatcher: Any
) : ActivityResultCallback<ActivityResult>, PopupPositionProvider {

    /**
     * The tracker is stored unchanged, so which methods work depends on the types it implements.
     */
    constructor(analyticsEvents: AnalyticsTracker) : this(analyticsEvents as Any)

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // The offset is fetched on every position request, so it can change between calls.
        val calcPadding = (ioDispatcher as Function0<*>).invoke() as IntOffset
        // With anchor left 100 and padding x 8, the value 108 is passed as the start, along with
        // the direction flag.
        val loc_x = IntOffsetUtils.clampDelta(
            anchorBounds.left + calcPadding.x,
            popupContentSize.width,
            windowSize.width,
            layoutDirection == LayoutDirection.Ltr
        )
        // The vertical axis always passes true and does not depend on layout direction.
        val loc_y = IntOffsetUtils.clampDelta(
            anchorBounds.top + calcPadding.y,
            popupContentSize.height,
            windowSize.height,
            true
        )

        return IntOffset(loc_x, loc_y)
    }

    suspend fun queryApi(code: Int) = run {
        val source = ioDispatcher as ServiceCodeSource
        source.apiCall(block = SeriesRequestInvoke(source, code, null)).toResult()
    }

    override fun onActivityResult(body: ActivityResult) {
        val activity = ioDispatcher as ProxyBillingActivityV2
        val data = body.data
        val resultCode = body.resultCode
        var responseBundle = data?.extras

        // -1 is Activity.RESULT_OK; any other code is reported as an error
        if (resultCode != -1) {
            // On an error result a missing bundle is created so the error keys can be written; on
            // -1 with no extras the bundle stays null and is sent as null.
            if (responseBundle == null) {
                responseBundle = Bundle()
            }
            zzc.zzn("ProxyBillingActivityV2", "External offer flow finished with resultCode: $resultCode")
            responseBundle.putInt("INTERNAL_LOG_ERROR_REASON", zzie.ERROR_IN_ACTIVITY_RESULT.zza())
            responseBundle.putString(
                "INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS",
                "External offer flow finished with error resultCode: $resultCode"
            )
        }

        // The response code is read from the intent data whether or not resultCode signalled an
        // error.
        val responseCode = zzc.zzh(data, "ProxyBillingActivityV2").a

        // Send the result to the receiver provided by the developer
        val receiver = activity.s
        if (receiver != null) {
            receiver.send(responseCode, responseBundle)
        } else {
            zzc.zzn("ProxyBillingActivityV2", "External offer flow result receiver is null")
        }
        // A nonzero code is only logged; the activity still finishes.
        if (responseCode != 0) {
            zzc.zzn("ProxyBillingActivityV2", "External offer flow finished with billing responseCode: $responseCode")
        }

        // Close the proxy activity
        activity.finish()
    }
}
