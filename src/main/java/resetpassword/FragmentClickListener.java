/*
 * Click listener for two screens. Kind 0, on a reset-password-complete fragment, tries to open an
 * email app. Any other kind opens a fixed web page through an ACTION_VIEW intent from a support
 * fragment. The fragment is cast to the type its kind needs.
 */
package resetpassword;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.gartedor.fitness.ui.settings.SupportFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                ResetPasswordCompleteFragment resetPasswordCompleteFragment = (ResetPasswordCompleteFragment) fragment;
                resetPasswordCompleteFragment.getClass();
                Intent intent = new Intent("android.intent.action.MAIN");
                // An ACTION_MAIN intent with the email category asks for the main screen of
                // whichever email app is installed.
                intent.addCategory("android.intent.category.APP_EMAIL");
                Context context = resetPasswordCompleteFragment.getContext();
                // A detached fragment has no context, so the email attempt and the back-to-login
                // flag are skipped, but navigateToEmailApp below still runs.
                if (context != null) {
                    resetPasswordCompleteFragment.setBackToLogin(true);
                    // resolveActivity returns null when no app handles the intent. In that case a
                    // long toast is shown instead of starting an activity.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        resetPasswordCompleteFragment.startActivity(intent);
                    } else {
                        Toast.makeText(context, 2132018659, 1).show();
                    }
                }
                resetPasswordCompleteFragment.navigateToEmailApp();
                return;
            default:
                SupportFragment supportFragment = (SupportFragment) fragment;
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setData(Uri.parse("https://support.example/en-US/pages/privacy-notice"));
                supportFragment.startActivity(intent2);
                return;
        }
    }
}
