/*
 * Checked exception that carries a QSGenericError kind beside its message; getError returns the
 * kind unchanged.
 */
package melnenix.TestModule.Model.Exceptions;

public class QSGenericException extends Exception {

    private final QSGenericError error;

    public QSGenericException(QSGenericError error, String message) {
        super(message);
        this.error = error;
    }

    public QSGenericError getError() {
        return error;
    }
}
