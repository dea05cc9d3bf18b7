/*
 * Opens a collection teaser's call-to-action link in whatever app handles a VIEW intent, started
 * from the collection fragment.
 */
package app.navigation2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.gartedor.fitness.ui.collection.view.CollectionFragment;

import app.collections.CollectionTeaserDomainModel;
import app.plan4.TeaserDataModel;

public final class UrlClickListener implements View.OnClickListener {
    public final CollectionTeaserDomainModel link;
    public final CollectionFragment fragment;

    public UrlClickListener(CollectionTeaserDomainModel collectionTeaserDomainModel, CollectionFragment collectionFragment) {
        this.link = collectionTeaserDomainModel;
        this.fragment = collectionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int instanceId = CollectionFragment.instanceId;
        TeaserDataModel.Cta action = this.link.getCaption();
        // A teaser without a caption falls back to an empty string instead of null before parsing.
        String url = action != null ? action.getAction() : "";
        // The intent is built at click time, so the link is read from the model on each click.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        this.fragment.startActivity(intent);
    }
}
