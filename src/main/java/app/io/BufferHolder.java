/*
 * Pairs a buffer source with its buffer's size, read only once in the constructor.
 */
package app.io;

public final class BufferHolder {

    public final BufferSource source;

    public final int size;

    public BufferHolder(BufferSource source) {
        this.source = source;
        this.size = source.buffer.size();
    }
}
