package com.gartedor.gartedor66.onboarding.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.style.ThemeColors
import com.gartedor.gartedor66.R

/**
 * One page of the "change your life" pager: the timeline picture of that page, in its compact
 * variant while the 2025 challenge is on (the selected one on the dark page). Indices outside 0..2
 * show the first page.
 */
@Composable
fun ChangeYourLifePageContent(index: Int, gs6625Active: Boolean, isDark: Boolean) {
    val drawable = when (index) {
        1 -> if (!gs6625Active) R.drawable.change_life_2 else if (isDark) R.drawable.change_life_2_compact_selected else R.drawable.change_life_2_compact_unselected
        2 -> if (!gs6625Active) R.drawable.change_life_3 else if (isDark) R.drawable.change_life_3_compact_selected else R.drawable.change_life_3_compact_unselected
        else -> if (!gs6625Active) R.drawable.change_life_1 else if (isDark) R.drawable.change_life_1_compact_selected else R.drawable.change_life_1_compact_unselected
    }
    val shape = RoundedCornerShape(8.dp)
    Image(
        painter = painterResource(drawable),
        contentDescription = "Pager Image",
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(0.9093567f)
            .border(if (isDark) 0.dp else 1.dp, ThemeColors.accent, shape)
            .clip(shape),
    )
}
