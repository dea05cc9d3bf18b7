package barcode;

import java.util.Comparator;

// Orders EncodingState objects from least bits used to most.
public final class BitCountComparator implements Comparator {
  @Override
  public final int compare(Object left, Object right) {
    return ((EncodingState) left).bits - ((EncodingState) right).bits;
  }
}
