package pages;

/** A page result handed to a ResultCallback. */
public interface PageAdapter {
}
