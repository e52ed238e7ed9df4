/*
 * Holds a user's observations about a test and flattens them to and from an eight-element string
 * array. serialize writes the fields in a fixed order and deserialize reads them back by the same
 * indexes, so the two must change together.
 */
package melnenix.TestModule.Model

/**
 * With the no-argument constructor the lateinit fields stay unset, and reading one before
 * assignment throws UninitializedPropertyAccessException.
 */
class QSUserObservations(){

    lateinit var locationType :LocationType
    lateinit var reference :String
    lateinit var comment :String
    lateinit var incidentTicket :String
    var testName: String? = null
    var contactName :String? = null
    var contactNumber :String? = null
    var email :String? = null

    /**
     * Delegates with outdoor and an empty test name, then replaces the location with unspecified,
     * so testName ends up "" and not null.
     */
    constructor(references :String, comments :String) :this(LocationType.outdoor,references,comments,"","") {
        locationType = LocationType.unspecified
        this.reference = references
        this.comment = comments
        incidentTicket = ""
    }

    constructor(locationType: LocationType, references :String, comments :String, incidentTicket :String, testName: String?) :this() {
        this.locationType = locationType
        this.reference = references
        this.comment = comments
        this.incidentTicket = incidentTicket
        this.testName = testName
    }

    constructor(locationType: LocationType, references :String, comments :String, incidentTicket :String, testName: String?, name :String?, number :String?, email :String?) :this() {
        this.locationType = locationType
        this.reference = references
        this.comment = comments
        this.incidentTicket = incidentTicket
        this.testName = testName
        this.contactName = name
        this.contactNumber = number
        this.email = email
    }

    /**
     * Null optional fields become "". The location is written as its constant name, not its
     * stringValue.
     */
    fun serialize() : Array<String?>{
        return arrayOf(
            locationType.name,
            this.reference,
            this.comment,
            this.incidentTicket,
            this.testName ?: "",
            this.contactName ?: "",
            this.contactNumber ?: "",
            this.email ?: ""
        )
    }

    companion object {
        @JvmStatic
        fun deserialize(a:Array<String>) : QSUserObservations {
            return QSUserObservations(
                LocationType.valueOf(a[0]),
                a[1],
                a[2],
                a[3],
                a[4],
                a[5],
                a[6],
                a[7]
            )
        }
    }
}
