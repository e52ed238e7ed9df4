/*
 * Checked exception that pairs a QSActionFactoryError kind with a message, so callers can branch
 * on getError instead of parsing the text.
 */
package melnenix.TestModule.Model.Exceptions;

public class QSActionFactoryException extends Exception {

    private final QSActionFactoryError error;

    public QSActionFactoryException(QSActionFactoryError error, String message) {
        super(message);
        this.error = error;
    }

    public QSActionFactoryError getError() {
        return error;
    }
}
