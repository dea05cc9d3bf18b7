package data.bookmark;

import com.gartedor.fitness.data.bookmark.realmmodel.Bookmark;

import io.realm.RealmQuery;
import io.realm.u0_2;

/**
 * Marks the bookmark matching both contentId and contentType as soft-deleted. UnsoftDeleteBookmark
 * sets the flag back.
 */
public final class SoftDeleteBookmark implements u0_2.a_2 {
    public final u0_2 realm;
    public final String contentId;
    public final String contentType;

    public SoftDeleteBookmark(String contentId, String contentType, u0_2 realm) {
        this.realm = realm;
        this.contentId = contentId;
        this.contentType = contentType;
    }

    @Override // io.realm.u0_2.a_2
    public final void a(u0_2 transactionRealm) {
        RealmQuery query = realm.d0(Bookmark.class);
        query.d("contentId", this.contentId, 1);
        query.d("contentType", this.contentType, 1);
        Bookmark bookmark = (Bookmark) query.g();
        // A null result means no change. No bookmark is created.
        if (bookmark != null) {
            bookmark.setSoftDeleted(true);
        }
    }
}
