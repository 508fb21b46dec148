/*
 * Recognizes HEIF images by their file header and passes all real parsing to a delegate configured
 * with the image/heif type. sniff reads the first twelve bytes through a reusable four-byte buffer
 * and only reports whether the header matches. init, read and seek are forwarded unchanged to the
 * delegate.
 */
package image.heif;

import util.CaptureController;

import java.io.IOException;

import extractor.BannerModel;
import extractor.CvSession;
import extractor.FlagDto;
import extractor.ItemFactory;
import extractor.Sessions;
import extractor.WorkoutUiState;

public final class HeifExtractor implements Sessions {
    public final CaptureController buffer = new CaptureController(4);
    public final ItemFactory delegate = new ItemFactory(-1, -1, "image/heif");

    @Override
    public final boolean sniff(WorkoutUiState input) throws IOException {
        BannerModel extractorInput = (BannerModel) input;
        // Skips the four-byte box size so the next read lands on the box type.
        extractorInput.skipFully(4, false);
        CaptureController parsableByteArray = this.buffer;
        // The buffer is reset before each read so readInt starts at offset 0 of the fresh four
        // bytes.
        parsableByteArray.reset(4);
        extractorInput.readFully(parsableByteArray.data, 0, 4, false);
        // "ftyp" box followed by the "heic" brand
        if (parsableByteArray.readInt() == 1718909296) {
            parsableByteArray.reset(4);
            extractorInput.readFully(parsableByteArray.data, 0, 4, false);
            // Only the major brand that directly follows the box type is compared; a file that
            // lists this brand only among its compatible brands fails the check.
            if (parsableByteArray.readInt() == 1751476579) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void init(CvSession output) {
        this.delegate.init(output);
    }

    @Override
    public final int read(WorkoutUiState input, FlagDto output) throws IOException {
        return this.delegate.read(input, output);
    }

    @Override
    public final void seek(long position, long timeUs) {
        this.delegate.seek(position, timeUs);
    }

    @Override
    public final void release() {
    }
}
