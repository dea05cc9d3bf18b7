/*
 * Bit-level helpers for an Aztec barcode encoder built on ZXing types: drawing the central
 * bull's-eye with its orientation marks, appending Reed-Solomon check words, and bit stuffing. The
 * methods share no state, and each one either fills the matrix it is given or returns a new
 * BitArray.
 */
package barcode;

import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

public final class AztecUtils {
    public static final int[] EMPTY_INTS = new int[0];

    /**
     * Draws square rings of radius 0, 2, 4 and so on below size, centred on (x, x); size 5 gives a
     * centre dot and rings of radius 2 and 4. The six set calls after the loop add orientation
     * marks: three cells at the top-left corner, two at the top-right and one at the bottom-right.
     */
    public static void drawCenter(BitMatrix matrix, int x, int size) {
        for (int i = 0; i < size; i += 2) {
            for (int j = x - i; j <= x + i; j++) {
                matrix.set(j, x - i);
                matrix.set(j, x + i);
                matrix.set(x - i, j);
                matrix.set(x + i, j);
            }
        }
        matrix.set(x - size, x - size);
        matrix.set((x - size) + 1, x - size);
        matrix.set(x - size, (x - size) + 1);
        matrix.set(x + size, x - size);
        matrix.set(x + size, (x - size) + 1);
        matrix.set(x + size, (x + size) - 1);
    }

    public static BitArray addReedSolomon(BitArray bits, int codeWords, int wordSize) {
        // codeWords is a total bit count: dataWords and totalWords divide the input and target bit
        // lengths by wordSize, and any bits beyond the last whole word are ignored.
        int dataWords = bits.getSize() / wordSize;
        GenericGF field;
        // Each supported word size selects ZXing's matching Aztec Galois field, and any other size
        // throws.
        if (wordSize == 4) {
            field = GenericGF.AZTEC_PARAM;
        } else if (wordSize == 6) {
            field = GenericGF.AZTEC_DATA_6;
        } else if (wordSize == 8) {
            field = GenericGF.AZTEC_DATA_8;
        } else if (wordSize == 10) {
            field = GenericGF.AZTEC_DATA_10;
        } else if (wordSize == 12) {
            field = GenericGF.AZTEC_DATA_12;
        } else {
            throw new IllegalArgumentException("Unsupported word size ".concat(String.valueOf(wordSize)));
        }
        ReedSolomonEncoder reedSolomonEncoder = new ReedSolomonEncoder(field);
        int totalWords = codeWords / wordSize;
        int[] words = new int[totalWords];
        int inputWords = bits.getSize() / wordSize;
        for (int i = 0; i < inputWords; i++) {
            int word = 0;
            // Packs each word most significant bit first; with wordSize 4, the bits 1,0,1,1 give
            // 11.
            for (int j = 0; j < wordSize; j++) {
                if (bits.get((i * wordSize) + j)) {
                    word |= 1 << ((wordSize - j) - 1);
                }
            }
            words[i] = word;
        }
        // The data words stay at the front, and the encoder overwrites the last totalWords -
        // dataWords entries with check words, so at least one slot must be left for them.
        reedSolomonEncoder.encode(words, totalWords - dataWords);
        // Leading zero bits make the result exactly codeWords bits long; for example, 100 bits
        // with wordSize 8 gives 12 words and 4 padding bits.
        int padding = codeWords % wordSize;
        BitArray bitArray = new BitArray();
        bitArray.appendBits(0, padding);
        for (int i = 0; i < totalWords; i++) {
            bitArray.appendBits(words[i], wordSize);
        }
        return bitArray;
    }

    /**
     * Regroups the stream into wordSize-bit codewords so that none is all zeros or all ones, as
     * the Aztec symbology requires; bits past the end of the input are read as ones.
     */
    public static BitArray stuffBits(int wordSize, BitArray bits) {
        BitArray bitArray = new BitArray();
        int size = bits.getSize();
        // The mask covers every bit except the lowest, for example 62 (111110) when wordSize is 6.
        int mask = (1 << wordSize) - 2;
        for (int i = 0; i < size; i += wordSize) {
            int word = 0;
            for (int j = 0; j < wordSize; j++) {
                int index = i + j;
                if (index >= size || bits.get(index)) {
                    word |= 1 << ((wordSize - 1) - j);
                }
            }
            int masked = word & mask;
            // If the upper bits are all ones, the low bit is forced to 0; if they are all zeros,
            // it is forced to 1. In both cases the input bit that held that position is read again
            // as the start of the next word; with wordSize 6, the input 111111 emits 111110 and
            // the next word starts at the sixth bit.
            if (masked == mask) {
                bitArray.appendBits(masked, wordSize);
            } else if (masked == 0) {
                bitArray.appendBits(word | 1, wordSize);
            } else {
                bitArray.appendBits(word, wordSize);
                continue;
            }
            // The last bit was stuffed, so the next word starts one bit earlier.
            i--;
        }
        return bitArray;
    }
}
