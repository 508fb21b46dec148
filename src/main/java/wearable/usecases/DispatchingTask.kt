/*
 * Packs many unrelated no-argument actions into one Function0: kind selects a branch, and target
 * is cast to the type that branch needs, so a mismatched pair fails with ClassCastException only
 * when invoke runs. Most branches change UI or view-model state and return Unit. Others return a
 * computed value, such as a camera service, a navigation direction or a Pair. Kind 10 builds a
 * value once under a lock and reuses it. Every unmatched kind, negatives included, decodes an
 * image in two BitmapFactory passes and returns it with a flag telling whether it was downsampled
 * or scaled.
 */
package wearable.usecases

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.hardware.camera2.CameraManager
import coil.decode.ExifOrientationPolicy
import coil.size.Scale
import com.talratix.guarda.bloom.practice.ui.model.PracticeState
import com.talratix.guarda.bloom.practice.ui.model.PracticeStep
import com.talratix.guarda.onboarding.ui.EditProfileUiState
import com.talratix.sessionmanager.camera.BaseCameraSource
import bluetooth.BleScanner
import app.home.viewmodel.HomeViewModel
import app.garteza.ExecutionEvent
import app.whiteboard.StarSystemState
import app.whiteboard.ExerciseStar
import app.navigation18.NavDirection
import app.onboarding.ui.AppUtils
import practice.ui.PracticeViewModel
import practice.ui2.PracticeUiState
import dashboard.home.datafactory.BloomHomeData
import okio.Path.Companion.toOkioPath
import okio.Source
import okio.buffer
import p0.O_2
import p0.s_2
import java.io.File
import kotlin.math.roundToInt

/**
 * Both fields are fixed at construction and read on every invoke, so one instance can be run
 * repeatedly with the same effect.
 */
