package app.auth2

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * The user's country: the SIM's country, else the network's, else the device locale's.
 */
class CountryCodeProvider(private val context: Context) {
    val countryCode: String
        get() {
            val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            return telephony?.simCountryIso?.takeIf { it.isNotEmpty() }
                ?: telephony?.networkCountryIso?.takeIf { it.isNotEmpty() }
                ?: Locale.getDefault().country
        }
}
