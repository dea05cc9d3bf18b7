/*
 * Adds no members of its own to Closeable, only a distinct type name.
 */
package app.io;

import java.io.Closeable;

public interface ClosableResource extends Closeable {
}
