/*
 * Realm transaction that deletes the saved custom programme whose uuid matches exactly, with
 * case-sensitive comparison.
 */
package app.programme.data;

import com.gartedor.fitness.data.savedcustomprogramme.realmmodel.SavedCustomProgramme;

import io.realm.Realm;
import io.realm.RealmQuery;

public final class DeleteProgrammeTransaction implements Realm.Transaction
{

	public final Realm realm;
	public final String uuid;

	public DeleteProgrammeTransaction(String uuid, Realm realm)
	{
		this.realm = realm;
		this.uuid = uuid;
	}

	@Override
	public final void execute(Realm transaction)
	{
		RealmQuery realmQuery = realm.where(SavedCustomProgramme.class);
		realmQuery.equalTo("uuid", uuid, io.realm.Case.SENSITIVE);
		Object obj = realmQuery.findFirst();
		SavedCustomProgramme savedCustomProgramme = (SavedCustomProgramme) obj;
		// An unknown uuid is not an error. The query finds nothing and the transaction commits
		// without deleting anything.
		if (savedCustomProgramme != null)
		{
			savedCustomProgramme.deleteFromRealm();
		}
	}
}
