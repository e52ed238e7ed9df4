package melnenix.Webservices

import java.net.URL

/**
 * The test server the actions run against: its id, url, ip and port.
 */
class QSTestServer(var id: Long, var url: URL?, var ip: String?, var port: String?)
