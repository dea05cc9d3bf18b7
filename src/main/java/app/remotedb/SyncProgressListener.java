/*
 * Sync progress callback that turns a finished transfer into an Idle auth state on a coroutine
 * producer's channel.
 */
package app.remotedb;

import io.realm.mongodb.sync.Progress;
import io.realm.mongodb.sync.ProgressListener;

// Emits the completed state once the progress has reached its total.
public final class SyncProgressListener implements ProgressListener
{

	public final kotlinx.coroutines.channels.ProducerScope<? super RemoteDatabaseController.AuthState> sessionController;

	public SyncProgressListener(kotlinx.coroutines.channels.ProducerScope<? super RemoteDatabaseController.AuthState> sessionController)
	{
		this.sessionController = sessionController;
	}

	@Override
	public final void onChange(Progress progress)
	{
		// Because the test is >= rather than ==, a transfer of 0 of 0 bytes also counts as
		// finished. Every callback that passes the test sends again.
		if (progress.getTransferredBytes() >= progress.getTransferableBytes())
		{
			RemoteDatabaseController.AuthState syncCompletedState = RemoteDatabaseController.AuthState.Idle.INSTANCE;
			// trySendBlocking blocks the sync callback thread until the channel accepts the value
			// or is closed.
			kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(sessionController, syncCompletedState);
		}
	}
}
