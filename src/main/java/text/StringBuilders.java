package text;

/**
 * Small helpers that start a StringBuilder with some parts, for the callers that go on appending.
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    public static StringBuilder startingWith(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder concat(String first, Object second, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }
}
