package app.auth2;

import auth.state.AuthError;

import com.gartedor.authentication.user.UserCredentials;
import com.gartedor.authentication.user.UserProfile;

import api.ApiResponse;

public final class ProfileParseTask implements Runnable {

    public final ApiResponse response;
    public final LoginCallback callback;
    public final UserCredentials credentials;

    public ProfileParseTask(ApiResponse response, LoginCallback callback,
                     UserCredentials creds) {

        this.response = response;
        this.callback = callback;
        credentials = creds;
    }

    @Override
    public final void run() {

        final UserProfile profile = UserProfile.Companion.parse(response);

        if (profile != null) {
            callback.onLogin(credentials, profile);
        } else {
            callback.onError(new AuthError(AuthError.AuthErrorType.InvalidServerResponse));
        }
    }
}
