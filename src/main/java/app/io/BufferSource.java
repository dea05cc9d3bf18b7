package app.io;

import java.io.ByteArrayOutputStream;

/** Holds the bytes written so far. */
public final class BufferSource {
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
}
