/*
 * Adapts one Function0 to fourteen suppliers chosen by kind, returning values such as Unit, fixed
 * log messages, a tagged EventLogger, a 5x5 CVImage kernel, a lazily created EventScheduler, an
 * AndroidLogSink, serializers for navigation and model types, and a placeholder AppColors. Kind 5
 * differs by returning one shared instance kept under a lock. Some branches read a static member
 * and discard it before producing their value.
 */
package app.compose.widgets

import KL.e_2
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.chipper2.ChipperHolder
import app.chipper2.ChipperSettings
import app.chipper2.EventLogger
import app.chipper2.EventScheduler
import app.chipper2.EventSchedulerImpl
import colors.AppColors
import app.geometry.Size2
import app.logging2.AndroidLogSink
import bloom.navigation.model.JalnoVanOption
import com.talratix.computervisionlib.cv.CVImage
import com.talratix.computervisionlib.cv.CVMorphShape
import com.talratix.guarda.cv.session.logic.model.ExecutionSide
import com.talratix.guarda.dawn.onboarding.logic.routines.RoutineType
import com.talratix.guarda.notifications.ui.navigation.NotificationScreens
import com.talratix.sessionmanager.imageprocessing.SegmentationMaskProcessor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import org.opencv.imgproc.Imgproc
import pt.pelranor.algorithmsvision.exercise.ExerciseManager
import pt.pelranor.algorithmsvision.exercise.machine.StateMachineExecution

class SupplierLambda(
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any =
        when (kind) {
            // Kinds 0 and 7 both supply Unit.
            0 -> Unit
            1 -> {
                // The companion reference is evaluated and discarded; the branch yields only the
                // message string.
                ExerciseManager.Companion
                "Getting repetition side from null machine"
            }
            2 -> {
                StateMachineExecution.TAG
                "Internal Initial Position Timeout Timer finished"
            }
            3 -> {
                EventLogger.create("WearOSLiveMessenger")
            }
            4 -> {
                // The kernel size is read and discarded; the kernel below is fixed at 5 by 5.
                SegmentationMaskProcessor.kernelSize
                val shape = CVMorphShape.MORPH_RECT
                // 5x5 structuring element for the chosen morphology shape
                when (shape) {
                    CVMorphShape.MORPH_RECT -> CVImage(Imgproc.d(Size2(5.0, 5.0)))
                }
            }
            5 -> {
                // Creates the scheduler at most once while the EventScheduler lock is held, so
                // concurrent callers all receive the same instance. The ChipperHolder lock is
                // taken inside it only to check that the library has been initialised.
                synchronized(EventScheduler.Holder.LOCK) {
                    var value = EventScheduler.Holder.instance
                    if (value == null) {
                        val initialized = synchronized(ChipperHolder.LOCK) { ChipperHolder.value != null }
                        // If ChipperHolder has no value, the call throws and nothing is stored, so
                        // a later call after initialisation can still create the scheduler.
                        if (!initialized) {
                            throw Exception("Lib not init")
                        }
                        value = EventSchedulerImpl()
                        EventScheduler.Holder.instance = value
                    }

                    value
                }
            }
            6 -> {
                val chipperConfig = ChipperSettings.instance
                // A new sink is built from the current ChipperSettings instance on each call.
                AndroidLogSink(chipperConfig)
            }
            7 -> Unit

            8 -> {
                val str = "com.talratix.guarda.notifications.ui.navigation.NotificationScreens.ManageNotificationsRoute"
                // Serializes the ManageNotificationsRoute object under its fully qualified serial
                // name with no class annotations.
                ObjectSerializer(str, NotificationScreens.ManageNotificationsRoute, emptyArray())
            }
            9 -> {
                "stopping FallbackAudioManager"
            }
            10 -> e_2(JalnoVanOption.JalnoVanOptionSerializer)
            11 -> {
                // Every colour slot of AppColors gets this one value, and the single Brush slot
                // gets a linear gradient between two copies of it.
                val appColors = Color.n
                val typography = Brush.linearGradient(listOf(appColors, appColors))
                AppColors(
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    appColors,
                    typography,
                    appColors,
                    appColors,
                )
            }
            12 -> {
                ExecutionSide.serializer()
            }
            else -> {
                // Any kind from 13 upward, or below 0, reaches here and gets an enum serializer
                // named after RoutineType covering all of its values.
                createSimpleEnumSerializer(
                    "com.talratix.guarda.dawn.onboarding.logic.routines.RoutineType",
                    RoutineType.values(),
                )
            }
        }
}
