package melnenix.Database.room.Entities;

import java.net.URL;

/**
 * A test server: its backend objectId, name, address (url, ip and port) and whether it serves
 * video tests.
 */
public class QSServer {

    long id;
    long objectId;
    String ip;
    String port;
    String name;
    URL url;
    Boolean video;

    public QSServer() {
    }

    public QSServer(long id) {
        this.id = id;
    }

    /**
     * A server known only by its address, such as the default test server.
     */
    public QSServer(URL url, String ip) {
        this.url = url;
        this.ip = ip;
    }

    @Override
    public String toString() {
        return "QSServer{" +
                "id=" + id +
                ", objectId=" + objectId +
                ", ip='" + ip + '\'' +
                ", port='" + port + '\'' +
                ", name='" + name + '\'' +
                ", url=" + url +
                ", video=" + video +
                '}';
    }

    //region Getter Setter
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getObjectId() {
        return objectId;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public URL getUrl() {
        return url;
    }

    public void setUrl(URL url) {
        this.url = url;
    }

    public Boolean getVideo() {
        return video;
    }

    public void setVideo(Boolean video) {
        this.video = video;
    }
    //endregion
}
