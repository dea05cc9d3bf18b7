package image.state

/** A holder of the image state plugins an image component runs. */
interface StatePlugin
