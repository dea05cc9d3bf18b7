package data.bookmark;

import com.gartedor.fitness.data.bookmark.realmmodel.Bookmark;

import io.realm.RealmQuery;
import io.realm.q0_2;
import io.realm.u0_2;

/**
 * Removes every bookmark whose softDeleted flag is true, whatever its content id or type.
 */
public final class DeleteSoftDeletedBookmarks implements u0_2.a_2 {
    public final u0_2 realm;

    public DeleteSoftDeletedBookmarks(u0_2 realm) {
        this.realm = realm;
    }

    @Override // io.realm.u0_2.a_2
    public final void a(u0_2 transactionRealm) {
        RealmQuery query = realm.d0(Bookmark.class);
        query.b("softDeleted", Boolean.TRUE);
        q0_2 results = query.e();
        results.a.g();
        // Skipped when no bookmark was flagged.
        if (results.size() > 0) {
            results.b.b();
        }
    }
}
