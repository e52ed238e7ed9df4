package melnenix.Webservices.ApiResponse;

/**
 * Base of every backend response body: the code the server put in its "meta" object.
 */
public class GenericApiResponse {

    protected int code;

    public int getCode() {
        return code;
    }
}
