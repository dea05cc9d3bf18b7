/*
 * Maps the provider's country code to a region label. A matching Region constant takes priority,
 * then a matching EuropeCountries constant gives EUROPE, and anything else gives REST_OF_WORLD.
 */
package app.auth

import app.auth2.CountryCodeProvider
import app.carousel.Labeled
import app.region.EuropeCountries
import app.region.Region
import java.util.Locale

class UserRegionProvider(private val userCountryIdentifier: CountryCodeProvider) :
    Labeled {

    override fun getLabel(): String {
        val countryCode = userCountryIdentifier.countryCode

        val region: Region? = try {
            // Locale.ROOT keeps the upper-casing independent of the device locale; an unknown name
            // throws IllegalArgumentException, which is caught and treated as no match.
            Region.valueOf(countryCode.uppercase(Locale.ROOT))
        } catch (e: IllegalArgumentException) {
            null
        }
        val region2: Region? = try {
            EuropeCountries.valueOf(countryCode.uppercase(Locale.ROOT))
            Region.EUROPE
        } catch (e: IllegalArgumentException) {
            null
        }

        return (region ?: region2 ?: Region.REST_OF_WORLD).label
    }
}
