/*
 * Cleanup function that detaches a sync progress listener from its session and returns Unit.
 */
package app.remotedb;

import io.realm.mongodb.sync.ProgressListener;
import io.realm.mongodb.sync.SyncSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveProgressListener implements Function0
{

	public final io.realm.mongodb.sync.SyncSession session;
	public final ProgressListener progressListener;

	public RemoveProgressListener(SyncSession session, SyncProgressListener progressListener)
	{
		this.session = session;
		this.progressListener = progressListener;
	}

	@Override
	public final Object invoke()
	{
		// It acts on the exact listener instance given at construction, so the caller must pass
		// the same object it registered.
		session.removeProgressListener(progressListener);
		return Unit.INSTANCE;
	}
}
