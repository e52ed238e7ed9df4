package melnenix.TestModule.Interfaces;

import melnenix.TestModule.Model.Exceptions.QSTestError;

/**
 * Result callback of an asynchronous step: exactly one of onSuccess or onError is called.
 */
public interface ICompletionHandler<T> {

    void onSuccess(T result);

    void onError(QSTestError error, String message, Object data);
}
