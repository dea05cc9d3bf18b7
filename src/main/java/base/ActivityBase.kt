package base

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's screens. A subclass's base onCreate may finish the activity (for example when
 * no user is signed in); isLaunchAllowed tells the subclass whether to go on setting up its screen.
 */
abstract class ActivityBase : AppCompatActivity() {

    val isLaunchAllowed: Boolean
        get() = !isFinishing
}
