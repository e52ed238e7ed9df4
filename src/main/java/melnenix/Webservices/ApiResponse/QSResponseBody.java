package melnenix.Webservices.ApiResponse;

/**
 * Backend response body parsed by Gson: {meta:{code, message}, content: T}.
 *
 * @param <T> type of the content
 */
public class QSResponseBody<T> {

    private T content;

    public T getContent() {
        return content;
    }
}
