/*
 * Builds the authentication headers attached to backend requests: a public key, a signature and,
 * when one is stored, an access token. The signature is the lowercase hex SHA-256 of the full
 * request URL with the secret appended, computed by getHashedValue and convertToHex. Header names
 * are read from string resources through the stored context, so that context must stay usable for
 * every call.
 */
package melnenix.Webservices;

import android.content.Context;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;

import qosi.fr.melnenix.R;

/**
 * <code>QSBackendAPIAuth</code>
 * <p>
 * Implements the interface for authentication data
 *
 */
public class QSBackendAPIAuth implements IQSBackendApiAuth {
    private String _key;
    private String _secret;

    private String _packageId;
    private Context _context;

    public QSBackendAPIAuth(String key, String secret, Context context) {
        _key = key;
        _secret = secret;
        _context = context;
    }

    @Override
    public HashMap<String, String> buildAuthenticationHeaders(URL requestURL) {
        // The URL's toString form is hashed exactly as given, so any difference in encoding or
        // query order gives a different signature.
        String completeURL = requestURL.toString();
        HashMap<String, String> headers = new HashMap();
        headers.put(_context.getResources().getString(R.string.qosi_auth_publickey), _key);
        // Concatenation never yields null here; a null secret becomes the text "null" inside the
        // hashed input.
        headers.put(_context.getResources().getString(R.string.qosi_auth_signature), getHashedValue(completeURL + _secret));
        // The token is looked up twice, and the header is added only when the first lookup returns
        // a value.
        if (AccessToken.getAccessToken(_context) != null)
            headers.put(_context.getResources().getString(R.string.qosi_auth_token), AccessToken.getAccessToken(_context));
        return headers;
    }

    /**
     * Works like the URL overload but hashes the string exactly as the caller passes it.
     */
    public HashMap<String, String> buildAuthenticationHeaders(String requestURLString) {
        String completeURL = requestURLString;
        HashMap<String, String> headers = new HashMap();
        headers.put(_context.getResources().getString(R.string.qosi_auth_publickey), _key);
        headers.put(_context.getResources().getString(R.string.qosi_auth_signature), getHashedValue(completeURL + _secret));
        if (AccessToken.getAccessToken(_context) != null)
            headers.put(_context.getResources().getString(R.string.qosi_auth_token), AccessToken.getAccessToken(_context));
        return headers;
    }

    /**
     * Return a sha 256 hashed value of input data. Returns null in case of failure.
     *
     * @param inputData the data to hash
     */
    public String getHashedValue(String inputData) {
        MessageDigest messageDigest = null;
        String hexEncodedSHA256Digest = null;

        try {
            messageDigest = MessageDigest.getInstance("SHA-256");

            messageDigest.update(inputData.getBytes(StandardCharsets.UTF_8));
            byte[] sha256Digest = messageDigest.digest();

            messageDigest.reset();
            hexEncodedSHA256Digest = convertToHex(sha256Digest);

        } catch (Exception e) {
            // Any failure, including a null input, returns null instead of throwing, so the
            // signature header can end up with a null value.
            hexEncodedSHA256Digest = null;
            System.err.println("getHashedValue failed: " + e.getMessage());
        }
        return hexEncodedSHA256Digest;
    }

    private static String convertToHex(byte[] data) {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            char c;
            // Promotion to int sign-extends negative bytes, but the mask keeps only the high four
            // bits: byte 0xA5 (-91) gives 0xA.
            int halfbyte = (data[i] >>> 4) & 0x0F;
            int two_halfs = 0;
            // The loop body runs exactly twice per byte, first for the high nibble and then for
            // the low one, so byte 0xA5 yields "a" then "5" and a 32-byte digest yields 64
            // characters.
            do {
                if ((0 <= halfbyte) && (halfbyte <= 9))
                    c = (char) ('0' + halfbyte);
                else
                    c = (char) ('a' + (halfbyte - 10));
                halfbyte = data[i] & 0x0F;
                buf.append(c);
            } while (two_halfs++ < 1);
        }
        return buf.toString();
    }

    public String get_packageId() {
        return _packageId;
    }

    public void set_packageId(String _packageId) {
        this._packageId = _packageId;
    }
}
