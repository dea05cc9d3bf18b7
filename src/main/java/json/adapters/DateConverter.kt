/*
 * Writes a Long as a JSON object whose single $numberLong field holds the number's decimal string.
 * It also acts as a SampleStream that always reports it is ready and skips nothing. Companion
 * helpers convert between Long and Date and create a ValueWriter.
 */
package json.adapters

import com.google.android.exoplayer2.decoder.DecoderInputBuffer
import com.google.android.exoplayer2.source.SampleStream
import com.google.android.exoplayer2.FormatHolder
import org.bson.json.StrictJsonWriter
import org.bson.json.Converter
import writers.ValueWriter
import java.util.Date

class DateConverter : Converter<Any?>, SampleStream
{
	override fun convert(value: Any?, writer: StrictJsonWriter)
	{
		// A null or non-Long value makes this cast throw before anything is written.
		val number = value as Long
		writer.writeStartObject()
		writer.writeName("\$numberLong")
		// For example, 42 is written as {"$numberLong": "42"}.
		writer.writeString(number.toString())
		writer.writeEndObject()
	}

	override fun readData(source: FormatHolder, target: DecoderInputBuffer, mode: Int): Int
	{
		target!!.setFlags(4)
		return -4
	}

	override fun isReady() = true
	override fun skipData(timeUs: Long) = 0
	override fun maybeThrowError()
	{
	}

	companion object
	{
		// Both helpers return null for null input; otherwise the value is milliseconds since the
		// epoch.
		fun longToDate(l: Long?) = l?.let { Date(l) }
		fun dateToLong(date: Date?) = date?.time
		fun newDefaultValueWriter(): ValueWriter<Any?> = ValueWriter<Any?>(true).apply { setValue(null) }
	}
}
