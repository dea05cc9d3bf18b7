/*
 * Realm transaction that clears the softDeleted flag on the Bookmark matching a content id and
 * type. This undoes a soft delete, so DeleteSoftDeletedBookmarks no longer removes that bookmark.
 */
package data.bookmark;

import com.gartedor.fitness.data.bookmark.realmmodel.Bookmark;

import io.realm.RealmQuery;
import io.realm.Realm;

public final class UnsoftDeleteBookmark implements Realm.Transaction {
    public final Realm realm;
    public final String contentId;
    public final String contentType;

    public UnsoftDeleteBookmark(String contentId, String contentType, Realm realm) {
        this.realm = realm;
        this.contentId = contentId;
        this.contentType = contentType;
    }

    @Override // io.realm.Realm.Transaction
    public final void execute(Realm transactionRealm) {
        // Queries through the captured realm rather than the transaction argument
        RealmQuery query = realm.where(Bookmark.class);
        query.equalTo("contentId", contentId);
        query.equalTo("contentType", contentType);
        // Only the first match is restored; when none exists, the transaction makes no change.
        Bookmark bookmark = (Bookmark) query.findFirst();
        if (bookmark != null) {
            bookmark.setSoftDeleted(false);
        }
    }
}
