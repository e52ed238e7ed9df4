package melnenix.TestModule.Model

/**
 * One shared instance for the whole process; every field stays null until assigned.
 */
object QSLocationPlace {
    var country: String? = null
    var countryCode: String? = null
    var state: String? = null
    var county: String? = null
    var city: String? = null
    var postalCode: String? = null
}
