/*
 * An empty final class with no fields or methods; nothing is bound through it.
 */
package app.binding;

public final class PlaceholderBinding {
}
