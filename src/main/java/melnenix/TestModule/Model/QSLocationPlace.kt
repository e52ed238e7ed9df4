package melnenix.TestModule.Model

/**
 * One place per geocoding; every field stays null until assigned.
 */
class QSLocationPlace {
    var country: String? = null
    var countryCode: String? = null
    var state: String? = null
    var county: String? = null
    var city: String? = null
    var postalCode: String? = null
}
