package melnenix.TestModule.Model.Exceptions;

/**
 * Error kinds reported through ICompletionHandler.onError.
 */
public enum QSTestError {
    unknownError,
    notFound,
    unauthorized
}
