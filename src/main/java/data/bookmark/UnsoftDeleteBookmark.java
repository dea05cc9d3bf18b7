package data.bookmark;

import com.gartedor.fitness.data.bookmark.realmmodel.Bookmark;

import io.realm.RealmQuery;
import io.realm.u0_2;

/**
 * Clears the soft-deleted flag on the bookmark matched by both contentId and contentType.
 */
public final class UnsoftDeleteBookmark implements u0_2.a_2 {
    public final u0_2 realm;
    public final String contentId;
    public final String contentType;

    public UnsoftDeleteBookmark(String contentId, String contentType, u0_2 realm) {
        this.realm = realm;
        this.contentId = contentId;
        this.contentType = contentType;
    }

    @Override // io.realm.u0_2.a_2
    public final void a(u0_2 transactionRealm) {
        // Queries through the captured realm rather than the transaction argument
        RealmQuery query = realm.d0(Bookmark.class);
        query.d("contentId", contentId, 1);
        query.d("contentType", contentType, 1);
        Bookmark bookmark = (Bookmark) query.g();
        // A null result leaves everything untouched. Only this one object is changed, not every
        // match.
        if (bookmark != null) {
            bookmark.setSoftDeleted(false);
        }
    }
}
