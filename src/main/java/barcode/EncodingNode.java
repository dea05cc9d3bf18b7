/*
 * Base of the backward-linked token chain that an EncodingState grows: EMPTY_NODE is the zero-bit
 * root with no predecessor, and each subclass's write appends its own bits.
 */
package barcode;

import com.google.zxing.common.BitArray;

public abstract class EncodingNode {

  public static final BinaryValueNode EMPTY_NODE = new BinaryValueNode(null, 0, 0);

  public final EncodingNode previous;

  public EncodingNode(EncodingNode previous) {
    this.previous = previous;
  }

  public abstract void write(BitArray bits, byte[] text);
}
