package app.ui.compose

/** The overview screen's texts, as the top bar reads them. */
typealias ScreenResources = resources.ScreenResources
