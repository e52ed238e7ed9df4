/*
 * Holds the settings of an upload test described by a file size instead of a file name or URL,
 * together with the extension, sending mode, thread count, warmup and transfer time limits, and a
 * URI, and exports them through getKeyValues as an ordered map. The seven-argument constructor or
 * the setters fill it; the unit of fileSize is not fixed here, and no value is checked.
 */
package melnenix.TestModule.Model.ActionExtraConfiguration;

import java.util.LinkedHashMap;

public class QSExtraConfigurationUploadGenerated extends QSExtraConfiguration {

    int fileSize;
    String fileExtension;
    String sendingMode;
    int threadNumber;
    int warmupMaxTime;
    int transferMaxTime;
    String uri;

    @Override
    public String toString() {
        // fileSize prints bare while the other ints are quoted, e.g. fileSize=1024,
        // threadNumber='4'.
        return "QSExtraConfigurationUploadGenerated{" +
                "fileSize=" + fileSize +
                ", fileExtension='" + fileExtension + '\'' +
                ", sendingMode='" + sendingMode + '\'' +
                ", threadNumber='" + threadNumber + '\'' +
                ", warmupMaxTime='" + warmupMaxTime + '\'' +
                ", transferMaxTime='" + transferMaxTime + '\'' +
                ", uri='" + uri + '\'' +
                '}';
    }

    @Override
    public LinkedHashMap<String, Object> getKeyValues() {
        // Keys and order match the embedded-upload map, except that size comes first and filename
        // and fileUrl are absent: size, extension, sendingMode, threads, uri, transferMaxTime,
        // warmupMaxTime.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>(0);
        map.put("size",fileSize);
        map.put("extension", fileExtension);
        map.put("sendingMode", sendingMode);
        map.put("threads",threadNumber);
        map.put("uri", uri);
        map.put("transferMaxTime", transferMaxTime);
        map.put("warmupMaxTime", warmupMaxTime);

        return map;
    }


    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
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
      * Leaves fileSize, threadNumber and both time limits at 0, and the strings null.
      */
     public QSExtraConfigurationUploadGenerated() {
    }

    /**
     * Two strings separate fileSize from the thread, warmup and transfer ints, so each int must
     * sit exactly where the signature puts it.
     */
    public QSExtraConfigurationUploadGenerated(int fileSize, String fileExtension, String sendingMode, int threadNumber, int warmupMaxTime, int transferMaxTime, String uri) {
        this.fileSize = fileSize;
        this.fileExtension = fileExtension;
        this.sendingMode = sendingMode;
        this.threadNumber = threadNumber;
        this.warmupMaxTime = warmupMaxTime;
        this.transferMaxTime = transferMaxTime;
        this.uri = uri;
    }
}
