package melnenix.Webservices.ApiResponse;

import melnenix.Webservices.QSApiError;

/**
 * Response body of a request the server refused: its code, its message and the matching error.
 */
public class ApiErrorResponse extends GenericApiResponse {

    private final String message;
    private final QSApiError error;

    public ApiErrorResponse(int code, String message, QSApiError error) {
        super.code = code;
        this.message = message;
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public QSApiError getError() {
        return error;
    }

    @Override
    public String toString() {
        return "ApiErrorResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", error=" + error +
                '}';
    }
}
