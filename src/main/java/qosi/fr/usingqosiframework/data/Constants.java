/*
 * Adds a four-hour duration, in milliseconds, to the shared constants.
 */
package qosi.fr.usingqosiframework.data;

import java.util.concurrent.TimeUnit;

public class Constants extends BaseConstants {

    public static final Long _4Hours = TimeUnit.HOURS.toMillis(4);

}
