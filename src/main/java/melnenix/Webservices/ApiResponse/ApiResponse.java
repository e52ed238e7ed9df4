package melnenix.Webservices.ApiResponse;

/**
 * Api Response Object
 * contain the Data returned by the server
 * contain the data Usage of the last action if previous action is an action
 *
 * @param <T> the object needed if the Api call was successful otherwise null
 */
public class ApiResponse<T> extends GenericApiResponse {

    /**
     * Both the HTTP status and the body's meta.code are compared with this value, and each must be
     * exactly 200 to count as success.
     */
    public static final int SUCCESS_CODE = 200;

    private T data = null;
    /**
     * This is set only by the three-argument constructor and is null otherwise.
     */
    private T dataUsage = null;

    public ApiResponse(int code, T object) {
        super.code = code;
        this.data = object;
    }

    public ApiResponse(T object) {
        this.data = object;
    }

    public ApiResponse(int code, T object, T object2) {
        this.data = object;
        this.dataUsage = object2;
        super.code = code;
    }

    public T getData() {
        return data;
    }

    public T getDataUsage() {
        return dataUsage;
    }

    @Override
    public String toString() {
        return "ApiResponse{" +
                "data=" + data +
                "dataUsage=" + dataUsage +
                '}';
    }
}
