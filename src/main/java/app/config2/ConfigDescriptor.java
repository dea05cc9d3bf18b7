/*
 * Holds a single int, predefined, that alone decides equality and hash; the constructor sets the
 * inherited type to 6, and kind() always reports 1.
 */
package app.config2;

import app.ui.main.SegmentHelpers;

public final class ConfigDescriptor extends CommunityWorkoutDetails {
  public int predefined;

  public ConfigDescriptor() {
    this.type = 6;
  }

  @Override
  public int kind() {
    return 1;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || ConfigDescriptor.class != o.getClass()) {
      return false;
    }
    ConfigDescriptor other = (ConfigDescriptor) o;
    return predefined == other.predefined;
  }

  @Override
  public int hashCode() {
    // Returning predefined itself keeps the hash consistent with equals, which compares only that
    // field.
    return predefined;
  }

  @Override
  public String toString() {
    return SegmentHelpers.appendAndBuild(new StringBuilder("SLConfigDescriptor{predefined="), predefined, '}');
  }
}
