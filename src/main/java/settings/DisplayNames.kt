package settings

import app.goal.Gender2
import com.gartedor.fitness.R

/** The string resource naming this gender in the settings rows. */
fun Gender2.displayNameResId(): Int = when (this) {
    Gender2.Male -> R.string.male
    Gender2.Female -> R.string.female
    Gender2.Other, Gender2.PreferNotToSay -> R.string.gender_other
}
