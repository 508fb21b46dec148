/*
 * Collects shared helpers: a Compose entry point that wires a navigation host, precondition checks
 * that throw standard exceptions with formatted messages, lazily created singleton instances,
 * mappers from asset types to RemoteAsset, and a host lookup. The index checks route their
 * messages through formatIndexMessage, so a negative size surfaces as IllegalArgumentException
 * rather than IndexOutOfBoundsException. The four getters each store their instance in a static
 * field of another class and create it at most once under that class's lock. No state is shared
 * between the groups apart from those static fields.
 */
package app.camera

import E2.g_2
import HI.v_2
import android.os.Handler
import android.os.Looper
import androidx.camera.core.impl.utils.executor.a_2
import androidx.camera.core.impl.utils.executor.b_2
import androidx.camera.core.impl.utils.executor.c_2
import androidx.camera.core.impl.utils.executor.d_2
import androidx.camera.core.impl.utils.executor.e_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.exercise2.Asset
import app.asset.AudioAsset
import app.asset.AudioContentAsset
import app.asset.ContentAsset
import app.asset.ImageContentAsset
import app.asset.RemoteAsset
import app.exercise2.RiveAsset
import app.asset.VideoAsset
import app.asset.VideoContentAsset
import app.booking.slot.DateUtils2 as DateUtils
import app.contextmenu.MultiPurposeLambda
import app.navhost.MainNavHost
import app.navigation18.ActivityNavigationObserver
import app.sections.AchievedWeeklyGoal
import app.snackbar.SnackbarAdapter
import com.talratix.guarda.common.asset.AssetType
import com.talratix.guarda.dashboard.home.logic.sections.toCalendar
import i5.J_2
import livekit.org.webrtc.audio.f_2
import zM.j_2
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Date

public object CommonHelpers : f_2, j_2 {
    @Composable
    fun AppNavHost(
        navController: J_2,
        activityNavigationObserver: ActivityNavigationObserver?,
    ) {
        val context = LocalContext.current
        val snackbarAdapter = SnackbarAdapter()
        // remember is keyed on context and the observer, so the handler is rebuilt only when one
        // of them changes, while snackbarAdapter is constructed again on every recomposition.
        val actionHandler =
            remember(context, activityNavigationObserver) {
                MultiPurposeLambda(6, context, activityNavigationObserver)
            }
        MainNavHost(
            navController = navController,
            snackbarAdapter = snackbarAdapter,
            actionHandler = actionHandler,
        )
    }

    /**
     * Returns a message instead of throwing, except for a negative size; the index is tested
     * first, so index -1 with size -2 still yields the "must not be negative" text. Index 5 with
     * size 3 takes the else branch.
     */
    fun formatIndexMessage(
        index: Int,
        size: Int,
        desc: String?,
    ): String =
        when {
            index < 0 -> g_2.l("%s (%s) must not be negative", desc, index)
            size < 0 -> throw IllegalArgumentException("negative size: $size")
            else -> g_2.l("%s (%s) must not be greater than size (%s)", desc, index, size)
        }

    const val defaultMode: Int = 0

    fun checkArgument(
        value: Long,
        message: String?,
        isGreaterThanZero: Boolean,
    ) {
        // Only the flag decides whether this throws; value is used solely as a format argument for
        // message.
        if (!isGreaterThanZero) {
            throw IllegalArgumentException(g_2.l(message, value))
        }
    }

    const val initialFlags: Int = 0

    @JvmField
    var workerThread: Thread? = null

    const val defaultSize: Int = 0

    const val defaultLimit: Int = 0

    /**
     * Overloads differ only in exception type and message: checkArgument throws
     * IllegalArgumentException, checkNotNull throws NullPointerException, checkState throws
     * IllegalStateException.
     */
    fun checkArgument(expression: Boolean) {
        if (!expression) {
            throw IllegalArgumentException()
        }
    }

    fun checkArgument(
        expression: Boolean,
        errorMessage: String?,
    ) {
        if (!expression) {
            throw IllegalArgumentException(errorMessage)
        }
    }

    fun verifyContentLength(
        contentLength: Long?,
        bytesRead: Long,
        method: v_2,
    ) {
        // A null or negative declared length means there is nothing to compare, so the check is
        // skipped.
        if (contentLength == null || contentLength < 0) {
            return
        }
        if (method == v_2.d) {
            return
        }
        // Exact equality is required, so reading 90 of a declared 100 bytes, or 110, both throw.
        if (contentLength != bytesRead) {
            throw IllegalStateException(
                "Content-Length mismatch: expected $contentLength bytes, but received $bytesRead bytes",
            )
        }
    }

