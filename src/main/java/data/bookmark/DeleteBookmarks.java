package data.bookmark;

import com.gartedor.fitness.data.bookmark.realmmodel.Bookmark;

import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Realm;

/**
 * Deletes every bookmark matching both contentId and contentType, whether soft-deleted or not.
 */
public final class DeleteBookmarks implements Realm.Transaction {
    public final Realm realm;
    public final String contentId;
    public final String contentType;

    public DeleteBookmarks(String contentId, String contentType, Realm realm) {
        this.realm = realm;
        this.contentId = contentId;
        this.contentType = contentType;
    }

    @Override // io.realm.Realm.Transaction
    public final void execute(Realm transactionRealm) {
        RealmQuery query = realm.where(Bookmark.class);
        query.equalTo("contentId", contentId);
        query.equalTo("contentType", contentType);
        RealmResults realmBookmarks = query.findAll();
        // Removes every matching bookmark from the realm
        // The follow-up call on b is skipped when the result set is empty.
        if (realmBookmarks.size() > 0) {
            realmBookmarks.deleteAllFromRealm();
        }
    }
}
