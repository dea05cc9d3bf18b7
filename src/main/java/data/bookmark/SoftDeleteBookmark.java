/*
 * Realm transaction that marks one Bookmark, found by content id and type, as soft-deleted without
 * removing it from the realm.
 */
package data.bookmark;

import com.gartedor.fitness.data.bookmark.realmmodel.Bookmark;

import io.realm.RealmQuery;
import io.realm.Realm;

public final class SoftDeleteBookmark implements Realm.Transaction {
    public final Realm realm;
    public final String contentId;
    public final String contentType;

    public SoftDeleteBookmark(String contentId, String contentType, Realm realm) {
        this.realm = realm;
        this.contentId = contentId;
        this.contentType = contentType;
    }

    @Override // io.realm.Realm.Transaction
    public final void execute(Realm transactionRealm) {
        RealmQuery query = realm.where(Bookmark.class);
        query.equalTo("contentId", this.contentId);
        query.equalTo("contentType", this.contentType);
        // findFirst returns at most one object, so if several bookmarks share this id and type,
        // only the first is flagged. With no match it yields null and nothing changes.
        Bookmark bookmark = (Bookmark) query.findFirst();
        if (bookmark != null) {
            bookmark.setSoftDeleted(true);
        }
    }
}
