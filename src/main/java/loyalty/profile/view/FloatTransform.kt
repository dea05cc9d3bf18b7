/*
 * Maps a progress Float to another Float; implementations define the mapping.
 */
package loyalty.profile.view

interface FloatTransform {
    fun transform(progress: Float): Float
}
