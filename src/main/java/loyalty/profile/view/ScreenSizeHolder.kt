/*
 * Wraps a ScreenSizeConfig in a holder with one read-only property.
 */
package loyalty.profile.view

import profile.ScreenSizeConfig

class ScreenSizeHolder(
    val screenSizeConfig: ScreenSizeConfig
)
