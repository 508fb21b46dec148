/*
 * Gathers stateless helpers: stream copying and byte prefix checks, a permission and app-op check,
 * Compose wrappers for an animated break screen, the authentication nav host and LiveData
 * observation, plus small conversions and null defaults. The helpers sit in the companion object,
 * so they are called without an instance, and the companion keeps no fields. readStreamToBytes
 * hands its read loop to copyStream, and the two eligibility checks build on the readiness
 * extensions declared after them. The class itself implements SampleInput as an input that is
 * always ready, skips nothing and delivers no samples.
 */
package app.onboarding.ui

import android.app.AppOpsManager
import android.content.Context
import android.os.Binder
import android.os.Build
import android.system.ErrnoException
import android.system.Os
import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.y_2
import androidx.lifecycle.t_2
import app.lifecycle.PermissionStatus
import app.lifecycle.PermissionsState
import app.login.routes.AuthNavGraph
import app.login.routes.RouteSerializerThree
import app.navigation18.ActivityNavigationObserver
import app.resolve.ResolvedTypeParameter
import compat.PackageNames
import decoding.DecodeBuffer
import format.FormatSlot
import kotlin.reflect.jvm.internal.impl.types.TypeUsage
import lifecycleui.LifecycleLocals
import nav.NavigationController
import navigation.AnimatedNavHostDefaults
import observe.LiveDataObserverEffect
import options.StringOptions
import playback.SampleInput
import typeattr.TypeOptions
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.FileDescriptor
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable

