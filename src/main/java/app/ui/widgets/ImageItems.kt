/*
 * Shows a remote thumbnail in a fixed square box, with a local icon optionally centred over it.
 * The main ImageItem loads the image at a given pixel size and makes the box clickable only while
 * the icon shows. The two overloads fill in that size from Dimens.wideInset. The second overload
 * also accepts a nullable click callback, wrapping it so a null callback just ignores the click.
 */
package app.ui.widgets

import com.gartedor.fitness.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.style.Dimens

/**
 * Takes size for the image request, while the box itself is always Dimens.wideInset dp wide.
 */
@Composable
fun ImageItem(
    modifier: Modifier = Modifier,
    imageUrl: String,
    showIcon: Boolean,
    size: Int,
    onItemClicked: () -> Unit,
    iconRes: Int = R.drawable.ic_image_icon,
) {
    // The click is enabled only while showIcon is true, so a bare thumbnail ignores taps.
    Box(modifier = modifier
        .size(Dimens.wideInset.dp)
        .clickable(enabled = showIcon) {
            onItemClicked()
        }, contentAlignment = Alignment.Center) {

        // Width and height both take size, so the image is requested as a square, cropped to fill
        // it and given rounded corners.
        RemoteImage(
            modifier = Modifier.clip(RoundedCornerShape(Dimens.insetSmall)),
            url = imageUrl,
            contentScale = ContentScale.Crop,
            contentDescription = "",
            width = size,
            height = size,
        )

        // The overlay is centred because the box uses Alignment.Center, and it is drawn after the
        // image so it sits on top.
        if (showIcon) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = "",
                modifier = Modifier.size(Dimens.iconSizeLarge.dp),
            )
        }
    }
}

/**
 * An exercise's thumbnail with [iconRes] drawn over it while [showIcon]; a click then calls
 * [onItemClicked].
 */
@Composable
fun ImageItem(iconRes: Int, modifier: Modifier = Modifier, imageUrl: String, onItemClicked: () -> Unit, showIcon: Boolean) =
    ImageItem(modifier, imageUrl, showIcon, Dimens.wideInset.toInt(), onItemClicked, iconRes)

/**
 * An exercise's thumbnail with [iconRes] drawn over it while [showIcon]; without [onItemClicked] a
 * click does nothing.
 */
@Composable
fun ImageItem(modifier: Modifier = Modifier, imageUrl: String, onItemClicked: (() -> Unit)?, showIcon: Boolean, iconRes: Int) =
    ImageItem(modifier, imageUrl, showIcon, Dimens.wideInset.toInt(), { onItemClicked?.invoke() }, iconRes)
