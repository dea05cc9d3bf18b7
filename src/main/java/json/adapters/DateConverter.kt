package json.adapters

import buffers.ReadFlags
import factories.TypeAdapterFactory
import readers.ReadBuffer
import serialization.JsonWriter
import serialization.TypeAdapter
import writers.ValueWriter
import java.util.Date

class DateConverter : TypeAdapter, TypeAdapterFactory
{
	override fun encode(value: Any?, writer: JsonWriter)
	{
		// Only a Long is accepted; null or any other type throws.
		val number = value as Long
		writer.writeStartObject()
		// For example, 5 is written as {"$numberLong": "5"}, with the number carried as a string.
		writer.writeName("\$numberLong")
		writer.writeString(number.toString())
		writer.writeEndObject()
	}

	override fun readData(source: ReadBuffer?, target: ReadFlags?, mode: Int): Int
	{
		target!!.flags = 4
		return -4
	}

	override fun isReady() = true
	override fun skipData(timeUs: Long) = 0
	override fun maybeThrowError()
	{
	}

	companion object
	{
		// Null in gives null out, in both directions.
		fun longToDate(l: Long?) = l?.let { Date(l) }
		fun dateToLong(date: Date?) = date?.time
		fun newDefaultValueWriter(): ValueWriter<Any?> = ValueWriter<Any?>(true).apply { setValue(null) }
	}
}
