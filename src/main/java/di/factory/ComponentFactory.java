/*
 * Factory contract that produces an ExplanationListAdapter for a given non-null ClassId.
 */
package di.factory;

import ids.ClassId;

import org.jetbrains.annotations.NotNull;

public interface ComponentFactory {
    ExplanationListAdapter create(@NotNull ClassId classId);
}
