package app.programme.data;

import io.realm.Realm;

import kotlin.jvm.functions.Function1;

/**
 * Only stores the callback; nothing in this class calls it.
 */
public final class TransactionCallbackHolder implements Realm.Transaction.a_3
{

	public final Function1 callback;

	public TransactionCallbackHolder(Function1 callback)
	{
		this.callback = callback;
	}
}
