/*
 * Blurs red, green and blue while keeping alpha. The pixels are copied into one int array. The row
 * pass writes its results into three per-channel arrays, and the column pass reads those arrays
 * and writes packed pixels back into the int array, which is then stored in a mutable copy. Both
 * passes share the lookup table, the circular stack of RGB triples and the cached edge-index
 * array, so the column pass depends on the row pass having filled the channel arrays.
 */
package app.ui.dismiss

import android.graphics.Bitmap
import kotlin.math.abs
import kotlin.math.roundToInt

object BitmapBlur {
    /**
     * Stack blur of [bitmap] with the given [radius]: a horizontal pass over every row,
     * then a vertical pass over every column. Returns null when [radius] is below 1.
     */
    fun blurBitmap(bitmap: Bitmap, radius: Int): Bitmap? {
        // A scale of 1.0f keeps the same width and height, so this is a same-size bitmap.
        val b1 = Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.getWidth() * 1.0f).roundToInt(),
            (bitmap.getHeight() * 1.0f).roundToInt(),
            false
        )
        // Mutable so setPixels can write the result; a null config falls back to ARGB_8888.
        val copy: Bitmap = b1.copy(b1.getConfig() ?: Bitmap.Config.ARGB_8888, true)
        if (radius < 1) return null
        val width: Int = copy.getWidth()
        val height: Int = copy.getHeight()
        val size: Int = width * height
        val iArr = IntArray(size)
        copy.getPixels(iArr, 0, width, 0, 0, width, height)
        val i2 = width - 1
        val i3 = height - 1
        // Window size: radius 2 gives 5, the length of the circular stack and the modulus used to
        // index it.
        val i4 = radius + radius + 1
        val iArr2 = IntArray(size)
        val iArr3 = IntArray(size)
        val iArr4 = IntArray(size)
        val iArr5 = IntArray(maxOf(width, height))
        // i5 is radius + 1 and i6 is its square, the sum of the tent weights radius + 1 - |i|; for
        // radius 2 the weights 1, 2, 3, 2, 1 add to 9.
        val i5 = (i4 + 1) shr 1
        val i6 = i5 * i5
        val i7 = i6 * 256
        // Lookup table dividing a weighted channel sum back to a channel value
        val iArr6 = IntArray(i7)
        // The largest weighted sum is 255 * i6, which for radius 2 is 2295, below the 2304
        // entries, and 2295 / 9 maps back to 255.
        var i8 = 0
        while (i8 < i7) {
            iArr6[i8] = i8 / i6
            i8++
        }
        val a1 = Array(i4) { IntArray(3) }
        val i10: Int = radius + 1
        var y = 0

        var yi = 0
        var yw = 0
        while (y < height) {
            var i12 = 0
            var i13 = 0
            var i14 = 0
            var i15 = 0
            var i16 = 0
            var i17 = 0
            var i18 = 0
            var i19 = 0
            var i20 = 0
            // Indices are clamped to 0 and width - 1, so edge pixels repeat; the center and left
            // entries go to the out sums i14, i13, i12, and the right entries go to the in sums
            // i17, i16, i15.
            for (i in -radius..radius) {
                val i22 = iArr[yi + minOf(i2, maxOf(i, 0))]
                val iArr7 = a1[i + radius]
                iArr7[0] = (16711680 and i22) shr 16
                iArr7[1] = (65280 and i22) shr 8
                iArr7[2] = i22 and 255
                val weight: Int = i10 - abs(i)
                i20 += iArr7[0] * weight
                i19 += iArr7[1] * weight
                i18 += iArr7[2] * weight
                if (i > 0) {
                    i17 += iArr7[0]
                    i16 += iArr7[1]
                    i15 += iArr7[2]
                } else {
                    i14 += iArr7[0]
                    i13 += iArr7[1]
                    i12 += iArr7[2]
                }
            }
            var i23: Int = radius
            var x=0
            while (x< width) {
                iArr2[yi] = iArr6[i20]
                iArr3[yi] = iArr6[i19]
                iArr4[yi] = iArr6[i18]
                val i24 = i20 - i14
                val i25 = i19 - i13
                val i26 = i18 - i12
                // The slot at (pointer - radius) mod window holds the leaving entry; its values
                // come off the out sums, and it is overwritten with the entering pixel.
                val iArr8 = a1[(i23 - radius + i4) % i4]
                val i28 = i14 - iArr8[0]
                val i29 = i13 - iArr8[1]
                val i30 = i12 - iArr8[2]
                // The entering index min(x + radius + 1, width - 1) is cached on the first row and
                // reused for every row.
                if (y == 0) {
                    iArr5[x] = minOf(x + radius + 1, i2)
                }
                val i31: Int = iArr[yw + iArr5[x]]
                iArr8[0] = (16711680 and i31) shr 16
                iArr8[1] = (65280 and i31) shr 8
                iArr8[2] = i31 and 255
                val i33 = i17 + iArr8[0]
                val i34 = i16 + iArr8[1]
                val i35 = i15 + iArr8[2]
                i20 = i24 + i33
                i19 = i25 + i34
                i18 = i26 + i35
                // After the pointer moves on, the entry now at the center passes from the in sums
                // to the out sums.
                i23 += 1
                i23 %= i4
                val iArr9 = a1[i23 % i4]
                i14 = i28 + iArr9[0]
                i13 = i29 + iArr9[1]
                i12 = i30 + iArr9[2]
                i17 = i33 - iArr9[0]
                i16 = i34 - iArr9[1]
                i15 = i35 - iArr9[2]
                yi++
                x++
            }
            yw += width
            y++
        }
        // Here the red, green and blue in sums are i43, i45 and i41, and the out sums are i44, i42
        // and i46.
        var x2 = 0
        while (x2 < width) {
            var i39 = -radius
            var i40 = i39 * width
            var i41 = 0
            var i42 = 0
            var i43 = 0
            var i44 = 0
            var i45 = 0
            var i46 = 0
            var i47 = 0
            var i48 = 0
            var i49 = 0
            while (i39 <= radius) {
                val i50 = maxOf(0, i40) + x2
                val iArr10 = a1[i39 + radius]
                iArr10[0] = iArr2[i50]
                iArr10[1] = iArr3[i50]
                iArr10[2] = iArr4[i50]
                val weight = i10 - abs(i39)
                i49 += iArr2[i50] * weight
                i48 += iArr3[i50] * weight
                i47 += iArr4[i50] * weight
                if (i39 > 0) {
                    i43 += iArr10[0]
                    i45 += iArr10[1]
                    i41 += iArr10[2]
                } else {
                    i44 += iArr10[0]
                    i42 += iArr10[1]
                    i46 += iArr10[2]
                }
                // i40 stops growing at the last row, so window rows past the bottom repeat it,
                // just as maxOf(0, i40) repeats the top row.
                if (i39 < i3) {
                    i40 += width
                }
                i39 += 1
            }
            var x3: Int = x2
            var y3: Int = radius
            for (y in 0 until height) {
                // Keeps the alpha channel, replaces red, green and blue
                iArr[x3] = (iArr[x3] and -16777216) or (iArr6[i49] shl 16) or (iArr6[i48] shl 8) or iArr6[i47]
                val i51 = i49 - i44
                val i52 = i48 - i42
                val i53 = i47 - i46
                val iArr11 = a1[(y3 - radius + i4) % i4]
                val i55 = i44 - iArr11[0]
                val i56 = i42 - iArr11[1]
                val i57 = i46 - iArr11[2]
                // iArr5 is reused here: on the first column it is refilled with the row offset
                // min(y + radius + 1, height - 1) * width, which is why it has max(width, height)
                // entries.
                if (x2 == 0) {
                    iArr5[y] = minOf(y + i10, i3) * width
                }
                val i58 = iArr5[y] + x2
                iArr11[0] = iArr2[i58]
                iArr11[1] = iArr3[i58]
                iArr11[2] = iArr4[i58]
                val i59 = i43 + iArr11[0]
                val i60 = i45 + iArr11[1]
                val i61 = i41 + iArr11[2]
                i49 = i51 + i59
                i48 = i52 + i60
                i47 = i53 + i61
                y3 += 1
                y3 %= i4
                val iArr12 = a1[y3]
                i44 = i55 + iArr12[0]
                i42 = i56 + iArr12[1]
                i46 = i57 + iArr12[2]
                i43 = i59 - iArr12[0]
                i45 = i60 - iArr12[1]
                i41 = i61 - iArr12[2]
                x3 += width
            }
            x2++
        }
        copy.setPixels(iArr, 0, width, 0, 0, width, height)
        return copy
    }
}
