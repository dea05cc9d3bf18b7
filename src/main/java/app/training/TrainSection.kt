/*
 * Groups a section's rounds with the type of that section.
 */
package app.training

import app.workoutsession.SectionType
import tracking2.Round

data class TrainSection(
    val sectionType: SectionType,
    val round: List<Round>,
)
