/*
 * Static helpers for media screens, plus a RealtimeClock backed by Android's boot clock. The
 * helpers cover re-pinning a Compose item when its parent pinnable container changes, turning
 * float pairs packed into Longs into a BoundingRect, and copying a Ktor ByteReadChannel to an
 * OutputStream up to a byte limit. Others compare samples against a threshold, pick a container
 * MIME type from muxed tracks, scale screen height, and map a delivery status response to its
 * domain model. The helpers share no state and may be called in any order; all of them are reached
 * through the companion object as JVM statics.
 */
package app.util.common

import android.os.SystemClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.platform.LocalConfiguration
import clock.RealtimeClock
import kit.delivery2.Address
import kit.delivery2.BelreVelStatus
import kit.delivery2.BelreVelStatusResponse
import kit.delivery2.StatusTimeline
import geometry.BoundingRect
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.InternalAPI
import io.ktor.utils.io.core.remaining
import kotlinx.io.InternalIoApi
import kotlinx.io.readTo
import media.MimeTypeChecks
import metrics.Sample
import pinning.PinnableItem
import pinning.PinnedItemList
import tracks.MuxedTrack
import java.io.OutputStream

class MediaScreenHelpers : RealtimeClock {

    /**
     * Milliseconds since boot, counting deep sleep; the value keeps rising when the wall-clock
     * time is changed.
     */
    override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

