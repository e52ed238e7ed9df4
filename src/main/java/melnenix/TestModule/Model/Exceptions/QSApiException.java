/*
 * Checked exception that pairs a QSApiError kind with a message; getError returns the kind for
 * callers to branch on.
 */
package melnenix.TestModule.Model.Exceptions;

import melnenix.Webservices.QSApiError;

public class QSApiException extends Exception {

    private final QSApiError error;

    public QSApiException(QSApiError error, String message) {
        super(message);
        this.error = error;
    }

    public QSApiError getError() {
        return error;
    }
}
