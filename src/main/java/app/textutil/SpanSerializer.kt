/*
 * Pairs a BSON converter that writes a Double as an extended-JSON $numberDouble object with static
 * helpers for Android spans and UTF-8 checking. findMalformedUtf8 scans a byte range, and when the
 * limit cuts a sequence off it uses utf8TailCodePoint and combineUtf8Pair to pack the partial
 * bytes into one int.
 */
package app.textutil

import android.text.Spannable
import android.text.SpannableStringBuilder
import org.bson.json.Converter
import org.bson.json.StrictJsonWriter

class SpanSerializer : Converter<Any> {
    /**
     * A value that is not a Double fails the cast with ClassCastException; NaN and Infinity are
     * written as their toString text.
     */
    override fun convert(value: Any, writer: StrictJsonWriter) {
        val description = value as Double
        writer.writeStartObject()
        writer.writeName("\$numberDouble")
        writer.writeString(description.toString())
        writer.writeEndObject()
    }


    companion object {
        fun replaceSpan(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
            // Only spans of the same class with exactly this range and EXCLUSIVE_EXCLUSIVE flags
            // are removed, so repeated calls don't stack duplicates.
            for (oldSpan in builder.getSpans(start, end, span.javaClass)) {
                if (builder.getSpanStart(oldSpan) == start && builder.getSpanEnd(oldSpan) == end && builder.getSpanFlags(
                        oldSpan
                    ) == Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                ) {
                    builder.removeSpan(oldSpan)
                }
            }
            builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        fun combineUtf8Pair(lead: Int, second: Int): Int {
            // Needs a lead of at most -12 and a continuation byte (-128..-65), else -1; for
            // example, lead -16 with second -112 gives 28656.
            return if (lead <= -12 && second <= -65) (second shl 8) xor lead else -1
        }

        fun utf8TailCodePoint(bytes: ByteArray, index: Int, limit: Int): Int {
            val lead = bytes[index - 1].toInt()
            // Counts the bytes after the lead; findMalformedUtf8 passes only 0 to 2, and any other
            // count raises AssertionError.
            val remaining = limit - index
            if (remaining == 0) {
                return if (lead <= -12) lead else -1
            }
            return if (remaining == 1) {
                combineUtf8Pair(lead, bytes[index].toInt())
            } else {
                if (remaining != 2) {
                    throw AssertionError()
                }
                val second = bytes[index].toInt()
                val third = bytes[index + 1].toInt()
                // Both following bytes must be continuation bytes; they are packed over the lead,
                // shifted by 8 and by 16.
                if (lead > -12 || second > -65 || third > -65) -1 else (second shl 8) xor lead xor (third shl 16)
            }
        }

        // Returns 0 when the range is well-formed UTF-8, -1 when malformed, or the state of an incomplete trailing sequence.
        fun findMalformedUtf8(bytes: ByteArray, start: Int, limit: Int): Int {
            var index = start
            while (index < limit && bytes[index] >= 0) {
                index++
            }
            while (index < limit) {
                val next = index + 1
                val lead = bytes[index].toInt()
                if (lead < 0) {
                    if (lead < -32) {
                        // two-byte sequence
                        if (next >= limit) {
                            return lead
                        }
                        // Leads from -62 up exclude stray continuation bytes and the overlong
                        // leads -64 and -63, which fall through to -1.
                        if (lead >= -62) {
                            index += 2
                            if (bytes[next] <= -65) {
                                continue
                            }
                        }
                    } else if (lead < -16) {
                        // three-byte sequence
                        if (next >= limit - 1) {
                            return utf8TailCodePoint(bytes, next, limit)
                        }
                        val thirdIndex = index + 2
                        val second = bytes[next].toInt()
                        // After lead -32 the second byte must be at least -96, which rules out
                        // overlong forms; after lead -19 it must be below -96, which rules out
                        // surrogates.
                        if (second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96)) {
                            index += 3
                            if (bytes[thirdIndex] <= -65) {
                                continue
                            }
                        }
                    } else {
                        // four-byte sequence
                        if (next >= limit - 2) {
                            return utf8TailCodePoint(bytes, next, limit)
                        }
                        val thirdIndex = index + 2
                        val second = bytes[next].toInt()
                        // With lead -16, second -112 gives 0 shr 30 = 0 and is accepted, while
                        // second -128 gives -16 shr 30 = -1 and is rejected as overlong; lead -12
                        // adds 1073741824, so second -112 gives 1 and is rejected as above
                        // U+10FFFF.
                        if (second <= -65 && ((second + 112 + (lead shl 28)) shr 30) == 0) {
                            val fourthIndex = index + 3
                            if (bytes[thirdIndex] <= -65) {
                                index += 4
                                if (bytes[fourthIndex] <= -65) {
                                    continue
                                }
                            }
                        }
                    }
                    return -1
                }
                index = next
            }
            return 0
        }
    }
}
