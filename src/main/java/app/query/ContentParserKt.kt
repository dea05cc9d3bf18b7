package app.query

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Map<String, Any>.getValue(key: String) = this.getLocalizedValue(key, "en-US")

fun Map<String, Any>.getSysIdValue(key: String) = this.getSysId(key, "en-US")

/**
 * Throws NullPointerException when no entry yields an id, because getIdentifiersList returns null
 * for an empty result.
 */
fun Map<String, Any>.getIdentifiersAsList(key: String) = this.getIdentifiersList(key, "en-US")!!

/**
 * Returns the value under languageCode inside the map stored at key. It is null when the receiver
 * is null, the key is missing, or the value is not a map.
 */
fun Map<String, Any?>?.getLocalizedValue(key: String, languageCode: String): Any?
{
   return  (this?.get(key) as? Map<String, Any>)?.get(languageCode)

}

fun Map<String, Any?>?.getSysId(key: String, languageCode: String): Any?
{
    // Follows key, languageCode, "sys", "id" in turn. Any missing step or non-map value gives
    // null.
    return  ((((this?.get(key) as? Map<String, Any>)?.get(languageCode)) as? Map<String, Any>)?.get("sys") as? Map<String, Any>)?.get("id")
}

fun Map<String, Any?>?.getIdentifiersList(key: String, languageCode: String): ArrayList<String>?
{
    val list = arrayListOf<String>()
    (this?.getLocalizedValue(key, languageCode) as List<Map<String, Any>>?)?.forEach {
        // Entries without a string sys.id are skipped, not reported.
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

fun Map<String, Any?>?.parseDate(key: String): Date? {
    val dateObject = getLocalizedValue(key, "en-US") as? String
    return parseDate(dateObject)
}

private fun parseDate(dateObject: String?): Date? {
    // Null, empty or whitespace-only input returns null before any format is tried.
    if (dateObject.isNullOrBlank()) return null
    val simpleDateFormat = Locale.US
    // DateFormat.parse needs only the start of the text to match, so the list order decides which
    // format is used.
    val dateFormats: ArrayList<SimpleDateFormat> = arrayListOf(

        SimpleDateFormat("yyyy-MM-dd'T'HH:mm'+'HH:mm", simpleDateFormat),
        SimpleDateFormat("yyyy-MM-dd", simpleDateFormat),
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm", simpleDateFormat)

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
    // None of the formats matched.
    return null
}
