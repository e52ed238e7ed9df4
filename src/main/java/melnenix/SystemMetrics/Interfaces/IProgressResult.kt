package melnenix.SystemMetrics.Interfaces

/**
 * Progress of an upload: one call per uploaded item, then finished or finished with an error.
 */
interface IProgressResult<T> {
    fun didUploadResults(data: T)
    fun didFinished()
    fun didFinishedWithError(aMsg: String)
}
