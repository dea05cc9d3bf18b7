/*
 * Float transform that halves its input, so 3f becomes 1.5f.
 */
package scaling

import loyalty.profile.view.FloatTransform

object HalfScale :
    FloatTransform {
    override fun transform(value: Float): Float {
        return value / 2
    }
}
