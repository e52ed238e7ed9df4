package melnenix.Utils

import timber.log.Timber

/**
 * Tags the Timber logs of the running test: setTestTag when a test starts, endTest when the result
 * of its cycle is handled.
 */
object TimberHelper {

    private const val DEFAULT_TAG = "QSTest"
    private var testTag: String? = null

    fun setTestTag(tag: String) {
        testTag = tag
        Timber.tag(tag).d("test started")
    }

    fun endTest(cycleId: Int) {
        Timber.tag(testTag ?: DEFAULT_TAG).d("test ended, cycle $cycleId")
        testTag = null
    }
}
