package melnenix.Webservices.APIServices;

import melnenix.Webservices.QSApiError;

/**
 * Completion handler of the web service calls: one outcome per call, either the result or the
 * error with its message and optional data.
 *
 * @param <T> type of the result
 */
public interface IApiCompletionHandler<T> {

    void onSuccess(T result);

    void onError(QSApiError e, String message, Object data);
}
