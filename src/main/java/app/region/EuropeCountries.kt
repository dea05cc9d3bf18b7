package app.region

/**
 * ISO 3166-1 alpha-2 codes of the countries that belong to Region.EUROPE.
 */
enum class EuropeCountries {
    AD, AL, AT, BA, BE, BG, BY, CH, CY, CZ, DE, DK, EE, ES, FI, FO, FR, GI, GR, HR, HU, IE, IS, IT,
    LI, LT, LU, LV, MC, MD, ME, MK, MT, NL, NO, PL, PT, RO, RS, SE, SI, SK, SM, UA, VA, XK
}
