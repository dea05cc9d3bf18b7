package app.programme.data;

import io.realm.Realm;

import kotlin.jvm.functions.Function1;

/**
 * Error side of an async Realm transaction: reports false to the callback.
 */
public final class TransactionCallbackHolder implements Realm.Transaction.OnError
{

	public final Function1 callback;

	public TransactionCallbackHolder(Function1 callback)
	{
		this.callback = callback;
	}

	@Override
	public final void onError(Throwable error)
	{
		callback.invoke(Boolean.FALSE);
	}
}
