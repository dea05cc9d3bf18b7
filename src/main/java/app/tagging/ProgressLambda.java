/*
 * Holds one of two deferred calls as a single-argument function, chosen by kind. Kind 0 treats
 * owner as a TaggedItemDao, item as a DoubleBuffer and the argument as a coroutine Continuation,
 * then runs the tagged-item sync. Every other kind treats them as a resume-plan binding, a
 * progress fragment and a home UI state, then forwards the state change.
 */
package app.tagging;

import app.binding.ResumePlanBinding;

import app.contentsync.DoubleBuffer;

import app.topLift.listeners.HomeUiState;

import com.gartedor.fitness.ui.progress.ProgressHomeLegacyFragment;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

/**
 * Either runs the tagged item sync in the transaction (kind 0) or updates the progress home screen.
 */
public final class ProgressLambda implements Function1 {

    public final int kind;
    public final Object owner;
    public final Object item;

    public ProgressLambda(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {

            // The DAO's runSync builds this kind and passes it to withTransaction, so the sync
            // runs inside a database transaction.
            case 0:
                final TaggedItemDao dao = (TaggedItemDao) owner;
                final DoubleBuffer buffer = (DoubleBuffer) item;
                final Continuation continuation = (Continuation) obj;
                dao.getClass();
                return TaggedItemSyncer.syncTaggedItems(dao, buffer, continuation);
            // The casts here throw ClassCastException if owner, item or the argument are not the
            // expected types for this kind.
            default:
                final ResumePlanBinding binding = (ResumePlanBinding) owner;
                final ProgressHomeLegacyFragment fragment = (ProgressHomeLegacyFragment) item;
                final HomeUiState uiState = (HomeUiState) obj;
                return ProgressHomeLegacyFragment.onViewStateChanged(binding, fragment, uiState);
        }
    }
}
