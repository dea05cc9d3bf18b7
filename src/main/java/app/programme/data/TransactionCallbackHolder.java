package app.programme.data;

import io.realm.Realm;

import kotlin.jvm.functions.Function1;

/**
 * Reports a failed transaction to the callback as false.
 */
public final class TransactionCallbackHolder implements Realm.Transaction.OnError
{

	public final Function1 callback;

	public TransactionCallbackHolder(Function1 callback)
	{
		this.callback = callback;
	}

	@Override
	public void onError(Throwable error)
	{
		callback.invoke(Boolean.FALSE);
	}
}
