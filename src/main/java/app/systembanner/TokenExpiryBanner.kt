/*
 * Contract for the token-expiry banner: attach wires it to the main screen and navigation,
 * setTokenExpired stores and shows a change, clear drops the stored flag.
 */
package app.systembanner

import androidx.navigation.fragment.NavHostFragment
import app.binding.BottomNavBinding
import app.ui.main.MainActivityClickListener
import com.gartedor.fitness.ui.MainActivity

interface TokenExpiryBanner {

    fun isTokenExpired(): Boolean

    fun attach(
        navHostFragment: NavHostFragment?,
        binding: BottomNavBinding,
        activity: MainActivity,
        onEnterPassword: MainActivityClickListener
    )

    fun setTokenExpired(isTokenExpired: Boolean)

    fun clear()

}
