package barcode;

import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

public final class AztecUtils {
    public static final int[] EMPTY_INTS = new int[0];

    public static void drawCenter(BitMatrix matrix, int x, int size) {
        for (int i = 0; i < size; i += 2) {
            for (int j = x - i; j <= x + i; j++) {
                matrix.b(j, x - i);
                matrix.b(j, x + i);
                matrix.b(x - i, j);
                matrix.b(x + i, j);
            }
        }
        matrix.b(x - size, x - size);
        matrix.b((x - size) + 1, x - size);
        matrix.b(x - size, (x - size) + 1);
        matrix.b(x + size, x - size);
        matrix.b(x + size, (x - size) + 1);
        matrix.b(x + size, (x + size) - 1);
    }

    public static BitArray addReedSolomon(BitArray bits, int codeWords, int wordSize) {
        int dataWords = bits.b / wordSize;
        GenericGF field;
        if (wordSize == 4) {
            field = GenericGF.j;
        } else if (wordSize == 6) {
            field = GenericGF.i;
        } else if (wordSize == 8) {
            field = GenericGF.l;
        } else if (wordSize == 10) {
            field = GenericGF.h;
        } else if (wordSize == 12) {
            field = GenericGF.g;
        } else {
            throw new IllegalArgumentException("Unsupported word size ".concat(String.valueOf(wordSize)));
        }
        ReedSolomonEncoder reedSolomonEncoder = new ReedSolomonEncoder(field);
        int totalWords = codeWords / wordSize;
        int[] words = new int[totalWords];
        int inputWords = bits.b / wordSize;
        for (int i = 0; i < inputWords; i++) {
            int word = 0;
            for (int j = 0; j < wordSize; j++) {
                if (bits.get((i * wordSize) + j)) {
                    word |= 1 << ((wordSize - j) - 1);
                }
            }
            words[i] = word;
        }
        reedSolomonEncoder.encode(words, totalWords - dataWords);
        int padding = codeWords % wordSize;
        BitArray bitArray = new BitArray();
        bitArray.b(0, padding);
        for (int i = 0; i < totalWords; i++) {
            bitArray.b(words[i], wordSize);
        }
        return bitArray;
    }

    public static BitArray stuffBits(int wordSize, BitArray bits) {
        BitArray bitArray = new BitArray();
        int size = bits.b;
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
            if (masked == mask) {
                bitArray.b(masked, wordSize);
            } else if (masked == 0) {
                bitArray.b(word | 1, wordSize);
            } else {
                bitArray.b(word, wordSize);
                continue;
            }
            // The last bit was stuffed, so the next word starts one bit earlier.
            i--;
        }
        return bitArray;
    }
}
