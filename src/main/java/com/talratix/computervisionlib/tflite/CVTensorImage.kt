package com.talratix.computervisionlib.tflite

import KN.a_2
import android.graphics.Bitmap
import org.tensorflow.lite.support.image.e_2
import org.tensorflow.lite.support.image.g_2
import org.tensorflow.lite.support.image.ops.ResizeOp
import java.nio.ByteBuffer

/** Wraps an image tensor built from a bitmap. */
class CVTensorImage( private val tensorImage: g_2){

    companion object {
        fun fromBitmap(bitmap: Bitmap, height: Int, width: Int, dataType: CVDataType): CVTensorImage {
            // The shorter side is used; a 640x480 bitmap gives 480.
            val size = minOf(bitmap.width, bitmap.height)
            val builder = e_2.a_2()
            builder.a(a_2(size, size))
            // Height comes before width, the same order as this method's parameters.
            builder.a(ResizeOp(height, width, ResizeOp.ResizeMethod.BILINEAR))
            val processor = e_2(builder)
            val image = g_2(dataType.toTensorDataType())
            image.b = org.tensorflow.lite.support.image.a_2(bitmap)
            var processed: Any = image
            @Suppress("UNCHECKED_CAST")
            for (op in processor.a as ArrayList<HN.a_2>) {
                processed = op.apply(processed)
            }
            // If the last op returns anything but g_2, this cast throws ClassCastException.
            return CVTensorImage(processed as g_2)
        }

        fun fromBitmapNormalized(
            bitmap: Bitmap,
            height: Int,
            width: Int,
            dataType: CVDataType,
            normalization: BitmapNormalization
        ): CVTensorImage {
            // The longer side is used here; a 640x480 bitmap gives 640.
            val size = maxOf(bitmap.width, bitmap.height)
            val processor =
                when (normalization) {
                    BitmapNormalization.MINUS_ONE_TO_ONE -> {
                        val builder = e_2.a_2()
                        builder.a(a_2(size, size))
                        builder.a(ResizeOp(height, width, ResizeOp.ResizeMethod.BILINEAR))
                        // The two branches differ only in these arguments: 127.5 and 127.5 here, 0
                        // and 255 below.
                        builder.a(KN.b_2(JN.a_2(127.5f, 127.5f))) // [-1,1]
                        e_2(builder)
                    }
                    BitmapNormalization.ZERO_TO_ONE -> {
                        val builder = e_2.a_2()
                        builder.a(a_2(size, size))
                        builder.a(ResizeOp(height, width, ResizeOp.ResizeMethod.BILINEAR))
                        builder.a(KN.b_2(JN.a_2(0f, 255f))) // [0,1]
                        e_2(builder)
                    }
                }
            val image = g_2(dataType.toTensorDataType())
            image.b = org.tensorflow.lite.support.image.a_2(bitmap)
            var processed: Any = image
            @Suppress("UNCHECKED_CAST")
            for (op in processor.a as ArrayList<HN.a_2>) {
                processed = op.apply(processed)
            }
            return CVTensorImage(processed as g_2)
        }
    }

    /**
     * Throws IllegalStateException when tensorImage.b was never set.
     */
    fun getBuffer(): ByteBuffer = (tensorImage.b ?: error("No image has been loaded yet.")).a(tensorImage.a).a_7

}
