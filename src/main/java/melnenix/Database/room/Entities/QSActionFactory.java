/*
 * Turns a stored action type, a resource string and a set of QSActionConfiguration entries into a
 * runnable QSAction. The caller first picks a configuration with bestConfiguration for the current
 * network family, then passes it with a server to generateAction. That method resolves resource
 * into a URL or host according to the type, using generateBaseUrl for downloads and uploads. The
 * latency branch also has side effects: it overwrites the resource field and the QOSI default test
 * server, which affects later calls.
 */
package melnenix.Database.room.Entities;

import android.util.Patterns;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Set;

import melnenix.QOSI;
import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfigurationDownload;
import melnenix.TestModule.Model.Exceptions.QSActionFactoryError;
import melnenix.TestModule.Model.Exceptions.QSActionFactoryException;
import melnenix.TestModule.Model.QSAction;
import melnenix.TestModule.Model.QSActionType;
import melnenix.TestModule.Model.QSNetworkFamily;
import melnenix.Utils.KeyFetcher;
import melnenix.Webservices.QSTestServer;

import timber.log.Timber;

public class QSActionFactory {


    private static final boolean DBG = false;

    long id = 0;
    long idScenario;
    long objectId;

    QSActionType type = null;
    /**
     * Holds a URL, a bare IP or a path relative to the server URL. The latency branch overwrites
     * it with the server IP, so later calls on this instance see that IP.
     */
    String resource;

    Set<QSActionConfiguration> configurations;
    /**
     * The full constructor computes this. The no-arg constructor leaves it null, and
     * bestConfiguration fills it lazily on first use.
     */
    QSActionConfiguration defaultConfiguration = null;

    public QSActionFactory(long objectId, QSActionType type, String resource, Set<QSActionConfiguration> configurations) {
        this.objectId = objectId;
        this.type = type;
        this.resource = resource;
        this.configurations = configurations;
        this.defaultConfiguration = obtainDefaultConfiguration();
    }

    public QSActionFactory() {
    }

    /**
     * Returns the first entry with isDefault set, in the set's iteration order, so with several
     * defaults the winner depends on that order. Returns null when none is flagged.
     */
    public QSActionConfiguration obtainDefaultConfiguration() {
        for (QSActionConfiguration configuration : configurations)
            if (configuration.isDefault)
                return configuration;

        return null;
    }

    /**
     * An exact techno match beats the default. For example, with entries A (default) and B, asking
     * for B's family returns B, and asking for any other family returns A. With no match and no
     * default it throws noConfigurationFound.
     */
    public QSActionConfiguration bestConfiguration(QSNetworkFamily techno) throws QSActionFactoryException {

        if (this.defaultConfiguration == null)
            this.defaultConfiguration = obtainDefaultConfiguration();

        for (QSActionConfiguration configuration : this.configurations)
            if (configuration.getTechno() == techno)
                return configuration;

        if (this.defaultConfiguration != null)
            return defaultConfiguration;
        else
            throw new QSActionFactoryException(QSActionFactoryError.noConfigurationFound, "unable to find any configuration for testing");

    }


