/*
 * Event's toString always returns a fixed text, and the class holds no fields.
 */
package app.event;

public final class Event<T> {

    @Override
    public final String toString() {
        return "Event{type: null, payload: null}";
    }
}
