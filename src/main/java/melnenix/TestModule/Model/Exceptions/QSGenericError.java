package melnenix.TestModule.Model.Exceptions;

/**
 * Why a framework value could not be given. Metric getters also return these constants in place
 * of a value.
 */
public enum QSGenericError {
    unknownValue,
    wrongContext,
    catchedError,
    undefinedValue,
    permissionDenied
}
