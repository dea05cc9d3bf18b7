/*
 * Works as a one-argument callback whose behaviour is chosen by kind. Kind 0 passes an ArrayMap of
 * colours to a ColorDotRow. Kind 1 renders the transcript of the exercise at the given index into
 * the fragment's WebView. Other kinds read the current state of the preview view model. Both value
 * and target are cast for each kind, so a value or target of the wrong type throws
 * ClassCastException.
 */
package app.obvavex

class FollowAlongPreviewHandler(
    private val kind: Int,
    private val target: Any
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (target as app.obvavex.ColorDotRow).setColors(value as collection.ArrayMap<*, *>)
            1 -> {
                val fragment = target as explanation.ui.exercise.ExerciseVideoFragment
                val index = value as Int
                val binding = fragment.binding
                // The index selects an exercise from the view model's playlist, and an index
                // outside the exercise list throws IndexOutOfBoundsException.
                val html = ((fragment.viewModel.value as com.gartedor.fitness.ui.explanation.ExerciseExplanationViewModel).playlist.exercises as List<com.gartedor.fitness.ui.explanation.ExerciseExplanation>).get(index).transcript
                val webView = binding.webView
                val resources = webView.getResources()
                // The bottom margin converts the dimension from pixels by dividing by display
                // density: 240 px at density 3.0 gives 80px in the CSS. trimIndent strips the
                // leading whitespace that all lines of the template share.
                webView.loadData(
                    "<!DOCTYPE html><html><head>\n            <style>\n                body {\n                    font-size: 14px;\n                    color: black;\n                    margin-bottom: ${((resources.getDimensionPixelSize(com.gartedor.fitness.R.dimen.space_80)).toFloat() / resources.getDisplayMetrics().density).toInt()}px; \n                }\n                ol {\n                    list-style: decimal outside none; padding-left: 0; margin-left: 30px; margin-right:30px;\n                }\n                li {\n                    padding-left: 1em; margin-bottom: 10px;\n                }\n        \n                div, p {\n                    padding-left: 1em; padding-right: 1em; margin-bottom: 10px;\n                }\n            \n            </style>\n            </head>\n            <body>\n            $html\n            </body></html>\n        ".trimIndent(),
                    "text/html; charset=UTF-8",
                    null
                )
            }
            else -> {
                val viewState = value as com.gartedor.fitness.ui.athlete.day.WorkoutPreviewViewState
                val viewModel = target as com.gartedor.fitness.ui.followAlong.viewmodel.FollowAlongWorkoutPreviewViewModel
                var content: com.gartedor.fitness.ui.athlete.day.WorkoutPreviewViewState.Content? = null
                // Only a Content state is inspected, and any other state leaves content null.
                val currentViewState = viewModel.getCurrentViewState()
                if (currentViewState is com.gartedor.fitness.ui.athlete.day.WorkoutPreviewViewState.Content) {
                    content = currentViewState
                }
                if (content != null) {
                    val workout = content.workout
                    if (workout is app.contentsync.FollowAlongPreview) {
                        // no further action is taken for follow-along previews
                    }
                }
            }
        }
    }
}
