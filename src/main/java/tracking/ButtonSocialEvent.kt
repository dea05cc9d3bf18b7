package tracking

/** The kinds of tracked button and list events. */
enum class ButtonSocialEvent(val value: String) {
    ButtonSocial("button-social"),
    VIEW_ITEM_LIST("view_item_list"),
}
