package encoding;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Writes named fields, each keyed by a FieldDescriptor, with one method per value kind. Every
 * method returns an ObjectWriter so calls can be chained, and any of them may throw IOException
 * when a write fails.
 */
public interface ObjectWriter {
  @NonNull
  ObjectWriter putBoolean(@NonNull FieldDescriptor fieldDescriptor, boolean z) throws IOException;

  @NonNull
  ObjectWriter putDouble(@NonNull FieldDescriptor fieldDescriptor, double d) throws IOException;

  @NonNull
  ObjectWriter putInt(@NonNull FieldDescriptor fieldDescriptor, int i) throws IOException;

  @NonNull
  ObjectWriter putLong(@NonNull FieldDescriptor fieldDescriptor, long j) throws IOException;

  @NonNull
  ObjectWriter putObject(@NonNull FieldDescriptor fieldDescriptor, Object obj) throws IOException;
}
