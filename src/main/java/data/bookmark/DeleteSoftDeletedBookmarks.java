/*
 * Realm transaction that permanently removes every Bookmark whose softDeleted flag is true.
 */
package data.bookmark;

import com.gartedor.fitness.data.bookmark.realmmodel.Bookmark;

import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Realm;

public final class DeleteSoftDeletedBookmarks implements Realm.Transaction {
    public final Realm realm;

    public DeleteSoftDeletedBookmarks(Realm realm) {
        this.realm = realm;
    }

    @Override // io.realm.Realm.Transaction
    public final void execute(Realm transactionRealm) {
        // Queries the realm captured at construction, not the transactionRealm argument.
        RealmQuery query = realm.where(Bookmark.class);
        query.equalTo("softDeleted", Boolean.TRUE);
        RealmResults results = query.findAll();
        // With no matches, the delete call is skipped.
        if (results.size() > 0) {
            results.deleteAllFromRealm();
        }
    }
}
