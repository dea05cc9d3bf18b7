package barcode;

/*
 * State represents all information about a sequence necessary to generate the current output.
 */
public final class EncodingState {
  public static final EncodingState INITIAL_STATE =
      new EncodingState(EncodingNode.EMPTY_NODE, 0, 0, 0);

  // The list of tokens that we output.
  public final EncodingNode previous;

  // Mode is the current mode of the text we've scanned.
  public final int mode;

  // Number of bytes output in the current binary shift sequence; 0 otherwise.
  public final int count;

  // bits represents the total number of bits generated so far.
  public final int bits;

  public EncodingState(EncodingNode previous, int mode, int count, int bits) {
    this.previous = previous;
    this.mode = mode;
    this.count = count;
    this.bits = bits;
  }

  // Returns true if "this" state is cheaper to enter than the "other" state.
  public final boolean isCheaperThan(EncodingState other) {
    int bit = bits + (EncoderTables.latch_encode_bits[mode][other.mode] >> 16);
    if (other.count > 0 && (count == 0 || count > other.count)) {
      bit += 10;
    }
    return bit <= other.bits;
  }

  // Create a new state representing this state with a latch to latchMode, followed by value.
  public final EncodingState addLatch(int latchMode, int value) {
    int bits = this.bits;
    EncodingNode previous = this.previous;
    int mode = this.mode;
    if (latchMode != mode) {
      int latch = EncoderTables.latch_encode_bits[mode][latchMode];
      int bitCount = latch >> 16;
      previous = new BinaryValueNode(previous, latch & 0xffff, bitCount);
      bits += bitCount;
    }
    int bitCount = latchMode == 2 ? 4 : 5;
    previous = new BinaryValueNode(previous, value, bitCount);
    return new EncodingState(previous, latchMode, 0, bits + bitCount);
  }

  // Create a new state representing this state, with a temporary shift
  // to a different mode to output a single value.
  public final EncodingState addShift(int shiftMode, int value) {
    int mode = this.mode;
    int bitCount = mode == 2 ? 4 : 5;
    int shift = EncoderTables.shift_encode_bits[mode][shiftMode];
    EncodingNode previous = new BinaryValueNode(this.previous, shift, bitCount);
    previous = new BinaryValueNode(previous, value, 5);
    return new EncodingState(previous, mode, 0, bits + bitCount + 5);
  }

  // Create a new state representing this state, but an additional character
  // output in Binary Shift mode.
  public final EncodingState addCharacter(int charCode) {
    EncodingNode previous = this.previous;
    int mode = this.mode;
    int bits = this.bits;
    if (mode == 4 || mode == 2) {
      int[] latches = EncoderTables.latch_encode_bits[mode];
      int latch = latches[0];
      int bitCount = latch >> 16;
      previous = new BinaryValueNode(previous, latch & 0xffff, bitCount);
      bits += bitCount;
      mode = 0;
    }
    int bitCount = 8;
    if (count == 0 || count == 31) {
      bitCount = 18;
    } else if (count == 62) {
      bitCount = 9;
    }
    EncodingState next =
        new EncodingState(previous, mode, count + 1, bits + bitCount);
    if (next.count == 2078) { // Close the run once it reaches 2078 bytes
      next = next.addBinaryShift(charCode + 1);
    }
    return next;
  }

  // Create a new state that closes the current Binary Shift run, which ends at the given index.
  public final EncodingState addBinaryShift(int ending) {
    if (count == 0) {
      return this;
    }
    EncodingNode previous = new BinaryShiftNode(this.previous, ending - count, count);
    int bits = this.bits;
    return new EncodingState(previous, mode, 0, bits);
  }

  @Override
  public final String toString() {
    return String.format("%s bits=%d bytes=%d", EncoderTables.modes[mode], bits, count);
  }
}
