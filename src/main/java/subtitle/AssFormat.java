/*
 * Parses an ASS Format line into the column positions of the start, end, style and text fields,
 * plus the total number of fields.
 */
package subtitle;

import android.text.TextUtils;

import com.google.android.exoplayer2.util.Assertions;
import com.google.common.base.Ascii;

/** Represents the format definition line contained in an Advanced SubStation Alpha file. */
@Deprecated
public final class AssFormat {

  public final int startIndex;
  public final int endIndex;
  public final int styleIndex;
  public final int textIndex;
  public final int fieldCount;

  public AssFormat(int startIndex, int endIndex, int styleIndex, int textIndex, int fieldCount) {
    this.startIndex = startIndex;
    this.endIndex = endIndex;
    this.styleIndex = styleIndex;
    this.textIndex = textIndex;
    this.fieldCount = fieldCount;
  }

  // Returns null when the start, end or text field is missing.
  public static AssFormat parse(String formatLine) {
    // Throws IllegalArgumentException unless the line starts with Format:, whose seven characters
    // are then cut off before splitting.
    Assertions.checkArgument(formatLine.startsWith("Format:"));
    String[] fieldNames = TextUtils.split(formatLine.substring(7), ",");
    int startIndex = -1;
    int endIndex = -1;
    int styleIndex = -1;
    int textIndex = -1;

    for (int i = 0; i < fieldNames.length; i++) {
      // Names are trimmed and lower-cased, so ' Start' and 'START' both match, and a repeated name
      // keeps its last position. For example, 'Format: Layer, Start, End, Style, Text' gives start
      // 1, end 2, style 3, text 4 and a count of 5.
      switch (Ascii.toLowerCase(fieldNames[i].trim())) {
        case "start":
          startIndex = i;
          break;
        case "end":
          endIndex = i;
          break;
        case "style":
          styleIndex = i;
          break;
        case "text":
          textIndex = i;
          break;
        default:
          break;
      }
    }

    // Style is optional and stays -1 when it is absent.
    return (startIndex != -1
            && endIndex != -1
            && textIndex != -1)
        ? new AssFormat(startIndex, endIndex, styleIndex, textIndex, fieldNames.length)
        : null;
  }
}
