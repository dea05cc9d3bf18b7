/*
 * Holds the name row's editor, its input layout and the example text view, looked up once when the
 * holder is created.
 */
package app.share

import com.gartedor.fitness.R

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout

class NameViewHolder(view: View) : AdapterViewHolder(view) {
    val nameInput: EditText = view.findViewById(R.id.exerciseName)
    val inputLayout: TextInputLayout = view.findViewById(R.id.inputLayout)
    val exampleView: TextView = view.findViewById(R.id.example)
}
