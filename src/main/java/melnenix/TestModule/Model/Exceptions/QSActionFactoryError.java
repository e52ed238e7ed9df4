/*
 * Error kinds carried by QSActionFactoryException and returned by its getError.
 */
package melnenix.TestModule.Model.Exceptions;

public enum QSActionFactoryError {
    noConfigurationFound,
    unreadableConfiguration
}
