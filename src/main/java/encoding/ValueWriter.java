/*
 * Writes bare boolean or string values without field names, returning a writer so calls can be
 * chained.
 */
package encoding;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface ValueWriter {
  @NonNull
  ValueWriter putBoolean(boolean z) throws IOException;

  @NonNull
  ValueWriter putString(String str) throws IOException;
}
