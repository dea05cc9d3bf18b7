/*
 * Writes one Binary Shift run: the raw bytes text[start] through text[start + count - 1], 8 bits
 * each, preceded by the headers that announce the run length.
 */
package barcode;

import com.google.zxing.common.BitArray;

// Represents a run of bytes that are encoded as Binary Shift.
public final class BinaryShiftNode extends EncodingNode {

  public final short start;
  public final short count;

  public BinaryShiftNode(EncodingNode previous, int start, int count) {
    super(previous);
    this.start = (short) start;
    this.count = (short) count;
  }

  @Override
  public final void write(BitArray bits, byte[] text) {
    for (int i = 0; i < count; i++) {
      // Runs of up to 62 bytes use 5-bit lengths and need a second header at byte 31 once count
      // exceeds 31; longer runs use a single header with a 16-bit length. For example, count 40
      // writes the shift code and 31, then 31 bytes, then the shift code and 9, then 9 bytes.
      if (i == 0 || (i == 31 && count <= 62)) {
        bits.appendBits(31, 5); // BINARY_SHIFT
        if (count > 62) {
          bits.appendBits(count - 31, 16);
        } else if (i == 0) {
          bits.appendBits(Math.min(count, 31), 5);
        } else {
          bits.appendBits(count - 31, 5);
        }
      }
      bits.appendBits(text[start + i], 8);
    }
  }

  @Override
  public final String toString() {
    // Shows the inclusive byte range; start 3 with count 4 gives <3::6>.
    return '<' + Integer.toString(start) + "::" + (start + count - 1) + '>';
  }
}
