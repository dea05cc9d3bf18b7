// Stand-in for Realm Java's io.realm.mongodb.sync.Progress.
package io.realm.mongodb.sync;

public class Progress {

    private final long transferredBytes;
    private final long transferableBytes;

    Progress(long transferredBytes, long transferableBytes) {
        this.transferredBytes = transferredBytes;
        this.transferableBytes = transferableBytes;
    }

    public long getTransferredBytes() {
        return transferredBytes;
    }

    public long getTransferableBytes() {
        return transferableBytes;
    }

    public double getFractionTransferred() {
        if (transferableBytes == 0L) {
            return 1.0D;
        }
        return Math.min((double) transferredBytes / (double) transferableBytes, 1.0D);
    }

    public boolean isTransferComplete() {
        return transferableBytes == 0L || transferredBytes >= transferableBytes;
    }

    @Override
    public String toString() {
        return "Progress{transferredBytes=" + transferredBytes + ", transferableBytes=" + transferableBytes + "}";
    }
}