    companion object {

        // Keeps one pinnable item per key and list, and re-pins it in the parent container when that changes.
        @Composable
        @JvmStatic
        fun PinnableItemHost(
            key: Any?,
            index: Int,
            pinnedItemList: PinnedItemList,
            content: @Composable () -> Unit
        ) {
            // The item is rebuilt only when key or pinnedItemList changes, but index is rewritten
            // on every recomposition because the item can move while keeping its identity.
            val pinnableItem = remember(key, pinnedItemList) { PinnableItem(key, pinnedItemList) }
            pinnableItem.index = index
            val parentContainer = LocalPinnableContainer.current
            // Reads in this block are not recorded, so this composable is not subscribed to
            // parentContainerState even though it reads and writes that state here.
            Snapshot.withoutReadObservation {
                if (parentContainer !== pinnableItem.parentContainerState.value) {
                    pinnableItem.parentContainerState.value = parentContainer
                    // A parent pin is held only while the item itself has pins, so only then is
                    // the old handle released and a new one taken in the new container. A null
                    // container leaves parentHandle null.
                    if (pinnableItem.pinsCount > 0) {
                        pinnableItem.parentHandle?.release()
                        pinnableItem.parentHandle = parentContainer?.pin()
                    }
                }
            }
            // Keyed on the item, so onDisposed runs when the item is replaced or the host leaves
            // composition.
            DisposableEffect(pinnableItem) {
                onDispose { pinnableItem.onDisposed() }
            }
            // Children see this item as their pinnable container, so any pin they take passes
            // through it.
            CompositionLocalProvider(LocalPinnableContainer provides pinnableItem, content = content)
        }

        // The center is packed as two float bit patterns: x in the high 32 bits, y in the low 32 bits.
        @JvmStatic
        fun rectAround(radius: Float, packedCenter: Long): BoundingRect {
            // The mask keeps the low 32 bits, and toInt on the shifted value keeps the high 32
            // bits. For example, a center of x 10f and y 20f with radius 5 gives the rect (5, 15,
            // 15, 25).
            val y = (packedCenter and 0xffffffffL).toInt()
            val x = (packedCenter shr 32).toInt()
            return BoundingRect(
                Float.fromBits(x) - radius,
                Float.fromBits(y) - radius,
                Float.fromBits(x) + radius,
                Float.fromBits(y) + radius
            )
        }

        // Offset and size are packed as two float bit patterns: x/width high, y/height low.
        @JvmStatic
        fun rectFrom(packedOffset: Long, packedSize: Long): BoundingRect {
            // Right and bottom are offset plus size, so an offset of (2, 3) with a size of (10, 4)
            // gives (2, 3, 12, 7).
            val left = Float.fromBits((packedOffset shr 32).toInt())
            val top = Float.fromBits((packedOffset and 0xffffffffL).toInt())
            val right = Float.fromBits((packedSize shr 32).toInt()) + left
            val bottom = Float.fromBits((packedSize and 0xffffffffL).toInt()) + top
            return BoundingRect(left, top, right, bottom)
        }

        // Copies until the channel is closed or limit bytes are written and returns the number of bytes written.
        @OptIn(InternalAPI::class, InternalIoApi::class)
        @JvmStatic
        suspend fun ByteReadChannel.copyToStream(out: OutputStream, limit: Long): Long {
            // A negative limit throws IllegalArgumentException, and a limit of 0 returns 0 without
            // reading.
            require(limit >= 0L) { "Limit shouldn't be negative: $limit" }
            var copied = 0L
            while (!isClosedForRead && copied < limit) {
                // The copy suspends only when the buffer is empty. Each pass writes the smaller of
                // the buffered bytes and the remaining allowance: with 8192 bytes buffered, a
                // limit of 100 and 40 already copied, it writes 60.
                if (readBuffer.exhausted()) {
                    awaitContent()
                }
                val count = minOf(readBuffer.remaining, limit - copied)
                readBuffer.buffer.readTo(out, count)
                copied += count
            }
            return copied
        }

        // A null threshold throws NullPointerException. The test is strict and done in Float
        // precision, so a difference equal to the threshold gives false.
        @JvmStatic
        fun Sample.differenceGreaterThan(other: Sample, threshold: Double?): Boolean =
            value.toFloat() - other.value.toFloat() > threshold!!.toFloat()

        // This is the strict mirror of differenceGreaterThan with the same null rule, so both
        // return false when the difference equals the threshold.
        @JvmStatic
        fun Sample.differenceLessThan(other: Sample, threshold: Double?): Boolean =
            value.toFloat() - other.value.toFloat() < threshold!!.toFloat()

        // Video wins over everything; otherwise audio, then a supported image type.
        @JvmStatic
        fun containerMimeType(tracks: ArrayList<MuxedTrack>): String {
            // A video track returns at once, even after audio has been seen. A HEIC track is
            // reported as image/heif and AVIF as itself; other image types leave imageMimeType
            // unchanged, and a later match overwrites an earlier one. For example, [audio,
            // image/heic] gives audio/mp4, and [image/heic] alone gives image/heif.
            var hasAudio = false
            var imageMimeType: String? = null
            for (track in tracks) {
                val sampleMimeType = track.info.format.sampleMimeType
                if (MimeTypeChecks.isVideo(sampleMimeType)) {
                    return "video/mp4"
                }
                if (MimeTypeChecks.isAudio(sampleMimeType)) {
                    hasAudio = true
                    continue
                }
                if (MimeTypeChecks.isImage(sampleMimeType)) {
                    if (sampleMimeType == "image/heic") {
                        imageMimeType = "image/heif"
                        continue
                    }
                    if (sampleMimeType == "image/avif") {
                        imageMimeType = "image/avif"
                    }
                }
            }
            if (hasAudio) {
                return "audio/mp4"
            }
            if (imageMimeType != null) {
                return imageMimeType
            }
            // This fallback is returned when no track is video or audio and none is HEIC or AVIF,
            // which includes an empty list.
            return "application/mp4"
        }

        // The result is in dp, so a 800 dp screen with a fraction of 0.25 gives 200. Reading
        // LocalConfiguration makes callers recompose when the configuration changes.
        @Composable
        @JvmStatic
        fun fractionOfScreenHeight(fraction: Float): Float =
            LocalConfiguration.current.screenHeightDp * fraction

        // A null shippingAddress maps to a null address, and a null statusTimeline stays null
        // rather than becoming an empty list.
        @JvmStatic
        fun BelreVelStatusResponse.toBelreVelStatus(): BelreVelStatus {
            val addressResponse = shippingAddress
            val address = if (addressResponse != null) {
                Address(
                    addressResponse.street,
                    addressResponse.complement,
                    addressResponse.city,
                    addressResponse.state,
                    addressResponse.postalCode,
                    addressResponse.country
                )
            } else {
                null
            }
            // The arguments are positional, so their order must match the parameter order of the
            // BelreVelStatus constructor.
            return BelreVelStatus(
                id,
                currentStep,
                status,
                trackingNumber,
                trackingUrl,
                carrier,
                address,
                orderId,
                updatedAt,
                estimatedDeliveryDate,
                shippedAt,
                deliveredAt,
                createdAt,
                isReturn,
                returnTrackingNumber,
                kitType,
                statusTimeline?.map { StatusTimeline(it.status, it.date) }
            )
        }
    }
}
