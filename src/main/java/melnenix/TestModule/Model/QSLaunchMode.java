package melnenix.TestModule.Model;

/**
 * How a scenario is run: normal (looped loopCount times, loopDelay apart), auto (launched by
 * itself after autoLaunchFirstDelay, then every autoLaunchNextDelay) or manual (started by the user; its
 * loopCount stays 0, which the runner takes as no limit).
 */
public enum QSLaunchMode {
    normal, auto, manual;

    /**
     * Matches the constant name ignoring case; an unknown or null value gives null.
     */
    public static QSLaunchMode enumFromString(String value) {
        if (value == null)
            return null;
        for (QSLaunchMode mode : values())
            if (mode.name().equalsIgnoreCase(value))
                return mode;
        return null;
    }
}
