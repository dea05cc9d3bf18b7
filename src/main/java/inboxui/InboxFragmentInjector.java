package inboxui;

import com.gartedor.inbox.ui.view.InboxFragment;

/**
 * Injects an InboxFragment; the fragment component implements it.
 */
public interface InboxFragmentInjector {

    void injectInboxFragment(InboxFragment inboxFragment);
}
