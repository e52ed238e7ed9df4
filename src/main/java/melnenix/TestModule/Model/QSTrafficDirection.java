package melnenix.TestModule.Model;

/**
 * Direction of the data moved by an action (QSActionType.getDirection).
 */
public enum QSTrafficDirection {
    download, upload, stationary
}
