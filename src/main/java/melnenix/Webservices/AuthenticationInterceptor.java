package melnenix.Webservices;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import melnenix.QOSI;
import qosi.fr.melnenix.R;

/**
 * <code>AuthenticationInterceptor</code>
 * <p>
 * Adds the authentication headers to every request: those built by the given authenticator for
 * the request URL, or, without an authenticator, the stored access token alone.
 */
public class AuthenticationInterceptor implements Interceptor {

    private final String baseURL;
    private final QSBackendAPIAuth authenticator;

    /**
     * @param baseURL       the endpoint the requests are made for
     * @param authenticator builds the headers; null to send only the stored token
     */
    public AuthenticationInterceptor(String baseURL, QSBackendAPIAuth authenticator) {
        this.baseURL = baseURL;
        this.authenticator = authenticator;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder builder = original.newBuilder();

        if (authenticator != null) {
            for (Map.Entry<String, String> header : authenticator.buildAuthenticationHeaders(original.url().url()).entrySet()) {
                if (header.getValue() != null)
                    builder.header(header.getKey(), header.getValue());
            }
        } else {
            Context context = QOSI.getApplicationContext();
            String token = AccessToken.getAccessToken(context);
            if (token != null)
                builder.header(context.getResources().getString(R.string.qosi_auth_token), token);
        }

        return chain.proceed(builder.build());
    }
}
