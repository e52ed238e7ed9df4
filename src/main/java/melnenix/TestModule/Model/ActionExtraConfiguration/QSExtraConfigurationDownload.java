/*
 * Holds the settings of a download test (file name and extension, thread count, warmup and
 * transfer time limits, and a URI) and hands them out through getKeyValues as an ordered map under
 * its own key names. An object is filled either by the six-argument constructor or by the setters
 * after the no-argument one, and no value is checked.
 */
package melnenix.TestModule.Model.ActionExtraConfiguration;

import java.util.LinkedHashMap;

public class QSExtraConfigurationDownload extends QSExtraConfiguration {

    /**
     * Fields are package-private, so other classes in this package can change them without going
     * through the setters.
     */
    String filename;
    String fileExtension;
    int threadNumber;
    int warmupMaxTime;
    int transferMaxTime;
    String uri;

    @Override
    public String toString() {
        // Int fields are printed in quotes too, e.g. threadNumber='4'.
        return "QSExtraConfigurationDownload{" +
                "filename='" + filename + '\'' +
                ", fileExtension='" + fileExtension + '\'' +
                ", threadNumber='" + threadNumber + '\'' +
                ", warmupMaxTime='" + warmupMaxTime + '\'' +
                ", transferMaxTime='" + transferMaxTime + '\'' +
                ", uri='" + uri + '\'' +
                '}';
    }

    @Override
    public LinkedHashMap<String, Object> getKeyValues() {
        // Keys differ from the field names ("extension", "threads"), and insertion order is kept,
        // so entries come out as filename, extension, threads, uri, transferMaxTime,
        // warmupMaxTime; a new map is built on each call.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>(0);
        map.put("filename", filename);
        map.put("extension", fileExtension);
        map.put("threads",threadNumber);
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

    public int getThreadNumber() {
        return threadNumber;
    }

    public void setThreadNumber(int threadNumber) {
        this.threadNumber = threadNumber;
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
    
    /**
     * Leaves the strings null and the ints 0, and getKeyValues then returns them as they are.
     */
    public QSExtraConfigurationDownload() {
    }

    public QSExtraConfigurationDownload(String filename, String fileExtension, int threadNumber, int warmupMaxTime, int transferMaxTime, String uri) {
        this.filename = filename;
        this.fileExtension = fileExtension;
        this.threadNumber = threadNumber;
        this.warmupMaxTime = warmupMaxTime;
        this.transferMaxTime = transferMaxTime;
        this.uri = uri;
    }
}
