package app.capture;

import app.core.compat.PaddingModifiers;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.S_2;
import androidx.camera.core.internal.utils.ImageUtil;

import exif.ExifReader;
import imaging.ExifData;
import imaging.ImageConstants;
import processing.CaptureBundle;
import processing.ProcessedImage;
import workarounds.DetectSleepContinuation;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

/**
 * Converts a captured YUV_420_888 image to a JPEG {@link ProcessedImage}, or copies the bytes of
 * a JPEG image into one.
 */
public final class JpegConverter {

    /**
     * The detector's quirk field decides whether JPEG bytes are searched for their real start
     * before being copied.
     */
    public JpegConverter(PaddingModifiers captureNode) {
        converter = new DetectSleepContinuation(captureNode);
    }

    // Converts YUV_420_888 or JPEG to JPEG.
    public final Object convert(Object request) throws S_2 {
        ConvertRequest convertRequest = (ConvertRequest) request;
        try {
            ProcessedImage output;
            int format = convertRequest.getImageProxy().getFormat();
            // Branches on the format of the image itself, not on getFormat() of the request.
            switch (format) {
                // Handle JPEG format.
                case ImageFormat.JPEG:
                // Handled the same way as JPEG, and the format value is passed on, so the output
                // keeps it.
                case 4101: {
                    output = convertJpegBytesToImage((ConvertInput) convertRequest, format);
                    break;
                }
                // Handle YUV_420_888 format.
                case ImageFormat.YUV_420_888: {
                    output = convertYuvToJpegBytesIntoImage((ConvertInput) convertRequest);
                    break;
                }
                default:
                    throw new IllegalArgumentException(
                            "Unexpected format: " + format);
            }
            return output;
        } finally {
            // Closes the image on every path, including encode failures and unexpected formats, so
            // the image cannot be used after this call.
            convertRequest.getImageProxy().getImage().close();
        }
    }

    public static ProcessedImage convertYuvToJpegBytesIntoImage(ConvertInput input)
            throws S_2 {
        CaptureBundle<ImageProxy> imageProxy = input.imageProxy;

        // Convert YUV to JPEG
        ImageProxy image = imageProxy.getImage();
        Rect cropRect = imageProxy.getCropRect();
        byte[] jpegBytes;
        try {
            // Only the crop rect region is encoded, so the JPEG is crop-sized and the size and
            // transform below refer to that region.
            jpegBytes = ImageUtil.yuvImageToJpegByteArray(image, cropRect, input.jpegQuality,
                    imageProxy.getRotationDegrees());
        } catch (ImageUtil.CodecFailedException e) {
            throw new S_2("Failed to encode the image to JPEG.", e);
        }

        // Reads the Exif data of the generated JPEG.
        ExifData exif;
        try {
            // Exif is read back from the newly encoded bytes rather than taken from the input
            // image.
            exif = new ExifData(
                    new ExifReader(new ByteArrayInputStream(jpegBytes)
                    )
            );
        } catch (IOException e) {
            throw new S_2("Failed to extract Exif from YUV-generated JPEG", e);
        }

        // The crop rect now covers the whole output, so it starts at 0, 0, and the transform is
        // shifted to match.
        return new ProcessedImage<>(
                jpegBytes,
                exif,
                ImageFormat.JPEG,
                new Size(cropRect.width(), cropRect.height()),
                new Rect(0, 0, cropRect.width(), cropRect.height()),
                imageProxy.getRotationDegrees(),
                getModifiedSensorToBufferTransform(imageProxy),
                imageProxy.getCaptureRequest());
    }

    public final ProcessedImage convertJpegBytesToImage(ConvertInput input,
            int inputImageFormat) {
        CaptureBundle<ImageProxy> imageProxy = input.imageProxy;

        ImageProxy image = imageProxy.getImage();
        byte[] data;
        // With the quirk present, bytes before the JPEG start are dropped and the copy is cut at
        // the buffer limit.
        if (converter.quirk != null) {
            ByteBuffer jpegByteBuffer = image.getPlanes()[0].getBuffer();
            // Copies capacity bytes from position 0, since rewind discards any position the buffer
            // had.
            byte[] originalJpegData = new byte[jpegByteBuffer.capacity()];
            jpegByteBuffer.rewind();
            jpegByteBuffer.get(originalJpegData);
            data = searchJpegEoiMarker(originalJpegData, jpegByteBuffer.limit());
        } else {
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            data = new byte[buffer.capacity()];
            buffer.rewind();
            buffer.get(data);
        }

        return new ProcessedImage<>(
                data,
                Objects.requireNonNull(imageProxy.getExif()),
                inputImageFormat,
                imageProxy.getSize(),
                imageProxy.getCropRect(),
                imageProxy.getRotationDegrees(),
                imageProxy.getSensorToBufferTransform(),
                imageProxy.getCaptureRequest());
    }

    /**
     * Translates the sensor to buffer transform by the origin of the crop rect.
     */

    private static Matrix getModifiedSensorToBufferTransform(CaptureBundle<ImageProxy> imageProxy) {
        RectF dstRect = ImageConstants.rect;
        Matrix output = new Matrix(imageProxy.getSensorToBufferTransform());
        // Example: a crop rect with left 100 and top 40 moves a buffer point at (100, 40) to (0,
        // 0) in the cropped output.
        output.postTranslate(-imageProxy.getCropRect().left, -imageProxy.getCropRect().top);
        return output;
    }

    private byte[] searchJpegEoiMarker(byte[] data, int dataSize) {
        int startPos = searchJpegSoiMarker(data);

        // When no marker is found, the whole copied buffer is returned unchanged, including any
        // bytes past the limit.
        if (startPos != -1) {
            // Copies the data from the start position up to the buffer limit.
            data = Arrays.copyOfRange(data, startPos, dataSize);
        }
        return data;
    }

    /**
     * Searches the start of the JPEG data.
     *
     * @param data the output buffer of captured data.
     * @return 0 if the segments up to the SOS marker can be parsed, otherwise the position of
     *         the first SOI marker from the third byte on, or -1 if there is none.
     */
    private int searchJpegSoiMarker(byte[] data) {
        // Starts after the 2-byte SOI at the front and walks marker segments until SOS or a byte
        // that is not 0xFF.
        int pos = 2;
        // Four bytes must remain to read the marker and its length. Example: at pos 2, FF E1 00 10
        // gives length 16, so the next marker is at 2 + 16 + 2 = 20.
        while (pos + 4 <= data.length && data[pos] == (byte) 0xFF) {
            // The SOS marker is 0xFFDA.
            if (data[pos + 1] == (byte) 0xDA) {
                // The segments parse cleanly up to SOS, so the data already begins with the JPEG.
                return 0;
            }
            // Length field is 2 bytes after the FF byte.
            pos += (data[pos + 2] & 0xff) << 8 | (data[pos + 3] & 0xff);
            // Skip two bytes (the FF byte and the section type byte).
            pos += 2;
        }

        // Searches for the SOI marker from the third byte.
        pos = 3;
        while (pos < data.length) {
            // Returns the index of the 0xFF byte, which is where the copy then begins.
            if (data[pos - 1] == (byte) 0xFF && data[pos] == (byte) 0xD8) {
                return pos - 1;
            }
            pos++;
        }
        return -1;
    }

    public final DetectSleepContinuation converter;


    /**
     * The input of the {@link JpegConverter}.
     */
    public abstract static class ConvertRequest {

        /**
         * The captured image to be converted.
         */
        public abstract CaptureBundle<ImageProxy> getImageProxy();

        public abstract int getFormat();
    }


}
