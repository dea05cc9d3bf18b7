/*
 * Logger contract with one enabled-check per level; the default isLevelEnabled sends a generic
 * level to the matching check.
 */
package app.logging2;


public interface Logger2 {
    void flush();

    String getName();

    boolean isDebugEnabled();

    boolean isErrorEnabled();

    boolean isInfoEnabled();

    default boolean isLevelEnabled(int level) {
        // The level is mapped through LogLevels.toInt, and the values 0, 10, 20, 30 and 40 select
        // trace, debug, info, warn and error. Any other value throws IllegalArgumentException
        // naming the level.
        int levelValue = LogLevels.toInt(level);
        if (levelValue == 0) {
            return isTraceEnabled();
        }
        if (levelValue == 10) {
            return isDebugEnabled();
        }
        if (levelValue == 20) {
            return isInfoEnabled();
        }
        if (levelValue == 30) {
            return isWarnEnabled();
        }
        if (levelValue == 40) {
            return isErrorEnabled();
        }
        throw new IllegalArgumentException("Level [" + LogLevels.name(level) + "] not recognized.");
    }

    boolean isTraceEnabled();

    boolean isWarnEnabled();

    void setLabel(String label);

    void setName(String name);
}
