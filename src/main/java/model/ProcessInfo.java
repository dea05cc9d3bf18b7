/*
 * An immutable record of a running process, filled in through Builder. Each setter returns the
 * builder for chaining, and build copies the values into a new ProcessInfo. Only processName is
 * required; pid and importance default to 0 and defaultProcess to false.
 */
package model;

/** One running process of the app: name, pid, importance and whether it is the default process. */
public final class ProcessInfo {
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean defaultProcess;

    /**
     * Package-private, so code outside this package creates instances through builder().
     */
    ProcessInfo(String processName, int pid, int importance, boolean defaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.defaultProcess = defaultProcess;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String processName;
        private int pid;
        private int importance;
        private boolean defaultProcess;

        public Builder setProcessName(String processName) {
            this.processName = processName;
            return this;
        }

        public Builder setPid(int pid) {
            this.pid = pid;
            return this;
        }

        public Builder setImportance(int importance) {
            this.importance = importance;
            return this;
        }

        public Builder setDefaultProcess(boolean defaultProcess) {
            this.defaultProcess = defaultProcess;
            return this;
        }

        public ProcessInfo build() {
            // A missing name fails here with IllegalStateException, so no instance exists with a
            // null processName.
            if (processName == null) {
                throw new IllegalStateException("Missing required properties: processName");
            }
            return new ProcessInfo(processName, pid, importance, defaultProcess);
        }
    }
}
