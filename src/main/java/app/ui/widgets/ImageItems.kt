package app.ui.widgets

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
import app.ui.style.Dimens

/**
 * The box is always Dimens.wideInset square. size only sets the width and height requested from
 * RemoteImage.
 */
@Composable
fun ImageItem(
    modifier: Modifier = Modifier,
    imageUrl: String,
    showIcon: Boolean,
    size: Int,
    onItemClicked: () -> Unit
) {
    Box(modifier = modifier
        .size(Dimens.wideInset)
        .clickable(enabled = showIcon) {
            onItemClicked()
        }, contentAlignment = Alignment.Center) {

        RemoteImage(
            modifier = Modifier.clip(RoundedCornerShape(Dimens.insetSmall)),
            url = imageUrl,
            contentScale = ContentScale.Crop,
            contentDescription = "",
            width = size,
            height = size,
        )

        // Drawn after the image, so the centred icon sits on top of it.
        if (showIcon) {
            Image(
                painter = painterResource(R.drawable.ic_image_icon),
                contentDescription = "",
                modifier = Modifier.size(Dimens.iconSizeLarge),
            )
        }
    }
}
