/*
 * Composable callable that renders ProfileContent from the profile user content held in a State.
 * It passes the fragment's lazyLauncher as the last argument.
 */
package profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.compose.ProfileScreenState
import app.profile.ProfileState
import app.profile.ui.ProfileContent
import app.profile.ui.ProfileContentListener
import com.gartedor.fitness.ui.profile.presentation.ProfileFragment

class ProfileScreenContent(
    val fragment: ProfileFragment,
    val stateHolder: State<ProfileState>
) {
    @Composable
    operator fun invoke(
        profileScreenState: ProfileScreenState,
        userContentListener: ProfileContentListener
    ) {
        // A bare Modifier adds no size or padding of its own.
        val modifier = Modifier
        // Reading stateHolder.value during composition subscribes this call to that State, so a
        // new ProfileState triggers recomposition.
        val userContent = stateHolder.value.profileUserContent
        val resources = fragment.lazyLauncher
        app.profile.ui.ProfileContent(
            modifier,
            userContent,
            profileScreenState,
            userContentListener,
            resources
        )
    }
}