    fun checkElementIndex(
        index: Int,
        size: Int,
    ) {
        // Unlike checkPositionIndex, index == size is rejected here: with size 3, index 3 throws
        // while index 2 passes.
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException(
                when {
                    index < 0 -> {
                        g_2.l("%s (%s) must not be negative", "index", index)
                    }
                    // Reached when size is negative and index is non-negative, since index >= size
                    // then holds; the inner throw replaces the IndexOutOfBoundsException.
                    size < 0 -> {
                        throw IllegalArgumentException("negative size: $size")
                    }
                    else -> {
                        g_2.l("%s (%s) must be less than size (%s)", "index", index, size)
                    }
                },
            )
        }
    }

    fun checkNotNull(
        reference: Any?,
        errorMessage: String?,
    ) {
        if (reference == null) {
            throw NullPointerException(errorMessage)
        }
    }

    fun checkPositionIndex(
        index: Int,
        size: Int,
    ) {
        // Allows index == size, which marks the position just past the last element.
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException(formatIndexMessage(index, size, "index"))
        }
    }

    fun checkPositionIndexes(
        start: Int,
        end: Int,
        size: Int,
    ) {
        if (start < 0 || end < start || end > size) {
            throw IndexOutOfBoundsException(
                if (start !in 0..size) {
                    formatIndexMessage(start, size, "start index")
                } else if (end !in 0..size) {
                    formatIndexMessage(end, size, "end index")
                } else {
                    g_2.l(
                        "end index (%s) must not be less than start index (%s)",
                        end,
                        start,
                    )
                },
            )
        }
    }

    fun checkState(
        expression: Boolean,
        errorMessage: String?,
    ) {
        if (!expression) {
            throw IllegalStateException(errorMessage)
        }
    }

    // Lazily creates the shared instance with double-checked locking.
    fun getSerialExecutor(): a_2 {
        if (a_2.a != null) return a_2.a
        synchronized(a_2::class.java) {
            // Second null check inside the lock stops two threads that both passed the first check
            // from each creating an instance.
            if (a_2.a == null) {
                a_2.a = a_2()
            }
        }
        return a_2.a
    }

    fun getCpuExecutor(): c_2 {
        if (c_2.d != null) return c_2.d
        synchronized(c_2::class.java) {
            if (c_2.d == null) {
                c_2.d = c_2()
            }
        }
        return c_2.d
    }

    fun getDiskExecutor(): d_2 {
        if (d_2.d != null) return d_2.d
        synchronized(d_2::class.java) {
            if (d_2.d == null) {
                d_2.d = d_2()
            }
        }
        return d_2.d
    }

    /**
     * Always throws; callers use it to report a saved-state key whose value could not be read.
     */
    fun throwMissingSavedState(key: String) {
        throw IllegalArgumentException(
            "No valid saved state was found for the key '$key'. " +
                "It may be missing, null, or not of the expected type. " +
                "This can occur if the value was saved with a different type " +
                "or if the saved state was modified unexpectedly.",
        )
    }

    fun getMainThreadExecutor(): b_2 {
        // The instance is cached in e_2.a but built as b_2 over a Handler bound to the main
        // Looper.
        if (e_2.a != null) return e_2.a
        synchronized(e_2::class.java) {
            if (e_2.a == null) {
                e_2.a = b_2(Handler(Looper.getMainLooper()))
            }
        }
        return e_2.a
    }

    /**
     * Audio, video and Rive assets map to their AssetType value, and any other subtype gets an
     * empty type string; id, url and md5 are carried over.
     */
    fun Asset.toMediaAsset() =
        RemoteAsset(
            id = id,
            type =
                when (this) {
                    is AudioAsset -> AssetType.AUDIO.value
                    is VideoAsset -> AssetType.VIDEO.value
                    is RiveAsset -> AssetType.RIVE.value
                    else -> ""
                },
            url = url,
            md5 = md5,
        )

    /**
     * md5 is always null in this mapping, unlike toMediaAsset, which copies the asset's md5.
     */
    fun ContentAsset.toImageAsset() =
        RemoteAsset(
            id = id,
            type =
                when (this) {
                    is ImageContentAsset -> AssetType.IMAGE.value
                    is VideoContentAsset -> AssetType.VIDEO.value
                    is AudioContentAsset -> AssetType.AUDIO.value
                    else -> ""
                },
            url = url,
            md5 = null,
        )

    /**
     * A NullPointerException from InetAddress.getAllByName is rethrown as UnknownHostException
     * with the original as its cause, so callers handle a single lookup-failure type.
     */
    override fun lookup(hostname: String): List<InetAddress> =
        try {
            InetAddress.getAllByName(hostname).toList()
        } catch (e: NullPointerException) {
            throw UnknownHostException("Broken system behaviour for dns lookup of $hostname").apply { initCause(e) }
        }
}
