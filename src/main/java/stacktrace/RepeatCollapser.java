package stacktrace;

import java.util.HashMap;
import java.util.Map;

/**
 * Simple trimmer which will collapse repeating stacktrace elements.
 *
 * The map holds the last position of every processed element of a stackTrace. When an element
 * is found again, the sequence since its previous position is compared with the one that follows.
 * If they match, the sequence is kept until it has appeared ten times in a row; further
 * repetitions are skipped.
 *
 */
public final class RepeatCollapser implements StackTraceTrimmer {

    @Override
    public final StackTraceElement[] trim(StackTraceElement[] stackTrace) {

        Map<StackTraceElement, Integer> elementsToSkip = new HashMap<>();

        StackTraceElement[] compressedTrace = new StackTraceElement[stackTrace.length];
        int j = 0;
        int nbCollapseExpected = 1;

        // we use a i++ inside the loop, basically we want to increment by 1 here but we may
        // skip ahead over a repeated sequence later in the processing
        for (int i = 0; i < stackTrace.length; i++) {
            StackTraceElement current = stackTrace[i];

            Integer lastPosition = elementsToSkip.get(current);

            boolean sequenceMatch = false;

            // we found an element matching the current element
            if (lastPosition != null) {

                // we need to check that the following sequence fits in the array
                // before starting to verify the content
                int currentDepth = i - lastPosition;

                if (i + currentDepth <= stackTrace.length) {

                    sequenceMatch = true;
                    int currentPos = lastPosition;

                    // we iterate over the elements to check for a possible collapse
                    for (int k = 0; k < currentDepth; k++) {

                        if (!stackTrace[currentPos + k].equals(stackTrace[i + k])) {
                            sequenceMatch = false;
                            break;
                        }
                    }
                }

                if (sequenceMatch) {

                    int skipAmount = i - lastPosition;
                    // the repeated sequence is kept until it has appeared ten times in a row
                    if (nbCollapseExpected < 10) {
                        System.arraycopy(stackTrace, i, compressedTrace, j, skipAmount);
                        j += skipAmount;
                        nbCollapseExpected += 1;
                    }

                    // update last position
                    elementsToSkip.put(current, i);

                    i += skipAmount - 1;
                    continue;
                }
            }

            compressedTrace[j] = stackTrace[i];
            j++;
            nbCollapseExpected = 1;

            // update last position
            elementsToSkip.put(current, i);
        }

        StackTraceElement[] result = new StackTraceElement[j];

        System.arraycopy(compressedTrace, 0, result, 0, j);

        // we only return the compressed array if it is actually
        // smaller than the initial one
        if (j < stackTrace.length) {
            return result;
        }
        return stackTrace;
    }
}