class AppUtils : SampleInput {
    companion object {
        /**
         * Reads until end of stream and returns every byte; available() is only an estimate, so it
         * serves as a starting capacity of at least 8192 and the output still grows as needed. The
         * stream is left open for the caller to close.
         */
        fun readStreamToBytes(inputStream: InputStream): ByteArray {
            val byteArrayOutputStream =
                ByteArrayOutputStream(Math.max(8192, inputStream.available()))
            copyStream(inputStream, byteArrayOutputStream, 8192)
            return byteArrayOutputStream.toByteArray()
        }

        /**
         * Compares only the first prefix.size bytes. A null prefix or one longer than data gives
         * false, and an empty prefix gives true. For example, data [1, 2, 3] with prefix [1, 2]
         * gives true, and with prefix [2] gives false.
         */
        fun startsWith(data: ByteArray, prefix: ByteArray?): Boolean = when {
            prefix == null || data.size < prefix.size -> false
            else                   -> prefix.indices.all { data[it] == prefix[it] }
        }

        fun createOptions(
            usage: TypeUsage,
            isRaw: Boolean = false,
            isForAnnotation: Boolean = false,
            typeParameter: ResolvedTypeParameter? = null
        ) = TypeOptions(
            usage = usage,
            isForAnnotation = isForAnnotation,
            isRaw = isRaw,
            visitedTypeParameters = if (typeParameter == null) null else setOf(typeParameter)
        )

        @Composable
        fun showAnimatedContent(
            isVisible: Boolean,
            shouldFullScreen: Boolean = false,
            isSkipDialogVisible: Boolean = false,
            isSkipCtaTryAgainVisible: Boolean = false,
            images: List<Any>?,
            onAdvance: () -> Unit,
            onSkip: () -> Unit = {}
        ) {
            // An offset of { it } is the content's full height, so the screen slides up from just
            // below its final place while fading in over 400 ms, and exits the same way in
            // reverse.
            AnimatedVisibility(
                visible = isVisible,
                enter = slideInVertically(
                    initialOffsetY = { it },
                    animationSpec = tween(400)
                ) + fadeIn(tween(400)),
                exit = slideOutVertically(
                    targetOffsetY = { it },
                    animationSpec = tween(400)
                ) + fadeOut(tween(400)),
            ) {
                // All flags and callbacks are forwarded unchanged; this wrapper adds only the
                // enter and exit animation.
                DawnOrbBreakScreen(
                    images = images,
                    onAdvance = onAdvance,
                    onSkip = onSkip,
                    shouldFullScreen = shouldFullScreen,
                    isSkipDialogVisible = isSkipDialogVisible,
                    isSkipCtaTryAgainVisible = isSkipCtaTryAgainVisible,
                )
            }
        }

        @Composable
        fun showAuthenticationScreen(
            navController: NavigationController,
            navigationObserver: ActivityNavigationObserver?,
            onBackAction: () -> Unit,
            onAuthenticationSuccess: () -> Unit,
            onAuthenticationError: () -> Unit,
        ) {
            // The graph is rebuilt whenever any key changes, including the three lambdas, so a
            // caller that passes new lambda instances on each recomposition gets a new graph each
            // time.
            val authNavGraph = remember(
                navigationObserver,
                navController,
                onBackAction,
                onAuthenticationSuccess,
                onAuthenticationError
            ) {
                AuthNavGraph(
                    rootNavController = navController,
                    navigationObserver = navigationObserver,
                    onBackAction = onBackAction,
                    onAuthenticationSuccess = onAuthenticationSuccess,
                    onAuthenticationFailure = onAuthenticationError,
                )
            }

            AnimatedNavHostDefaults(
                navController = navController,
                graph = authNavGraph,
                startDestination = RouteSerializerThree
            )

        }

        fun createStringOptions(
            first: String? = null,
            last: String? = null,
            password: Boolean = false
        ): StringOptions {
            return StringOptions(first, last, password)
        }

        // Returns 0 when granted, -1 when the permission is denied and -2 when the app op is denied.
        fun checkAppOpPermission(
            context: Context,
            permission: String,
        ): Int {
            val myPid = android.os.Process.myPid()
            val myUid = android.os.Process.myUid()
            var packageName: String? = context.packageName
            // Checks the runtime permission for this process first; an app op is checked only once
            // that passes.
            if (context.checkPermission(permission, myPid, myUid) == -1) {
                return -1
            }
            // Permissions with no matching app op skip straight to the granted result.
            val op = AppOpsManager.permissionToOp(permission)
            if (op != null) {
                if (packageName == null) {
                    val packagesForUid = context.packageManager.getPackagesForUid(myUid)
                    if (packagesForUid == null || packagesForUid.isEmpty()) {
                        return -1
                    }
                    // With no package name on the context, the first package registered for this
                    // uid is used; no packages at all counts as denied.
                    packageName = packagesForUid[0]
                }
                val currentUid = android.os.Process.myUid()
                val currentPackageName = context.packageName
                val mode: Int
                if (currentUid == myUid && currentPackageName == packageName) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        val appOpsManager = context.getSystemService(AppOpsManager::class.java)
                        val callingUid = Binder.getCallingUid()
                        // A missing AppOpsManager falls back to mode 1, which is non-zero and so
                        // ends as -2.
                        var result = appOpsManager?.checkOpNoThrow(op, callingUid, packageName) ?: 1
                        if (result == 0) {
                            // The op is checked for the calling uid first and, only if that
                            // passes, again for this uid under the context's op package name; both
                            // must give 0.
                            val opPackageName = PackageNames.opPackageName(context)
                            result = appOpsManager?.checkOpNoThrow(op, myUid, opPackageName) ?: 1
                        }
                        mode = result
                    } else {
                        mode = context.getSystemService(AppOpsManager::class.java)
                            .noteProxyOpNoThrow(op, packageName)
                    }
                } else {
                    mode = context.getSystemService(AppOpsManager::class.java)
                        .noteProxyOpNoThrow(op, packageName)
                }
                // Any non-zero mode from either path is reported as an app-op denial.
                if (mode != 0) {
                    return -2
                }
            }
            return 0
        }

        fun copyStream(
            inputStream: InputStream,
            out: OutputStream,
            bufferSize: Int,
        ): Long {
            // bufferSize must be greater than zero: with an empty buffer, read returns 0 and the
            // loop never reaches the negative end-of-stream value.
            val buffer = ByteArray(bufferSize)
            var copied: Long = 0
            var n: Int
            // Each pass writes exactly the n bytes just read, so a short read never copies stale
            // buffer contents; neither stream is closed here.
            while ((inputStream.read(buffer).also { n = it }) >= 0) {
                out.write(buffer, 0, n)
                copied += n.toLong()
            }
            // The total is a Long, so counts past Int range are still reported correctly.
            return copied
        }

        fun toStringIfPositive(number: Int?): String {
            // 5 gives "5"; null, 0 and -3 all give empty text.
            if (number != null && number > 0) {
                return number.toString()
            }
            return ""
        }

        fun closeFileDescriptor(fileDescriptor: FileDescriptor) {
            // An ErrnoException is logged and swallowed; any other exception still propagates to
            // the caller.
            try {
                Os.close(fileDescriptor)
            } catch (errnoException: ErrnoException) {
                Log.e("ExifInterfaceUtils", "Error closing fd.", errnoException)
            }
        }

        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (rethrown: RuntimeException) {
                    throw rethrown
                } catch (ignored: Exception) {
                }
            }
        }

        /**
         * An IntArray is widened into a new LongArray, a LongArray is returned as the same
         * instance, and any other type, null included, gives null.
         */
        fun toLongArray(serializable: Serializable?): LongArray? = when (serializable) {
            is IntArray  -> LongArray(serializable.size) { serializable[it].toLong() }
            is LongArray -> serializable
            else         -> null
        }

        @Composable
        fun rememberObservedValue(liveData: y_2): MutableState<Any?> {
            // Read before remember so the state's first value matches the LiveData at the first
            // composition.
            val value = liveData.value
            val lifecycleOwner: t_2 = LifecycleLocals.owner.current

            // Remembered without keys, so the same MutableState survives a change of liveData or
            // owner; only the observer below is rebuilt for those.
            val observedValue = remember {
                mutableStateOf<Any?>(
                    value = if (liveData.isInitialized) liveData.value else value
                )
            }

            val observer = remember(liveData, lifecycleOwner) {
                LiveDataObserverEffect(
                    liveData = liveData,
                    lifecycleOwner = lifecycleOwner,
                    mutableState = observedValue
                )
            }

            // Keyed on the same liveData and owner, so the effect is replaced whenever the
            // observer is.
            DisposableEffect(liveData, lifecycleOwner, observer)

            return observedValue
        }

        fun flagsToString(flags: Int): String {
            val result = ArrayList<String>()

            // Names appear in the fixed order 4, 1, 2 whatever the input: 5 gives
            // "IMAGE_CAPTURE|PREVIEW", and 0 or unknown bits give empty text.
            if ((flags and 4) != 0) result.add("IMAGE_CAPTURE")
            if ((flags and 1) != 0) result.add("PREVIEW")
            if ((flags and 2) != 0) result.add("VIDEO_CAPTURE")

            return result.joinToString("|")
        }

        /**
         * The bit test also works for negatives: -3 has its low bit set, so it is odd.
         */
        fun Int.isEven(): Boolean = (this and 1) == 0

        /**
         * The match is case-sensitive: "video/mp4" gives true and "VIDEO/mp4" gives false.
         */
        fun isVideoMimeType(mimeType: String): Boolean = mimeType.startsWith("video/")

        /**
         * Each of these maps null to zero of its own type and returns any other value unchanged.
         */
        fun unboxInt(value: Int?): Int = value ?: 0
        fun unboxLong(value: Long?): Long = value ?: 0L
        fun unboxFloat(value: Float?): Float = value ?: 0f
        fun unboxDouble(value: Double?): Double = value ?: 0.0

        /**
         * Eligible means ready, that is available and not restricted, and not yet consumed.
         */
        fun isPrimaryEligible(permissionsState: PermissionsState): Boolean =
            permissionsState.isPrimaryReady() && !permissionsState.isConsumed()

        fun isSecondaryEligible(permissionStatus: PermissionStatus): Boolean =
            permissionStatus.isSecondaryReady() && !permissionStatus.isConsumed()

        fun PermissionsState.isPrimaryReady(): Boolean =
            isAvailable() && !isRestricted()

        fun PermissionStatus.isSecondaryReady(): Boolean =
            isAvailable() && !isRestricted()

        fun minutesAndSecond(timeMillis: Long): Pair<Int, Int> {
            val totalSeconds = timeMillis / 60
            val minutes = totalSeconds.toInt()
            val seconds = (timeMillis % 60).toInt()
            return Pair(minutes, seconds)
        }
    }

    /**
     * The input never blocks its consumer, since it always claims to be ready.
     */
    override fun isReady(): Boolean {
        return true
    }

    // Never provides a sample: always reports the end of the stream.
    override fun readData(
        formatHolder: FormatSlot,
        buffer: DecodeBuffer,
        readFlags: Int
    ): Int {
        buffer.flags = 4
        return -4
    }

    /**
     * Nothing can fail here, so there is never an error to raise.
     */
    override fun maybeThrowError() {
    }

    /**
     * Returns 0 for any position, so no data is ever skipped.
     */
    override fun skipData(positionUs: Long): Int {
        return 0
    }

}
