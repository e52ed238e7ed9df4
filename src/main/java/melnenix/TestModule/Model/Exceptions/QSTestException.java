/*
 * Checked exception that carries a QSTestError kind beside its message; getError returns the kind
 * unchanged.
 */
package melnenix.TestModule.Model.Exceptions;

public class QSTestException extends Exception {

    private final QSTestError error;

    public QSTestException(QSTestError error, String message) {
        super(message);
        this.error = error;
    }

    public QSTestError getError() {
        return error;
    }
}
