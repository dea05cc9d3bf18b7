package app.ui.collapse

import android.app.DatePickerDialog
import android.content.Context
import android.text.format.DateFormat
import java.util.Calendar
import java.util.Date

object DatePickerHelper {
    fun showDatePicker(context: Context, date: Date?, callback: DateSelectedCallback) {
        // Initialize our picker
        val calendar = Calendar.getInstance()

        // Start 25 years back unless a date was given
        calendar[Calendar.YEAR] = calendar.get(Calendar.YEAR) - 25
        if (date != null) {
            // Set after the 25-year default so that a given date replaces it entirely.
            calendar.time = date
        }

        val dateFormat = DateFormat.getDateFormat(context)
        val dpd = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            // we actually only want the date that the user selected
            val selectedDate = Calendar.getInstance()
            selectedDate[Calendar.YEAR] = year
            selectedDate[Calendar.MONTH] = monthOfYear
            selectedDate[Calendar.DAY_OF_MONTH] = dayOfMonth

            // pass the formatted date along with the date
            val formattedDate = selectedDate.time
            val formattedDateString = dateFormat.format(formattedDate)
            callback.onDateSelected(formattedDateString, formattedDate)
        }

        // Show our date picker
        val datePickerDialog = DatePickerDialog(
            context,
            dpd,
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH],
        )
        val minDate = Calendar.getInstance()
        minDate[Calendar.YEAR] = minDate.get(Calendar.YEAR) - 18
        // Dates later than 18 years before today cannot be picked, even if the initial date is
        // later.
        datePickerDialog.datePicker.maxDate = minDate.timeInMillis
        datePickerDialog.show()
    }
}
