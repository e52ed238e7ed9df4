/*
 * Holds the settings of an upload test driven by a named file (name, extension, an optional file
 * URL, sending mode, thread count, warmup and transfer time limits, and a URI) and exports them
 * through getKeyValues as an ordered map. Its keys repeat the download configuration's and add
 * sendingMode and fileUrl; the eight-argument constructor or the setters fill it.
 */
package melnenix.TestModule.Model.ActionExtraConfiguration;

import java.util.LinkedHashMap;

public class QSExtraConfigurationUploadEmbedded extends QSExtraConfiguration {

    String filename;
    String fileExtension;
    /**
     * The explicit null equals the default; url stays null unless it is set, and it is still
     * written to the map.
     */
    String url = null;
    String sendingMode;
    int threadNumber;
    int warmupMaxTime;
    int transferMaxTime;
    String uri;

    @Override
    public String toString() {
        // All values, ints included, are printed in single quotes.
        return "QSExtraConfigurationUploadEmbedded{" +
                "filename='" + filename + '\'' +
                ", fileExtension='" + fileExtension + '\'' +
                ", url='" + url + '\'' +
                ", sendingMode='" + sendingMode + '\'' +
                ", threadNumber='" + threadNumber + '\'' +
                ", warmupMaxTime='" + warmupMaxTime + '\'' +
                ", transferMaxTime='" + transferMaxTime + '\'' +
                ", uri='" + uri + '\'' +
                '}';
    }

    @Override
    public LinkedHashMap<String, Object> getKeyValues() {
        // The url field goes out under the key fileUrl, separate from uri; the order is filename,
        // extension, sendingMode, fileUrl, threads, uri, transferMaxTime, warmupMaxTime.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>(0);
        map.put("filename", filename);
        map.put("extension",fileExtension);
        map.put("sendingMode",sendingMode);
        map.put("fileUrl", url);
        map.put("threads", threadNumber);
        map.put("uri", uri);
        map.put("transferMaxTime", transferMaxTime);
        map.put("warmupMaxTime", warmupMaxTime);

        return map;
    }

    

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSendingMode() {
        return sendingMode;
    }

    public void setSendingMode(String sendingMode) {
        this.sendingMode = sendingMode;
    }

    public int getWarmupMaxTime() {
        return warmupMaxTime;
    }

    public void setWarmupMaxTime(int warmupMaxTime) {
        this.warmupMaxTime = warmupMaxTime;
    }

    public int getTransferMaxTime() {
        return transferMaxTime;
    }

    public void setTransferMaxTime(int transferMaxTime) {
        this.transferMaxTime = transferMaxTime;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public int getThreadNumber() {
        return threadNumber;
    }

    public void setThreadNumber(int threadNumber) {
        this.threadNumber = threadNumber;
    }

    /**
     * Leaves every string null and every int 0.
     */
    public QSExtraConfigurationUploadEmbedded() {
    }

    /**
     * url comes before sendingMode, and three ints follow in thread, warmup, transfer order;
     * same-typed arguments can be swapped without a compile error.
     */
    public QSExtraConfigurationUploadEmbedded(String filename, String fileExtension, String url, String sendingMode, int threadNumber, int warmupMaxTime, int transferMaxTime, String uri) {
        this.filename = filename;
        this.fileExtension = fileExtension;
        this.url = url;
        this.sendingMode = sendingMode;
        this.threadNumber = threadNumber;
        this.warmupMaxTime = warmupMaxTime;
        this.transferMaxTime = transferMaxTime;
        this.uri = uri;
    }
}