class DispatchingTask(@JvmField val target: Any?, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                BleScanner.stopScan((target as BluetoothDeviceSearch).bluetoothDiscovery)
                return Unit
            }
            1 -> {
                (target as MutableState<Boolean>).value = false
                return Unit
            }
            2 -> {
                (target as (ExecutionEvent.OnResume) -> Unit)(ExecutionEvent.OnResume)
                return Unit
            }
            3 -> {
                // A null target is allowed here and makes the call a no-op.
                val callback = target as (() -> Unit)?
                callback?.invoke()
                return Unit
            }
            4 -> {
                (target as HomeViewModel).notificationReminderPrompt.update(true)
                return Unit
            }
            5 -> {
                val value = (target as State<*>).value as StarSystemState
                val exercises: List<ExerciseStar> = value.exercises
                // getOrNull yields null when currentExercise is outside the list, e.g. index 3 on
                // a three-item list, so total reaches AppUtils.unboxInt as null.
                val exercise: ExerciseStar? = exercises.getOrNull(value.currentExercise)
                return AppUtils.unboxInt(exercise?.total)
            }
            6 -> {
                // "camera" is the value of Context.CAMERA_SERVICE, which is why the result can be
                // cast to CameraManager.
                val systemService = (target as BaseCameraSource).context.getSystemService("camera")
                return systemService as CameraManager
            }
            7 -> {
                val direction = (target as EditProfileUiState).direction
                // A null direction falls back to NavDirection.FinishActivity.
                return direction ?: NavDirection.FinishActivity
            }
            8 -> {
                val homeData = target as BloomHomeData
                // Clears pendingEvent by copying the current homeState value and writing the copy
                // into getUiState(), so every other field keeps its value.
                homeData.getUiState().value = homeData.homeState.value.copy(pendingEvent = null)
                return Unit
            }
            9 -> {
                val holder = target as s_2
                val record: O_2 = holder.b()
                val value = holder.i.value
                return Pair(record, value)
            }
            10 -> {
                // Lazily creates the shared image disk cache.
                val builder = target as t6.d_2.a_2
                val context: Context = builder.a
                // Holding the lock on J6.p_2.a across the null check and the assignment means two
                // racing calls of this branch cannot both build an instance; later calls return
                // the one stored in J6.p_2.b.
                synchronized(J6.p_2.a) {
                    var loader = J6.p_2.b
                    if (loader == null) {
                        val newBuilder = w6.a_2.a_3()
                        // Without a cache directory there is nowhere to place the cache, so the
                        // branch fails instead of building it.
                        val cacheDir: File = context.cacheDir ?: throw IllegalStateException(
                            "cacheDir == null"
                        )
                        // mkdirs creates the directory if it is missing, so the image_cache path
                        // resolved next sits in an existing folder.
                        cacheDir.mkdirs()
                        val file = cacheDir.resolve("image_cache")
                        newBuilder.a = file.toOkioPath()
                        loader = newBuilder.a()
                        J6.p_2.b = loader
                    }
                    return loader
                }
            }
            11 -> {
                val viewModel = target as PracticeViewModel
                // The prepare step is shown only while the practice is not in CONNECTION_LOST;
                // otherwise the call does nothing.
                if ((viewModel.state.value as PracticeUiState).practiceState != PracticeState.CONNECTION_LOST) {
                    viewModel.showStep(PracticeStep.CONTRACT_PREPARE, true)
                }
                return Unit
            }
            else -> {
                // Decodes the image with BitmapFactory, applying EXIF orientation, sampling and scaling.
                val decoder = target as v6.b_2
                val options = BitmapFactory.Options()
                val config = decoder.b
                val source = decoder.a
                val rawSource: Source = source.b()
                val holder = v6.b_2.a_2(rawSource)
                val bufferedSource = holder.buffer()
                // In the first pass, inJustDecodeBounds makes BitmapFactory fill outWidth,
                // outHeight, outMimeType and outConfig without allocating pixels, and peek leaves
                // the buffered bytes unread for the full decode.
                options.inJustDecodeBounds = true
                val probe = bufferedSource.peek()
                BitmapFactory.decodeStream(probe.inputStream(), null, options)
                // Rethrows holder.d if it is set; the same check repeats after the EXIF read and
                // after the full decode.
                holder.d?.let { throw it }
                options.inJustDecodeBounds = false
                val outMimeType = options.outMimeType
                val policy: ExifOrientationPolicy = decoder.d
                // RESPECT_PERFORMANCE reads EXIF only for MIME types contained in v6.j_2.a; a null
                // MIME type skips it.
                val readExif: Boolean = when (policy) {
                    ExifOrientationPolicy.RESPECT_PERFORMANCE ->
                        outMimeType != null && v6.j_2.a.contains(outMimeType)
                    ExifOrientationPolicy.IGNORE -> false
                    ExifOrientationPolicy.RESPECT_ALL -> true
                }
                val exifInfo: v6.g_2 = if (readExif) {
                    val exif = X2.a_2(v6.h_2(bufferedSource.peek().inputStream()))
                    val orientation = exif.d(1, "Orientation")
                    // Follows the EXIF orientation values: 2, 4, 5 and 7 are mirrored, and
                    // rotation is 180 for 3 and 4, 270 for 5 and 8 and 90 for 6 and 7, so value 7
                    // gives a mirror plus 90 degrees.
                    val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    val degrees = when (exif.d(1, "Orientation")) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    v6.g_2(isFlipped, degrees)
                } else {
                    v6.g_2.c
                }
                val rotation = exifInfo.b
                val flipped = exifInfo.a
                holder.d?.let { throw it }
                options.inMutable = false
                val colorSpace: ColorSpace? = config.c
                val context: Context = config.a
                val size: F6.e_2 = config.d
                if (colorSpace != null) {
                    options.inPreferredColorSpace = colorSpace
                }
                options.inPremultiplied = config.h
                var bitmapConfig: Bitmap.Config? = config.b
                // A flip or rotation is later drawn through a software Canvas, which cannot take
                // HARDWARE bitmaps, so a null or HARDWARE config becomes ARGB_8888.
                if ((flipped || rotation > 0) && (bitmapConfig == null || bitmapConfig == Bitmap.Config.HARDWARE)) {
                    bitmapConfig = Bitmap.Config.ARGB_8888
                }
                // When config.g is set, JPEGs drop to RGB_565, which halves the bytes per pixel;
                // JPEG has no alpha channel to lose.
                if (config.g && bitmapConfig == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    bitmapConfig = Bitmap.Config.RGB_565
                }
                val outConfig: Bitmap.Config? = options.outConfig
                val f16 = Bitmap.Config.RGBA_F16
                // A source whose decoded config is RGBA_F16 keeps that format unless HARDWARE was
                // requested.
                options.inPreferredConfig =
                    if (outConfig == f16 && bitmapConfig != Bitmap.Config.HARDWARE) f16 else bitmapConfig
                val metadata: v6.l_2.a_2? = source.a()
                // With v6.m_2 metadata and size equal to F6.e_2.c, no sampling is done and
                // BitmapFactory scales by inTargetDensity/inDensity; for example, 160 to 480
                // triples each side.
                if (metadata is v6.m_2 && size == F6.e_2.c) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.a
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    var outWidth = options.outWidth
                    if (outWidth > 0) {
                        val outHeight = options.outHeight
                        if (outHeight > 0) {
                            // srcWidth and outWidth, reused here as the height, give the size
                            // after rotation: a 4000x3000 image rotated 90 degrees counts as 3000
                            // wide and 4000 tall.
                            val srcWidth: Int =
                                if (rotation != 90 && rotation != 270) outWidth else outHeight
                            if (rotation != 90 && rotation != 270) {
                                outWidth = outHeight
                            }
                            val scale: Scale = config.e
                            val dstWidth: Int = if (size == F6.e_2.c) srcWidth else J6.i_2.e(
                                size.a,
                                scale
                            )
                            val dstHeight: Int = if (size == F6.e_2.c) outWidth else J6.i_2.e(
                                size.b,
                                scale
                            )
                            // highestOneBit rounds each ratio down to a power of two. FILL takes
                            // the smaller factor so both sides stay at least the target size, and
                            // FIT takes the larger so both sides fit. For a 4000x3000 source and a
                            // 1000x1000 target, the factors are 4 and 2, so FILL picks 2 and FIT
                            // picks 4.
                            val widthFactor = Integer.highestOneBit(srcWidth / dstWidth)
                            val heightFactor = Integer.highestOneBit(outWidth / dstHeight)
                            var sampleSize: Int = when (scale) {
                                Scale.FILL -> Math.min(widthFactor, heightFactor)
                                Scale.FIT -> Math.max(widthFactor, heightFactor)
                            }
                            // A target larger than the source gives highestOneBit(0) = 0, so the
                            // sample size is clamped to 1.
                            if (sampleSize < 1) {
                                sampleSize = 1
                            }
                            options.inSampleSize = sampleSize
                            val sampleSizeDouble = sampleSize.toDouble()
                            // These ratios are the scale left after sampling. For FILL at sample
                            // 2, they are 1000/2000 = 0.5 and 1000/1500 ≈ 0.667, and max picks
                            // 0.667. For FIT at sample 4, they are 1.0 and 1.333, and min picks
                            // exactly 1.0, so no further scaling is needed.
                            val widthScale = dstWidth / (srcWidth / sampleSizeDouble)
                            val heightScale = dstHeight / (outWidth / sampleSizeDouble)
                            var scaleFactor: Double = when (scale) {
                                Scale.FILL -> Math.max(widthScale, heightScale)
                                Scale.FIT -> Math.min(widthScale, heightScale)
                            }
                            // config.f caps the factor at 1.0, so the image is never enlarged
                            // beyond its sampled size.
                            if (config.f && scaleFactor > 1.0) {
                                scaleFactor = 1.0
                            }
                            val exact = scaleFactor == 1.0
                            options.inScaled = !exact
                            if (!exact) {
                                if (scaleFactor > 1.0) {
                                    // BitmapFactory scales by inTargetDensity/inDensity, and
                                    // pinning one side at Integer.MAX_VALUE keeps the ratio as
                                    // precise as possible; a factor of 2/3 gives a target of
                                    // 1431655765 over MAX_VALUE.
                                    options.inDensity = (Integer.MAX_VALUE / scaleFactor).roundToInt()
                                    options.inTargetDensity = Integer.MAX_VALUE
                                } else {
                                    options.inDensity = Integer.MAX_VALUE
                                    options.inTargetDensity = (Integer.MAX_VALUE * scaleFactor).roundToInt()
                                }
                            }
                        } else {
                            // A height of zero or less skips sampling and scaling and decodes at
                            // full size; the else further down does the same for the width.
                            options.inSampleSize = 1
                            options.inScaled = false
                        }
                    } else {
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }
                // The second pass starts at the first byte because earlier reads only peeked; use
                // closes the source afterwards.
                var bitmap: Bitmap? = bufferedSource.use {
                    BitmapFactory.decodeStream(it.inputStream(), null, options)
                }
                holder.d?.let { throw it }
                // decodeStream returns null for data it cannot decode, and this turns that into an
                // exception.
                if (bitmap == null) {
                    throw IllegalStateException(
                        "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
                    )
                }
                // Stamping the display density makes the BitmapDrawable built from these resources
                // report the pixel size as its intrinsic size.
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (flipped || rotation > 0) {
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    // post calls take effect in call order, so the mirror is applied before the
                    // rotation.
                    if (flipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), centerX, centerY)
                    }
                    val width = bitmap.width.toFloat()
                    val height = bitmap.height.toFloat()
                    val bounds = RectF(0.0f, 0.0f, width, height)
                    // Rotating about the centre can move the bounds off the origin: a 400x300
                    // image turned 90 degrees spans x 50..350 and y -50..350, so it is shifted by
                    // (-50, 50).
                    matrix.mapRect(bounds)
                    val left = bounds.left
                    if (left != 0.0f || bounds.top != 0.0f) {
                        matrix.postTranslate(-left, -bounds.top)
                    }
                    // Rotations of 90 and 270 swap width and height for the target bitmap; a null
                    // source config falls back to ARGB_8888.
                    val transformed: Bitmap =
                        if (rotation == 90 || rotation == 270) Bitmap.createBitmap(
                            bitmap.height,
                            bitmap.width,
                            bitmap.config ?: Bitmap.Config.ARGB_8888
                        ) else Bitmap.createBitmap(
                            bitmap.width,
                            bitmap.height,
                            bitmap.config ?: Bitmap.Config.ARGB_8888
                        )
                    Canvas(transformed).drawBitmap(bitmap, matrix, v6.i_2.a)
                    // The untransformed bitmap is recycled right after it is drawn, because only
                    // the transformed copy is returned.
                    bitmap.recycle()
                    bitmap = transformed
                }
                val resources: Resources = context.resources
                val drawable = BitmapDrawable(resources, bitmap)
                // The flag is true whenever inSampleSize exceeds 1 or inScaled was set, even if
                // the density ratio works out to 1.
                val sampled = options.inSampleSize > 1 || options.inScaled
                return v6.d_2(drawable, sampled)
            }
        }
    }
}
