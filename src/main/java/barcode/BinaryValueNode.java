/*
 * A fixed bit pattern in the encoding chain, where write appends the low bitCount bits of value.
 */
package barcode;

import com.google.zxing.common.BitArray;

public final class BinaryValueNode extends EncodingNode {

  public final short value;
  public final short bitCount;

  public BinaryValueNode(EncodingNode previous, int value, int bitCount) {
    super(previous);
    this.value = (short) value;
    this.bitCount = (short) bitCount;
  }

  @Override
  public final void write(BitArray bits, byte[] text) {
    bits.appendBits(value, bitCount);
  }

  @Override
  public final String toString() {
    // Setting bit bitCount and then dropping the first character zero-pads the binary text; value
    // 5 with 5 bits gives <00101>.
    return '<'
        + Integer.toBinaryString((1 << bitCount) | (value & ((1 << bitCount) - 1))).substring(1)
        + '>';
  }
}
