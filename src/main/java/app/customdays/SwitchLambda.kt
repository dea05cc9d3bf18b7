/*
 * Groups three small callback classes, each a Function1 bound at construction to a fragment, a
 * binding or an image target.
 */
package app.customdays

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import app.binding.ScrollTextBinding
import imagecomponent.ImageTarget
import app.auth.AuthenticatedUserDetails
import com.gartedor.fitness.ui.custom.home.CustomHomeFragment

object SwitchLambda {
    class Case0(private val fragment: CustomHomeFragment) : Function1<OnBackPressedCallback, Unit> {
        /**
         * While the fab menu is open, back collapses it instead of leaving the screen; otherwise
         * navigation goes up.
         */
        override fun invoke(callback: OnBackPressedCallback) {
            fragment.run {
                if (fabMenu?.expanded == true) {
                    fabMenu?.resetState(false)
                } else {
                    findNavController().navigateUp()
                }
            }
        }
    }

    class Case1(private val binding: ScrollTextBinding) : Function1<AuthenticatedUserDetails?, Unit> {
        /**
         * A null user or profile leaves both texts empty.
         */
        override fun invoke(user: AuthenticatedUserDetails?) {
            binding.run {
                bodyText.text = user?.profileHolder?.value?.email
                footerText.text = user?.profileHolder?.value?.displayName
            }
        }
    }

    class Case2(private val target: ImageTarget) : Function1<Throwable?, Unit> {
        /**
         * A null throwable is stored as well, replacing any earlier error.
         */
        override fun invoke(e: Throwable?) {
            target.error = e
        }
    }
}
