/*
 * Represents a byte string as a binary tree joining a left and a right ByteString. Range
 * operations compare the requested range with leftLength and either send it to one child or split
 * it across both, passing a running value from left to right. equals walks both strings chunk by
 * chunk, hashCode caches its result in cachedHash, and isBalanced checks length against the
 * Fibonacci table indexed by depth.
 */
package unnamed;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * A ByteString based on a rope data structure. The rope is a binary tree of ByteStrings.
 */
public final class ByteRope extends ByteString {

  // Fibonacci numbers, ending with Integer.MAX_VALUE; indexed by depth, they give the minimum
  // length of a balanced rope of that depth.
  public static final int[] fibonacciLengths;
  static {
    // Builds 1, 2, 3, 5, 8 and so on: each pass adds aN, then shifts the last two terms. The loop
    // stops when the sum overflows to a non-positive int, and Integer.MAX_VALUE closes the table.
    ArrayList<Integer> list = new ArrayList<>();
    int aN_2 = 1;
    int aN_1 = 1;

    for (int aN = aN_1; aN > 0; aN_1 = aN_2, aN_2 = aN) {
      list.add(aN);
      aN = aN_1 + aN_2;
    }

    list.add(Integer.MAX_VALUE);
    fibonacciLengths = new int[list.size()];
    for(int _i = 0; _i < fibonacciLengths.length; _i++) {
      fibonacciLengths[_i] = list.get(_i);
    }
  }

  public final ByteString left;
  public final ByteString right;
  public final int leftLength;
  /**
   * Zero means not yet computed; hashCode never stores zero.
   */
  public int cachedHash = 0;

  public final int length;
  public final int depth;

