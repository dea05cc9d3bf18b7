package onboarding

import android.view.View
import android.view.animation.TranslateAnimation
import app.binding.SelectDobBinding
import java.util.Calendar
import java.util.Date

class AnimateAgeCoroutine(
    private val binding: SelectDobBinding,
    private val dobDate: Date
) {
    companion object {
        const val ANIMATION_DURATION = 200L
    }

    fun animate() {
        binding.apply {
            ageText.text = calculateAge(dobDate).toString()
            ageContainer.visibility = View.VISIBLE
        }

        // The age slides up 100 pixels into place over 200 ms, and fillAfter holds the final
        // position.
        TranslateAnimation(0f, 0f, 100f, 0f).apply {
            duration = ANIMATION_DURATION
            fillAfter = true
        }.run {
            binding.ageContainer.startAnimation(this)
        }
    }

    // Whole years since the date of birth, never below zero
    fun calculateAge(dobDate: Date): Int {
        val birthday = Calendar.getInstance()
        val today = Calendar.getInstance()
        birthday.time = dobDate
        var age = today.get(Calendar.YEAR) - birthday.get(Calendar.YEAR)
        // This subtracts a year when this year's birthday has not come yet. For example, born on
        // 19 July with today 29 May and a year difference of 30, the age becomes 29.
        if (today.get(Calendar.MONTH) < birthday.get(Calendar.MONTH) ||
            (today.get(Calendar.MONTH) == birthday.get(Calendar.MONTH) &&
                today.get(Calendar.DAY_OF_MONTH) < birthday.get(Calendar.DAY_OF_MONTH))
        ) {
            age--
        }
        return if (age < 0) 0 else age
    }
}
