package melnenix.Webservices;

import java.net.URL;
import java.util.HashMap;

/**
 * <code>IQSBackendApiAuth</code>
 * <p>
 * Builds the authentication headers sent with each backend request.
 */
public interface IQSBackendApiAuth {

    HashMap<String, String> buildAuthenticationHeaders(URL requestURL);
}
