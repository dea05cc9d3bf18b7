/*
 * A Function0 whose behaviour is fixed by the int variant passed at construction, with the two
 * objects read by position. Variant 0 builds a list of five event trackers: four are built from
 * the first object as an Application, and one from the second object as a MixpanelApi. Any other
 * variant passes the second object, as an Item, to the item listener of the first object's
 * ContentAdapter and returns Unit.
 */
package analytics;

import android.app.Application;

import app.followalong.model.ListHelpers;
import app.identity.MParticleTracker;
import app.ui.collapse.ContentAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tracking.MixpanelApi;

public final class ContentSyncer implements Function0 {
    public final int kImageLabelPadding;
    public final Object kImageSize;
    public final Object kImageHorizontalPaddingActive;

    public ContentSyncer(int variant, Object first, Object second) {
        this.kImageLabelPadding = variant;
        this.kImageSize = first;
        this.kImageHorizontalPaddingActive = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.kImageLabelPadding;
        Object second = this.kImageHorizontalPaddingActive;
        Object first = this.kImageSize;
        switch (variant) {
            case 0:
                return ListHelpers.listOf(new EventTracker[]{new FirebaseAnalyticsTracker((Application) first), new LocalAnalyticsTracker((Application) first), new MixpanelTracker((MixpanelApi) second), new AppsFlyerTracker((Application) first), new MParticleTracker((Application) first)});
            default:
                ContentAdapter.ItemListener itemListener = ((ContentAdapter) first).itemListener;
                // When no listener is set, the click is dropped but Unit is still returned.
                if (itemListener != null) {
                    itemListener.onItemClick((ContentAdapter.Item) second);
                }
                return Unit.INSTANCE;
        }
    }
}
