/*
 * Holds a mutable, ordered list of the image state plugins that the state composables dispatch to.
 */
package image.state

import plugin.ImageStatePlugin

class StatePluginHolder(
    val mutablePlugins: MutableList<ImageStatePlugin> = mutableListOf(),
) : StatePlugin
