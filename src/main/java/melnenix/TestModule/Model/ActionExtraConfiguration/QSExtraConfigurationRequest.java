/*
 * Holds the filename and extension of the file a request test asks for. It exposes them, filename
 * first, through the getKeyValues override of QSExtraConfiguration. The fields are set by setters
 * or by the two-argument constructor.
 */
package melnenix.TestModule.Model.ActionExtraConfiguration;

import java.util.LinkedHashMap;

/**
 * Parameters of a request test: the file to request, named by its filename and extension.
 */
public class QSExtraConfigurationRequest extends QSExtraConfiguration {

    String filename;
    String fileExtension;

    @Override
    public String toString() {
        return "QSExtraConfigurationRequest{" +
                "filename='" + filename + '\'' +
                ", fileExtension='" + fileExtension + '\'' +
                '}';
    }

    @Override
    public LinkedHashMap<String, Object> getKeyValues() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>(0);
        map.put("filename", filename);
        // The key is "extension", not the field name fileExtension. A null field is stored as a
        // null value, since LinkedHashMap accepts nulls. Example: ("index", "html") gives
        // {filename=index, extension=html}.
        map.put("extension", fileExtension);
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

    public QSExtraConfigurationRequest() {
    }

    public QSExtraConfigurationRequest(String filename, String fileExtension) {
        this.filename = filename;
        this.fileExtension = fileExtension;
    }
}
