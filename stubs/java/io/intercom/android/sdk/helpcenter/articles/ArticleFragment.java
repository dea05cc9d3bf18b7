// Stand-in for the Intercom SDK's help-center article screen (see io.intercom.android.sdk.Intercom): R8 merged the
// SDK's click lambdas into the app's shared click listeners, whose last branch calls these hooks. The stand-in
// messenger has no help center, so no ArticleFragment is ever shown and the hooks only close the screen.
package io.intercom.android.sdk.helpcenter.articles;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class ArticleFragment extends Fragment {

    private static void close(ArticleFragment fragment) {
        if (fragment.isAdded()) {
            fragment.getParentFragmentManager().popBackStack();
        }
    }

    public static void A(ArticleFragment fragment, View view) {
        close(fragment);
    }

    public static void D(ArticleFragment fragment, View view) {
        close(fragment);
    }

    public static void E(ArticleFragment fragment, View view) {
        close(fragment);
    }

    public static void z(ArticleFragment fragment, View view) {
        close(fragment);
    }
}
