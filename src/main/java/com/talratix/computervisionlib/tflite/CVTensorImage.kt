/*
 * Turns a Bitmap into a resized image tensor for model input: each factory squares the bitmap with
 * a crop-or-pad step, scales it bilinearly to the model's height and width, and converts it to the
 * requested element type. fromBitmap crops to the shorter side, while fromBitmapNormalized pads to
 * the longer side and then rescales pixel values.
 */
package com.talratix.computervisionlib.tflite

import org.tensorflow.lite.support.common.ops.NormalizeOp
import org.tensorflow.lite.support.image.ops.ResizeWithCropOrPadOp
import android.graphics.Bitmap
import org.tensorflow.lite.support.image.ImageProcessor
import org.tensorflow.lite.support.image.TensorImage
import org.tensorflow.lite.support.image.ops.ResizeOp
import java.nio.ByteBuffer

/** Wraps an image tensor built from a bitmap. */
class CVTensorImage( private val tensorImage: TensorImage){

    companion object {
        fun fromBitmap(bitmap: Bitmap, height: Int, width: Int, dataType: CVDataType): CVTensorImage {
            // For a 640x480 bitmap the side is 480, so 160 columns are cropped away before
            // resizing.
            val size = minOf(bitmap.width, bitmap.height)
            val builder = ImageProcessor.Builder()
            builder.add(ResizeWithCropOrPadOp(size, size))
            builder.add(ResizeOp(height, width, ResizeOp.ResizeMethod.BILINEAR))
            val processor = builder.build()
            val image = TensorImage(dataType.toTensorDataType())
            image.load(bitmap)
            return CVTensorImage(processor.process(image))
        }

        fun fromBitmapNormalized(
            bitmap: Bitmap,
            height: Int,
            width: Int,
            dataType: CVDataType,
            normalization: BitmapNormalization
        ): CVTensorImage {
            // Using the longer side pads instead of cropping: a 640x480 bitmap becomes 640x640,
            // keeping every pixel.
            val size = maxOf(bitmap.width, bitmap.height)
            val processor =
                when (normalization) {
                    BitmapNormalization.MINUS_ONE_TO_ONE -> {
                        val builder = ImageProcessor.Builder()
                        builder.add(ResizeWithCropOrPadOp(size, size))
                        builder.add(ResizeOp(height, width, ResizeOp.ResizeMethod.BILINEAR))
                        // NormalizeOp computes (x - mean) / stddev, so 0 maps to -1 and 255 to 1.
                        builder.add(NormalizeOp(127.5f, 127.5f)) // [-1,1]
                        builder.build()
                    }
                    BitmapNormalization.ZERO_TO_ONE -> {
                        val builder = ImageProcessor.Builder()
                        builder.add(ResizeWithCropOrPadOp(size, size))
                        builder.add(ResizeOp(height, width, ResizeOp.ResizeMethod.BILINEAR))
                        // Here 255 / 255 gives 1 and 0 stays 0.
                        builder.add(NormalizeOp(0f, 255f)) // [0,1]
                        builder.build()
                    }
                }
            val image = TensorImage(dataType.toTensorDataType())
            image.load(bitmap)
            return CVTensorImage(processor.process(image))
        }
    }

    fun getBuffer(): ByteBuffer = tensorImage.buffer

}
