/*
 * Recognises a stream in a by comparing an int taken from a reused four-byte buffer with one
 * constant and, on a match, a second such int with another. Reading, output wiring and seeking are
 * all passed straight through to an F_2 built with -1, -1 and the image/avif MIME type. The a
 * method never touches the extractor, so the extractor's state is the same whether or not the
 * check ran.
 */
package media.avif;

import X3.A_2;

import java.io.IOException;

import x4.C_2;
import x4.F_2;
import x4.i_2;
import x4.m_2;
import x4.n_2;
import x4.o;

public final class AvifSniffer implements m_2 {

  public final A_2 buffer = new A_2(4);
  public final F_2 avifExtractor;

  public AvifSniffer() {
    avifExtractor = new F_2(-1, -1, "image/avif");
  }

  @Override
  public boolean a(n_2 input) throws IOException {
    i_2 peekInput = (i_2) input;
    peekInput.n(4, false);

    A_2 reusableByteArrayWrapper = buffer;
    // The same steps run for each value compared: F(4) on the buffer, f into buffer.a at offset 0
    // for length 4, then y().
    reusableByteArrayWrapper.F(4);
    peekInput.f(
        reusableByteArrayWrapper.a, /* offset= */ 0, /* length= */ 4, false);

    // 1718909296 is the "ftyp" box type
    int atomType = reusableByteArrayWrapper.y();
    if (atomType == 1718909296) {
      reusableByteArrayWrapper.F(4);
      peekInput.f(
          reusableByteArrayWrapper.a,
          /* offset= */ 0,
          /* length= */ 4,
          false);

      // 1635150182 is the "avif" brand
      atomType = reusableByteArrayWrapper.y();
      return atomType == 1635150182;
    }

    return false;
  }

  @Override
  public int i(n_2 input, C_2 seekPosition) throws IOException {
    return avifExtractor.i(input, seekPosition);
  }

  @Override
  public void k(o output) {
    avifExtractor.k(output);
  }

  @Override
  public void b(long position, long timeUs) {
    avifExtractor.b(position, timeUs);
  }

  @Override
  public void release() {}
}
