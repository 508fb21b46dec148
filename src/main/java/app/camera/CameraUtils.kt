// Several members below reproduce library code that relies on internal coroutine, Room and Compose unit types.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.camera

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DensityWithConverter
import androidx.compose.ui.unit.LinearFontScaleConverter
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory
import androidx.navigation.NavHostController
import androidx.room.L_2
import androidx.room.RoomDatabase
import androidx.room.l_2
import com.talratix.chipper.ChipperEvent
import com.talratix.chipper.ChipperLog
import com.talratix.chipper.Level
import com.talratix.chipper.Type
import com.talratix.guarda.common.ui.components.dialog.ButtonLayoutType
import com.talratix.guarda.common.ui.components.dialog.ButtonType
import com.talratix.guarda.domain.member.MemberUnitType
import dialogs.ConfirmationDialog
import handlers.CameraViewEventHandler
import icons.IconSet
import java.util.Arrays
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.merge
import logs.EventRecord
import logs.LogRecord
import model.BackgroundImage
import model.ContentModel
import model.SuggestionSection
import navgraph.NavGraphLambda
import navhost.CustomAnimatedNavHost
import overlay.OverlayCanvas
import regions.ClientProject
import regions.RegionSection
import remote.ContentDto
import routes.StartRoute
import sorting.ListComparator
import app.util.constant.l0_2

/**
 * Instances carry only drawOverlay; every other helper lives in the companion object and is called
 * without an instance.
 */
class CameraUtils {

    fun drawOverlay(
        overlayCanvas: OverlayCanvas,
        frameWidth: Float,
        frameHeight: Float
    ) {
        throw NullPointerException()
    }

