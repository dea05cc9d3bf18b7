/*
 * Reads a daily-goals JSON file bundled in the app's assets and parses it with Gson into a
 * response object.
 */
package app.onboarding.goals

import android.content.Context
import com.google.gson.Gson
import com.gartedor.gartedor66.onboarding.model.response.DailyGoalsResponse
import java.io.BufferedReader

class AssetDailyGoalsSource(
    private val context: Context
) : DailyGoalsSource {

    override fun loadDailyGoals(is2025Enabled: Boolean): DailyGoalsResponse {
        // The flag only picks which asset file is read; both files are parsed into the same
        // response type.
        val fileName = if (is2025Enabled) "goals_2025.json" else "goals.json"
        // use closes the reader even when reading throws, and a missing asset makes open throw an
        // IOException.
        val json = context.assets.open(fileName)
            .bufferedReader()
            .use(BufferedReader::readText)
        return Gson().fromJson(json, DailyGoalsResponse::class.java)
    }
}
