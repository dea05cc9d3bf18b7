/*
 * Reads fields out of localized content maps, where each field name maps to a map from locale code
 * to value, with "en-US" as the default locale. Values are pulled out by casting one level at a
 * time, so a missing field or locale gives null instead of throwing, and the final cast to T is
 * unchecked. References are read from their nested sys.id entry, lists of references become lists
 * of ids, and date strings are tried against three formats in turn. Top-level functions repeat the
 * extensions with the map passed as an argument.
 */
package app.query

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun <T> Map<String, Any?>?.getValue(key: String): T = this.getLocalizedValue(key, "en-US")

fun <T> Map<String, Any?>?.getSysIdValue(key: String): T = this.getSysId(key, "en-US")

/**
 * The !! throws when no ids are found, because getIdentifiersList returns null for an absent or
 * empty list.
 */
fun Map<String, Any?>?.getIdentifiersAsList(key: String) = this.getIdentifiersList(key, "en-US")!!

fun <T> Map<String, Any?>?.getLocalizedValue(fieldName: String, locale: String = "en-US"): T
{
   // Example: for {"title": {"en-US": "Legs"}} and fieldName "title", the result is "Legs". A
   // field without the requested locale gives null.
   return  (this?.get(fieldName) as? Map<String, Any>)?.get(locale) as T

}

fun <T> Map<String, Any?>?.getSysId(fieldName: String, locale: String = "en-US"): T
{
    // Follows field, then locale, then "sys", then "id", so {"plan": {"en-US": {"sys": {"id":
    // "abc"}}}} yields "abc". A missing level gives null.
    return  ((((this?.get(fieldName) as? Map<String, Any>)?.get(locale)) as? Map<String, Any>)?.get("sys") as? Map<String, Any>)?.get("id") as T
}

/**
 * Each list element adds its sys.id string, and elements without one are skipped. An empty result
 * returns null, not an empty list.
 */
fun Map<String, Any?>?.getIdentifiersList(key: String, languageCode: String = "en-US"): ArrayList<String>?
{
    val list = arrayListOf<String>()
    (this?.getLocalizedValue(key, languageCode) as List<Map<String, Any>>?)?.forEach {
        val id = (((it as? Map<String, Any>)?.get("sys") as? Map<String, Any>)?.get("id")) as? String
        if(id != null)
            list.add(id)
    }
    if(list.isEmpty())
    {
        return null
    }
    return list

}

// The content mappers' other call forms: receiver first, and receiver last.
@JvmName("getValueOf")
fun <T> getValue(fields: Map<String, Any?>?, key: String): T = fields.getValue(key)

@JvmName("getSysIdValueOf")
fun <T> getSysIdValue(fields: Map<String, Any?>?, key: String): T = fields.getSysIdValue(key)

@JvmName("getIdentifiersAsListOf")
fun getIdentifiersAsList(fields: Map<String, Any?>?, key: String) = fields.getIdentifiersAsList(key)

@JvmName("parseDateOf")
fun parseDate(fields: Map<String, Any?>?, key: String) = fields.parseDate(key)

fun <T> getLocalizedValue(key: String, languageCode: String, fields: Map<String, Any?>?): T =
    fields.getLocalizedValue(key, languageCode)

fun <T> getLocalizedValueOrNull(key: String, languageCode: String, fields: Map<String, Any?>?): T? =
    fields.getLocalizedValue<Any?>(key, languageCode) as? T

fun <T> getSysId(key: String, languageCode: String, fields: Map<String, Any?>?): T = fields.getSysId(key, languageCode)

fun getSysIdOrNull(key: String, languageCode: String, fields: Map<String, Any?>?) =
    fields.getSysId<Any?>(key, languageCode) as? String

fun <T> getSysIdValue(key: String, languageCode: String, fields: Map<String, Any?>?): T = fields.getSysId(key, languageCode)

fun getIdentifiersList(key: String, languageCode: String, fields: Map<String, Any?>?) =
    fields.getIdentifiersList(key, languageCode)

/**
 * Only string values are parsed; a missing field or a value that is not a string gives null.
 */
fun Map<String, Any?>?.parseDate(key: String): Date? {
    val dateObject = getLocalizedValue(key, "en-US") as? String
    return parseDate(dateObject)
}

private fun parseDate(dateObject: String?): Date? {
    // Null, empty or blank strings return null before any format is tried.
    if (dateObject.isNullOrBlank()) return null
    val simpleDateFormat = Locale.US
    // The formats run from most to least specific. A value with a zone offset must match the first
    // format, because parse() accepts a leading match and the second format would ignore the
    // offset.
    val dateFormats: ArrayList<SimpleDateFormat> = arrayListOf(

        SimpleDateFormat("yyyy-MM-dd'T'HH:mmXXX", simpleDateFormat),
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm", simpleDateFormat),
        SimpleDateFormat("yyyy-MM-dd", simpleDateFormat)

    )
    // the first format that parses the value wins
    for (format in dateFormats) {
        try {
            val parsed = format.parse(dateObject)
            val cal = Calendar.getInstance()
            cal.time = parsed
            return cal.time
        } catch (e: ParseException) {
            // try the next format
        }
    }
    // Reached only when none of the three formats could parse the value.
    return null
}
