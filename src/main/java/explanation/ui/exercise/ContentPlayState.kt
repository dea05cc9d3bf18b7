package explanation.ui.exercise

/**
 * Whether an explanation page's video is paused, playing, not the selected page, or done. The
 * list rows key their play icon on this order: play icon, pause icon, greyed out, hidden (the
 * replay button takes over).
 */
enum class ContentPlayState {
    Paused,
    Playing,
    None,
    Finished,
}
