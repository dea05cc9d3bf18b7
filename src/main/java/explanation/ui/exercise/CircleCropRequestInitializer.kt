/*
 * Configures a Glide drawable request to scale the image to fit its target and then crop it to a
 * circle.
 */
package explanation.ui.exercise

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions

internal class CircleCropRequestInitializer : Function1<RequestBuilder<Drawable>, Unit> {
    override fun invoke(request: RequestBuilder<Drawable>) {
        request.fitCenter()
        request.apply(RequestOptions.circleCropTransform())
    }
}