  public ByteRope(ByteString left, ByteString right) {
    this.left = left;
    this.right = right;
    this.leftLength = left.size();
    this.length = this.leftLength + right.size();
    this.depth = Math.max(left.getDepth(), right.getDepth()) + 1;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ByteString)) {
      return false;
    }

    ByteString byteString = (ByteString) o;

    if (this.length != byteString.size()) {
      return false;
    }

    if (this.length == 0) {
      return true; // Both ByteStrings are zero length.
    }

    // Differing non-zero cached hashes prove inequality without reading bytes; a matching or
    // missing hash falls through to the byte comparison.
    if (this.cachedHash != 0) {
      int otherHashCode = byteString.getCachedHash();
      if (otherHashCode != 0 && this.cachedHash != otherHashCode) {
        return false;
      }
    }

    RopeIterator leftPipe = new RopeIterator(this);
    ByteArraySegment leftChunk = leftPipe.next();
    int leftOffset = 0;

    RopeIterator rightPipe = new RopeIterator(byteString);
    ByteArraySegment rightChunk = rightPipe.next();
    int rightOffset = 0;

    int bytesRead = 0;
    // At the top of the loop at least one offset is zero, because each step uses up the shorter
    // chunk or both, so the ternary calls rangeEquals on the chunk that starts at zero. Example:
    // left chunks of 3 and 5 bytes against one right chunk of 8: step one compares 3 bytes and
    // moves rightOffset to 3, and step two compares 5 bytes, so bytesRead reaches 8.
    while (true) {
      int leftRemaining = leftChunk.bytes.length - leftOffset;
      int rightRemaining = rightChunk.bytes.length - rightOffset;
      int bytesToRead = Math.min(leftRemaining, rightRemaining);

      boolean equal =
          (leftOffset == 0
              ? leftChunk.rangeEquals(rightChunk, rightOffset, bytesToRead)
              : rightChunk.rangeEquals(leftChunk, leftOffset, bytesToRead));
      if (!equal) {
        return false;
      }

      bytesRead += bytesToRead;
      if (bytesRead >= length) {
        if (bytesRead == length) {
          return true;
        }
        // Should never get here when the lengths of both Ropes are equal.
        throw new IllegalStateException();
      }

      if (bytesToRead == leftRemaining) {
        leftOffset = 0;
        leftChunk = leftPipe.next();
      } else {
        leftOffset += bytesToRead;
      }

      if (bytesToRead == rightRemaining) {
        rightOffset = 0;
        rightChunk = rightPipe.next();
      } else {
        rightOffset += bytesToRead;
      }
    }
  }

  @Override
  public final int hashCode() {
    int h = this.cachedHash;
    if (h == 0) {
      // Seeds the hash with the length and covers every byte; a zero result becomes 1 so the zero
      // check above can mean "not cached".
      h = this.partialHash(this.length, 0, this.length);
      if (h == 0) {
        h = 1;
      }
      this.cachedHash = h;
    }
    return h;
  }

  @Override
  public final void write(OutputStream out, int offset, int byteCount) {
    if (offset + byteCount <= this.leftLength) {
      this.left.write(out, offset, byteCount);
    } else if (offset >= this.leftLength) {
      this.right.write(out, offset - this.leftLength, byteCount);
    } else {
      int leftByteCount = this.leftLength - offset;
      this.left.write(out, offset, leftByteCount);
      this.right.write(out, 0, byteCount - leftByteCount);
    }
  }

  @Override
  public final void copyTo(int offset, int targetOffset, int byteCount, byte[] target) {
    if (offset + byteCount <= this.leftLength) {
      this.left.copyTo(offset, targetOffset, byteCount, target);
    } else if (offset >= this.leftLength) {
      this.right.copyTo(offset - this.leftLength, targetOffset, byteCount, target);
    } else {
      // Same split as write; the right part lands in target just after the leftByteCount bytes
      // copied from the left child.
      int leftByteCount = this.leftLength - offset;
      this.left.copyTo(offset, targetOffset, leftByteCount, target);
      this.right.copyTo(0, targetOffset + leftByteCount, byteCount - leftByteCount, target);
    }
  }

  @Override
  public final int getDepth() {
    return this.depth;
  }

  @Override
  public final boolean isBalanced() {
    // A rope counts as balanced when its length reaches the Fibonacci entry for its depth; for
    // example, depth 2 needs at least 3 bytes.
    return this.length >= fibonacciLengths[this.depth];
  }

  @Override
  public final int partialHash(int h, int offset, int byteCount) {
    if (offset + byteCount <= this.leftLength) {
      return this.left.partialHash(h, offset, byteCount);
    } else if (offset >= this.leftLength) {
      return this.right.partialHash(h, offset - this.leftLength, byteCount);
    } else {
      // The left child's hash becomes the seed for the right child, so the bytes are hashed in
      // order across the split.
      int leftByteCount = this.leftLength - offset;
      return this.right.partialHash(
          this.left.partialHash(h, offset, leftByteCount), 0, byteCount - leftByteCount);
    }
  }

  @Override
  public final int partialCompare(int otherOffset, int myOffset, int byteCount) {
    if (myOffset + byteCount <= this.leftLength) {
      return this.left.partialCompare(otherOffset, myOffset, byteCount);
    } else if (myOffset >= this.leftLength) {
      return this.right.partialCompare(otherOffset, myOffset - this.leftLength, byteCount);
    } else {
      int leftByteCount = this.leftLength - myOffset;
      return this.right.partialCompare(
          this.left.partialCompare(otherOffset, myOffset, leftByteCount),
          0,
          byteCount - leftByteCount);
    }
  }

  @Override
  public final int getCachedHash() {
    return this.cachedHash;
  }

  @Override
  public final boolean isValidUtf8() {
    return this.right.partialCompare(this.left.partialCompare(0, 0, this.leftLength), 0,
        this.right.size()) == 0;
  }

  @Override
  public final Iterator iterator() {
    return new RopeByteIterator(this);
  }

  @Override
  public final int size() {
    return this.length;
  }
}