    /**
     * Returns null for any type not handled by the switch below.
     */
    public QSAction generateAction(QSActionConfiguration selectedConfig, QSServer server, QSServer videoServer) throws QSActionFactoryException {
        if (this.type == null) {
            throw new QSActionFactoryException(QSActionFactoryError.unreadableConfiguration, "no readable configuration found");
        }

        switch (this.type) {
            case download:
                String baseUrl = generateBaseUrl(server);
                if (baseUrl == null)
                    throw new QSActionFactoryException(QSActionFactoryError.unreadableConfiguration, "unable to build the download url");
                String itemUrl =baseUrl + ((QSExtraConfigurationDownload) selectedConfig.getExtra()).getFilename() + ((QSExtraConfigurationDownload) selectedConfig.getExtra()).getFileExtension();
                if(!((QSExtraConfigurationDownload) selectedConfig.getExtra()).getFilename().isEmpty() && baseUrl.charAt(baseUrl.length()-1)!='/' )
                    itemUrl =baseUrl +"/" + ((QSExtraConfigurationDownload) selectedConfig.getExtra()).getFilename() + ((QSExtraConfigurationDownload) selectedConfig.getExtra()).getFileExtension();
                return new QSAction(selectedConfig.getObjectId(), this.type, itemUrl, selectedConfig.getTimeout(), selectedConfig.getWaitDuration(), selectedConfig.isEndlessMode(), selectedConfig.getExtra());

            case uploadEmbedded:
            case uploadGenerated:
                // Uploads target the resolved base URL itself, with no file name appended.
                return new QSAction(selectedConfig.getObjectId(), this.type, generateBaseUrl(server), selectedConfig.getTimeout(), selectedConfig.getWaitDuration(), selectedConfig.isEndlessMode(), selectedConfig.getExtra());
            case request:
                return new QSAction(selectedConfig.getObjectId(), this.type, resource, selectedConfig.getTimeout(), selectedConfig.getWaitDuration(), selectedConfig.isEndlessMode(), selectedConfig.getExtra());

            case ping:
            case pingTCP:

                return new QSAction(selectedConfig.getObjectId(), this.type, resource, selectedConfig.getTimeout(), selectedConfig.getWaitDuration(), selectedConfig.isEndlessMode(), selectedConfig.getExtra());

            case wait:
                return new QSAction(selectedConfig.getObjectId(), this.type, resource, selectedConfig.getTimeout(), selectedConfig.getWaitDuration(), selectedConfig.isEndlessMode(), selectedConfig.getExtra());

            case latency:
                // Adds the secure protocol prefix only when resource starts with neither the plain
                // nor the secure protocol from KeyFetcher.
                if(!resource.startsWith(KeyFetcher.INSTANCE.getProtocol()) && !resource.startsWith(KeyFetcher.INSTANCE.getSecureProtocol())){
                    resource = KeyFetcher.INSTANCE.getSecureProtocol()+resource;
                }
                Timber.d(" server.Ip --> "+server.getIp());
                Timber.d(" server.port --> "+server.getPort());
                // Copies ip, port, url and id from the chosen server into the QOSI default test
                // server and stores it back. This changes global state that other code reads.
                QSTestServer testserver = QOSI.getDefaultTestServer();
                testserver.setIp(server.getIp());
                testserver.setPort(server.getPort());
                testserver.setUrl(server.getUrl());
                testserver.setId(server.getId());
                QOSI.setDefaultTestServer(testserver);
                // Overwrites the field itself, not a local, so the factory's resource stays the
                // server IP after this call.
                resource =server.getIp();
                return new QSAction(selectedConfig.getObjectId(), this.type, resource, selectedConfig.getTimeout(), selectedConfig.getWaitDuration(), selectedConfig.isEndlessMode(), selectedConfig.getExtra());

        }
        return null;
    }

    private String generateBaseUrl(QSServer server) {
        try {
            if (!Patterns.IP_ADDRESS.matcher(this.resource).matches()) {
                // The URL object only validates the string: a MalformedURLException sends control
                // to the server-relative fallback.
                URL url = new URL(this.resource);
                return this.resource;
            } else {
                URL url = new URL("https://" + this.resource);
                return "https://" + this.resource;
            }

        } catch (MalformedURLException e) {

            try {
                URL url = server.getUrl();
                if (url != null)
                    return String.valueOf(new URL(url.toExternalForm() + this.resource));
                else
                    return null;
            } catch (MalformedURLException e1) {
                return null;
            }
        }
    }

    @Override
    public String toString() {
        return "QSActionFactory{" +
                "objectId=" + objectId +
                ", type=" + type +
                ", resource='" + resource + '\'' +
                ", configurations=" + configurations +
                ", defaultConfiguration=" + defaultConfiguration +
                '}';
    }

    //region Getter Setter
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getIdScenario() {
        return idScenario;
    }

    public void setIdScenario(long idScenario) {
        this.idScenario = idScenario;
    }

    public long getObjectId() {
        return objectId;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }

    public QSActionType getType() {
        return type;
    }

    public void setType(QSActionType type) {
        this.type = type;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public Set<QSActionConfiguration> getConfigurations() {
        return configurations;
    }

    public void setConfigurations(Set<QSActionConfiguration> configurations) {
        this.configurations = configurations;
    }

    public QSActionConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public void setDefaultConfiguration(QSActionConfiguration defaultConfiguration) {
        this.defaultConfiguration = defaultConfiguration;
    }
    //endregion

}
