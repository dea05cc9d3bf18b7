package resources

/**
 * The loyalty overview screen's texts: top bar title, opt-in/opt-out buttons and the two dialogs.
 */
class ScreenResources(
    val titleText: String,
    val optInText: String,
    val optOutText: String,
    val errorDialog: DialogTexts,
    val optOutDialog: DialogTexts,
)

/** Texts of a confirm dialog. */
class DialogTexts(
    val title: String,
    val message: String,
    val positive: String,
    val negative: String,
)
