package tracking

/** The kinds of tracked button and list events. */
enum class ButtonSocialEvent {
    ButtonSocial,
    VIEW_ITEM_LIST,
}
