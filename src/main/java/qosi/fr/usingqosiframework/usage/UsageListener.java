package qosi.fr.usingqosiframework.usage;

import melnenix.TestModule.Model.LocationType;

/**
 * Receives the usage (indoor, outdoor, in vehicle...) the user picked in the usage bottom sheet.
 */
public interface UsageListener {

    void chosenUsage(LocationType locationType);
}
