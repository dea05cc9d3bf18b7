package contentsync

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date

/**
 * Builds the Moshi that reads sync pages: the content models use their generated adapters, and
 * dates come as RFC 3339 strings.
 */
class ContentfulMoshiInitializer : () -> Moshi {
    override fun invoke(): Moshi = Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .build()
}