    companion object {
        // ================================================================================
        // Camera Screen Utilities
        // ================================================================================

        @Composable
        fun showCameraRoute(navController: NavHostController, cameraViewEventHandler: CameraViewEventHandler?) {
            val context = LocalContext.current
            val startDestination = StartRoute()

            // The builder is remembered per context and handler, so recomposing with the same pair
            // hands the nav host the same NavGraphLambda instead of a new builder.
            val factoryProvider2 = remember(context, cameraViewEventHandler) {
                NavGraphLambda(1, context, cameraViewEventHandler)
            }

            CustomAnimatedNavHost(
                navController = navController,
                startDestination = startDestination,
                builder = factoryProvider2
            )
        }

        @Composable
        fun showExitConfirmDialog(
            isVisible: Boolean,
            onGoBack: () -> Unit,
            onConfirm: () -> Unit
        ) {
            // When hidden, no strings are read and no dialog is composed.
            if (!isVisible) return

            // The body is two resource strings joined by a blank line.
            val description = stringResource(2131960107) + "\n\n" + stringResource(2131960108)
            val title = stringResource(2131960109)
            val confirmText = stringResource(2131960106)
            val cancelText = stringResource(2131953353)

            // Dismissing and pressing back both run onGoBack; only the confirm button runs
            // onConfirm.
            ConfirmationDialog(
                title = title,
                text = description,
                confirmText = confirmText,
                dismissText = cancelText,
                buttonType = ButtonType.SECONDARY_BUTTON,
                onConfirm = onConfirm,
                onDismiss = onGoBack,
                onBack = onGoBack,
                buttonLayout = ButtonLayoutType.HORIZONTAL
            )
        }

        /**
         * Density and font scale come from the current resources. When the factory has no
         * converter for this scale (forScale returns null), a linear converter with the same scale
         * is used instead.
         */
        fun createDensity(context: Context): DensityWithConverter {
            val fontScale = context.resources.configuration.fontScale
            return DensityWithConverter(
                context.resources.displayMetrics.density,
                fontScale,
                FontScaleConverterFactory.forScale(fontScale) ?: LinearFontScaleConverter(fontScale)
            )
        }

        /**
         * Structural equality for Bundles: same size and same keys. For each key, the values must
         * be the same object or equal by equals. Nested Bundles are compared recursively and
         * arrays by content.
         */
        fun bundlesEqual(bundle1: Bundle, bundle2: Bundle): Boolean {
            if (bundle1 === bundle2) {
                return true
            }
            // Equal sizes, plus every key of bundle1 being present in bundle2, mean the key sets
            // match, so bundle2 is never iterated on its own.
            if (bundle1.size() != bundle2.size()) {
                return false
            }
            for (key in bundle1.keySet()) {
                val value1 = bundle1.get(key)
                val value2 = bundle2.get(key)
                // get returns null both for a missing key and for a key stored with null, so
                // containsKey tells them apart. Example: {a=null} against {b=1} has equal size but
                // fails here on key a.
                if (value2 == null && !bundle2.containsKey(key)) {
                    return false
                }
                // This fast path skips values that are identical or equal by equals. Arrays, whose
                // equals is identity, fall through to the content checks below.
                if (value1 !== value2 && value1 != value2) {
                    if (value1 != null && value2 != null) {
                        if (value1 is Bundle && value2 is Bundle) {
                            if (!bundlesEqual(value1, value2)) {
                                return false
                            }
                        } else if (value1 is Array<*> && value2 is Array<*>) {
                            // contentDeepEquals also compares nested arrays inside object arrays
                            // by content.
                            if (!value1.contentDeepEquals(value2)) {
                                return false
                            }
                        } else if (value1 is ByteArray && value2 is ByteArray) {
                            if (!Arrays.equals(value1, value2)) {
                                return false
                            }
                        } else if (value1 is ShortArray && value2 is ShortArray) {
                            if (!Arrays.equals(value1, value2)) {
                                return false
                            }
                        } else if (value1 is IntArray && value2 is IntArray) {
                            if (!Arrays.equals(value1, value2)) {
                                return false
                            }
                        } else if (value1 is LongArray && value2 is LongArray) {
                            if (!Arrays.equals(value1, value2)) {
                                return false
                            }
                        } else if (value1 is FloatArray && value2 is FloatArray) {
                            if (!Arrays.equals(value1, value2)) {
                                return false
                            }
                        } else if (value1 is DoubleArray && value2 is DoubleArray) {
                            if (!Arrays.equals(value1, value2)) {
                                return false
                            }
                        } else if (value1 is CharArray && value2 is CharArray) {
                            if (!Arrays.equals(value1, value2)) {
                                return false
                            }
                        } else if (value1 is BooleanArray && value2 is BooleanArray) {
                            if (!Arrays.equals(value1, value2)) {
                                return false
                            }
                        } else {
                            if (value1 != value2) {
                                return false
                            }
                        }
                    } else {
                        // Exactly one side is null here, since two nulls were already caught by
                        // the identity check.
                        return false
                    }
                }
            }
            return true
        }

        /**
         * Only values are mixed in, not keys, in keySet iteration order. Nested Bundles recurse,
         * arrays hash by content and a null value adds 0. Example: a single key holding the Int 5
         * gives 1 * 31 + 5 = 36.
         */
        fun bundleHashCode(bundle: Bundle): Int {
            var result = 1
            val keySet = bundle.keySet()
            for (key in keySet) {
                result = result * 31 + when (val value = bundle.get(key)) {
                    is Bundle -> bundleHashCode(value)
                    is Array<*> -> Arrays.deepHashCode(value)
                    is ByteArray -> Arrays.hashCode(value)
                    is ShortArray -> Arrays.hashCode(value)
                    is IntArray -> Arrays.hashCode(value)
                    is LongArray -> Arrays.hashCode(value)
                    is FloatArray -> Arrays.hashCode(value)
                    is DoubleArray -> Arrays.hashCode(value)
                    is CharArray -> Arrays.hashCode(value)
                    is BooleanArray -> Arrays.hashCode(value)
                    else -> value?.hashCode() ?: 0
                }
            }
            return result
        }

        /**
         * Returns a Continuation<Unit> for a suspend lambda with a receiver. A compiled suspend
         * lambda extends BaseContinuationImpl and builds its own continuation through create.
         * Anything else is wrapped by a YJ helper, with a separate path when the completion's
         * context is EmptyCoroutineContext.
         */
        fun <R, T> (suspend R.() -> T).createCoroutine(
            receiver: R,
            completion: Continuation<T>
        ): Continuation<Unit> {
            if (this is BaseContinuationImpl) {
                return create(receiver, completion)
            }
            val context = completion.context
            if (context === EmptyCoroutineContext) {
                return YJ.b_2(this, receiver, completion)
            }
            return YJ.c_2(completion, context, this, receiver)
        }

        /**
         * Turns a set of Room tables into a conflated flow of invalidations. That flow is handed,
         * with the database, the transaction flag and the callback, to u5.f_2. The tracker's
         * implementation resolves the names into a pair of names and ids, which both invalidation
         * sources use.
         */
        fun observeTables(
            db: RoomDatabase,
            inTransaction: Boolean,
            tableNames: Array<String>,
            callback: Function1<Any?, Any?>
        ): u5.f_2 {
            val invalidationTracker = db.invalidationTracker
            // The names are copied first, so the tracker never receives the caller's array.
            val tables = tableNames.copyOf()
            val implementation = invalidationTracker.c
            val (resolvedTableNames, tableIds) = implementation.g(tables)
            var flow: Flow<Any?> = l0_2(L_2(implementation, tableIds, resolvedTableNames, null))
            // A second source of invalidations exists only when multi-instance invalidation is enabled
            val multiInstanceFlow = invalidationTracker.j?.let {
                l_2(it.h, resolvedTableNames)
            }
            if (multiInstanceFlow != null) {
                flow = merge(flow, multiInstanceFlow)
            }
            // conflate keeps only the latest pending emission while the collector is busy, so a
            // burst of invalidations reaches the callback's wrapper as one.
            return u5.f_2(flow.conflate(), db, inTransaction, callback)
        }

        /**
         * Searches only below the root: each direct child's findViewById checks that child and its
         * subtree. The root's own id is therefore never matched, and a root that is not a
         * ViewGroup yields null. Children are tried in index order, and the first hit wins.
         */
        fun findViewByIdRecursive(id: Int, view: View): View? {
            if (view !is ViewGroup) {
                return null
            }
            val childCount = view.childCount
            for (i in 0 until childCount) {
                val child = view.getChildAt(i)
                val view2 = child.findViewById<View>(id)
                if (view2 != null) {
                    return view2
                }
            }
            return null
        }

        /**
         * This is the marker a suspend call returns to signal that it suspended instead of
         * producing a value.
         */
        fun getCoroutineSuspended(): CoroutineSingletons {
            return CoroutineSingletons.COROUTINE_SUSPENDED
        }

        /**
         * Starts the suspend lambda at once. The completion is wrapped in a YJ continuation chosen
         * by whether its context is EmptyCoroutineContext, and the lambda is then called as a
         * plain two-argument function.
         */
        fun <R, T> (suspend R.() -> T).startCoroutine(
            receiver: R,
            completion: Continuation<T>
        ): Any? {
            val context = completion.context
            val continuation: BaseContinuationImpl = if (context === EmptyCoroutineContext) {
                YJ.d_2(completion)
            } else {
                YJ.e_2(completion, context)
            }
            // The cast holds because a compiled suspend lambda with a receiver also implements
            // Function2, taking the receiver and a continuation. The result is either the lambda's
            // value or COROUTINE_SUSPENDED.
            @Suppress("UNCHECKED_CAST")
            return (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, continuation as Continuation<T>)
        }

        /**
         * For a ContinuationImpl this returns the continuation as wrapped by the context's
         * ContinuationInterceptor, falling back to this if that is null. Any other continuation is
         * returned unchanged.
         */
        fun <T> Continuation<T>.interceptContinuation(): Continuation<T> {
            val kDummy: ContinuationImpl? = this as? ContinuationImpl
            @Suppress("UNCHECKED_CAST")
            return if (kDummy != null) {
                (kDummy.intercepted() as Continuation<T>?) ?: this
            } else {
                this
            }
        }

        /**
         * Returns defaultIconRes whenever mindUnit is false, whatever isExpanded is. Otherwise it
         * returns mindIconRes, swapped for its paired id when expanded. Example: mindUnit true,
         * isExpanded true and a mind icon of 2131232077 give 2131232078; an id outside the three
         * listed comes back as is.
         */
        fun getIconResource(assessmentData: IconSet, mindUnit: Boolean, isExpanded: Boolean): Int {
            var iconRes = assessmentData.mindIconRes
            if (!mindUnit) {
                iconRes = assessmentData.defaultIconRes
            } else if (isExpanded) {
                when (iconRes) {
                    2131232074 -> iconRes = 2131232075
                    2131232077 -> iconRes = 2131232078
                    2131232081 -> iconRes = 2131232082
                }
            }
            return iconRes
        }

        // Data conversion utilities
        fun ContentDto.toDataModel(): ContentModel {
            // The background image and the suggestion section are rebuilt as model types from
            // their DTO fields; every other field is passed straight through.
            return ContentModel(
                text,
                imageList,
                mainImage,
                BackgroundImage(
                    backgroundImage.name,
                    backgroundImage.imageUrl
                ),
                painfulActivities,
                SuggestionSection(
                    suggestionSection.name,
                    suggestionSection.textList,
                    suggestionSection.imageUrl
                )
            )
        }

        // Utility functions for data mapping
        fun List<RegionSection>.mapSections(): ArrayList<Pair<String, ArrayList<ClientProject>>> {
            // Builds one pair per section, in input order: the region description, then the
            // section's clients sorted with ListComparator(1). Each client becomes a ClientProject
            // that also carries the section's region. An empty list gives an empty result.
            val result = ArrayList<Pair<String, ArrayList<ClientProject>>>(size)
            for (section in this) {
                val name = section.regionDescription
                val clients = section.clients.sortedWith(ListComparator(1))
                val clientProjects = ArrayList<ClientProject>(clients.size)
                for (client in clients) {
                    clientProjects.add(ClientProject(client.name, section.region, client.url, client.clientId))
                }
                result.add(Pair(name, clientProjects))
            }
            return result
        }

        fun List<ChipperLog>.mapChipperLogs(): ArrayList<LogRecord> {
            // Each ChipperLog becomes one LogRecord, in the same order. The fields are read into
            // locals and passed positionally, so the argument order must follow LogRecord's
            // constructor, not the order they are read in.
            val logList = ArrayList<LogRecord>(size)
            for (log in this) {
                val level: Level = log.level
                val device = log.device
                val location = log.location
                val timestamp = log.timestamp
                val function = log.function
                val bundleName = log.bundleName
                val className = log.className
                val tag = log.tag
                val source: Type = log.source
                val customData: Map<String, String> = log.customData
                val threadName = log.threadName
                val eventType = log.eventType
                logList.add(
                    LogRecord(
                        tag, level, timestamp, className, bundleName, function,
                        source, threadName, eventType, location, device, customData
                    )
                )
            }
            return logList
        }

        fun List<ChipperEvent>.mapChipperEntries(): ArrayList<EventRecord> {
            // Each ChipperEvent becomes one EventRecord, in the same order. As with the logs, the
            // arguments are positional and must follow EventRecord's constructor order.
            val entryList = ArrayList<EventRecord>(size)
            for (entry in this) {
                val tag = entry.tag
                val device = entry.device
                val location = entry.location
                val timestamp = entry.timestamp
                val javaStackTrace = entry.javaStackTrace
                val file = entry.file
                val customData: Map<String, String> = entry.customData
                val appVersion = entry.appVersion
                val eventType = entry.eventType
                val details = entry.details
                entryList.add(
                    EventRecord(
                        tag, timestamp, javaStackTrace, file, appVersion, eventType,
                        location, device, details, customData
                    )
                )
            }
            return entryList
        }

    }
}
