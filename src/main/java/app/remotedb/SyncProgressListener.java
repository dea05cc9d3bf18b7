package app.remotedb;

import io.realm.mongodb.sync.Progress;
import io.realm.mongodb.sync.ProgressListener;

// Emits the completed state once the progress has reached its total.
public final class SyncProgressListener implements ProgressListener
{

	public final ln.t_2 sessionController;

	public SyncProgressListener(ln.t_2 sessionController)
	{
		this.sessionController = sessionController;
	}

	@Override
	public final void onChange(Progress progress)
	{
		// Uses >= rather than == so a value past the target still completes; it fires on every
		// such callback while registered.
		if (progress.a >= progress.b)
		{
			SyncCompletedState syncCompletedState = SyncCompletedState.instance;
			sessionController.d(syncCompletedState);
		}
	}
}
