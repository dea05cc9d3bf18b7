package data.bookmark;

import com.gartedor.fitness.data.bookmark.realmmodel.Bookmark;

import io.realm.RealmQuery;
import io.realm.q0_2;
import io.realm.u0_2;

/**
 * Deletes every bookmark matching both contentId and contentType, whether soft-deleted or not.
 */
public final class DeleteBookmarks implements u0_2.a_2 {
    public final u0_2 realm;
    public final String contentId;
    public final String contentType;

    public DeleteBookmarks(String contentId, String contentType, u0_2 realm) {
        this.realm = realm;
        this.contentId = contentId;
        this.contentType = contentType;
    }

    @Override // io.realm.u0_2.a_2
    public final void a(u0_2 transactionRealm) {
        RealmQuery query = realm.d0(Bookmark.class);
        query.d("contentId", contentId, 1);
        query.d("contentType", contentType, 1);
        q0_2 realmBookmarks = query.e();
        // Removes every matching bookmark from the realm
        realmBookmarks.a.g();
        // The follow-up call on b is skipped when the result set is empty.
        if (realmBookmarks.size() > 0) {
            realmBookmarks.b.b();
        }
    }
}
