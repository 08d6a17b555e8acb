/*
 * Wraps a byte-array stream so reads and skips stop after a fixed byte budget, then report end of
 * stream; the public remaining counter is shared by every read, skip and available call.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {
  public int remaining;

  public LimitedInputStream(ByteArrayInputStream in, int limit) {
    super(in);
    remaining = limit;
  }

  @Override
  public final int read() throws IOException {
    if (remaining <= 0) {
      return -1;
    }

    int value = super.read();
    if (value >= 0) {
      --remaining;
    }

    return value;
  }

  @Override
  public final int read(byte[] buffer, int offset, int length) throws IOException {
    if (remaining <= 0) {
      return -1;
    }

    // Clamps the request so one bulk read never goes past the budget, e.g. length 100 with 30
    // remaining reads at most 30.
    length = Math.min(length, remaining);
    int amountRead = super.read(buffer, offset, length);
    if (amountRead >= 0) {
      remaining -= amountRead;
    }
    return amountRead;
  }

  @Override
  public final long skip(long byteCount) throws IOException {
    byteCount = Math.min(byteCount, remaining);
    long result = super.skip(byteCount);
    if (result >= 0) {
      // The skipped count fits in an int because the request was clamped to remaining first.
      remaining -= (int) result;
    }
    return result;
  }

  @Override
  public final int available() throws IOException {
    return Math.min(super.available(), remaining);
  }
}
