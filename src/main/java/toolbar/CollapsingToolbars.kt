package toolbar

import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.appbar.CollapsingToolbarLayout

/** Ties a screen's collapsing toolbar to the navigation: its title and up button follow the graph. */
fun bindCollapsingToolbar(
    collapsingToolbarLayout: CollapsingToolbarLayout,
    toolbar: Toolbar,
    navController: NavController,
) = NavigationUI.setupWithNavController(collapsingToolbarLayout, toolbar, navController)

/** The same, under the name the rest day screen calls. */
fun setupCollapsingToolbar(
    collapsingToolbarLayout: CollapsingToolbarLayout,
    toolbar: Toolbar,
    navController: NavController,
) = bindCollapsingToolbar(collapsingToolbarLayout, toolbar, navController)
