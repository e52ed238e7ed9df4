/*
 * Enumerates two environments, development and production, as plain constants.
 */
package melnenix.Utils;

public enum QSEnvironment {
    development,
    production,
}
