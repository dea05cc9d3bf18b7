package tooltip

/** The stored tooltip flags of the progress screens, read through the app's tooltip controller. */
typealias GsTooltipPreference = app.ui.tooltip.TooltipController
