/*
 * Draws one selected goal as a rounded, full-width tile of fixed height. The item's drawable is
 * cropped to fill the background, and its title and category sit on one row at opposite ends. The
 * isSelected flag changes only the category colour.
 */
package app.onboarding.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.style.AppTypography
import app.ui.style.Dimens
import app.ui.style.ThemeColors
import style.Dimens as DefaultDimens
import com.gartedor.gartedor66.onboarding.model.Your66SelectedItemState

@Composable
fun SelectedItemRow(
  items: SnapshotStateList<Your66SelectedItemState>,
  isSelected: Boolean,
  index: Int,
) {
  // index must lie within items or the lookup throws IndexOutOfBoundsException; reading from the
  // snapshot list makes this composable recompose when that entry changes.
  val item = items[index]
  // The clip comes first so the painted background is cut to the rounded corners, and
  // ContentScale.Crop fills the tile without stretching the image.
  Box(
    modifier = Modifier
      .clip(RoundedCornerShape(Dimens.cornerSmall))
      .fillMaxWidth()
      .height(Dimens.tallHeight.dp)
      .paint(painterResource(item.backgroundDrawable), contentScale = ContentScale.Crop),
    contentAlignment = Alignment.TopStart
  ) {
    Row(
      modifier = Modifier
        .padding(start = DefaultDimens.mediumGap, end = DefaultDimens.mediumGap)
        .fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(
        text = item.title,
        color = ThemeColors.black,
        style = AppTypography.largeTypography.body2.copy(fontSize = 14.sp, lineHeight = 19.6.sp),
      )
      // The category text uses the accent colour when selected and light blue otherwise.
      Text(
        text = item.category,
        color = if (isSelected) ThemeColors.accent else ThemeColors.lightBlue,
        style = AppTypography.largeTypography.body2.copy(fontSize = 14.sp, lineHeight = 19.6.sp),
      )
    }
  }
}
