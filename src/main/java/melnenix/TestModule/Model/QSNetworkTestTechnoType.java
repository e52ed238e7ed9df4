package melnenix.TestModule.Model;

/**
 * Kind of value held by a QSTestTechno: an isho flag or a network family or techno value.
 */
public enum QSNetworkTestTechnoType {
    isho, family, techno
}
