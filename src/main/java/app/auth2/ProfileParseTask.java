/*
 * Turns a user-sync server response into a user profile when run, then reports either a login with
 * the stored credentials or an invalid-server-response error to the login callback.
 */
package app.auth2;

import auth.state.AuthError;

import com.gartedor.authentication.user.UserCredentials;
import com.gartedor.authentication.user.UserProfile;

import g5.UserSync;

public final class ProfileParseTask implements Runnable {

    public final UserSync response;
    public final LoginCallback callback;
    public final UserCredentials credentials;

    public ProfileParseTask(UserSync response, LoginCallback callback,
                     UserCredentials creds) {

        this.response = response;
        this.callback = callback;
        credentials = creds;
    }

    @Override
    public final void run() {

        // Parsing runs inside run(), so a response that can't be parsed surfaces as a null profile
        // instead of failing at construction.
        final UserProfile profile = UserProfile.Companion.parse(response);

        if (profile != null) {
            callback.onLogin(credentials, profile);
        } else {
            // A null profile is the only failure path, and it is always reported as
            // InvalidServerResponse whatever went wrong in parsing.
            callback.onError(new AuthError(AuthError.AuthErrorType.InvalidServerResponse));
        }
    }
}
