package com.gartedor.fitness.common.api.fitness.model

import java.io.Serializable

/**
 * Lists the body areas an exercise can target, each with the exact text used in JSON. It can look
 * an area up three ways: by enum name without regard to spaces or case, by partial match for
 * search, or by exact JSON text.
 */
enum class BodyArea(val json: String): Serializable {
  Abs("Abs"), Arms("Arms"), Legs("Legs"), Back("Back"), Chest("Chest"), Triceps("Triceps"), Biceps("Biceps"),
  Glutes("Glutes"), Quads("Quads"), Core("Core"), Calves("Calves"), Hamstrings("Hamstrings"),
  Shoulders("Shoulders"), FullBody("Full Body"), UpperBody("Upper Body");

  /**
   * Enum names already start with a capital, so this returns the name unchanged: FullBody gives
   * "FullBody", not "Full Body".
   */
  val displayString: String get() = name.capitalize()

  companion object {

    // Spaces are removed and case is ignored, so "full body" becomes "fullbody" and matches
    // FullBody.
    fun fromId(id: String): BodyArea? {
      val idWithoutSpaces = id.replace(" ", "")
      values().forEach {
        if (it.name.equals(idWithoutSpaces, true)) return it
      }
      return null
    }

    // Keeps every area whose name contains the query: "b" gives Abs, Back, Biceps, FullBody and
    // UpperBody, and an empty query matches all of them.
    fun fromQuery(query: String): List<BodyArea> {
      val nameWithoutSpaces = query.replace(" ", "")

      val matches = mutableListOf<BodyArea>()
      values().forEach {
        if (it.name.contains(nameWithoutSpaces, true)) {
          matches.add(it)
        }
      }
      return matches
    }

    // String -> Enum
    fun parse(json: String?): BodyArea?  {
      // Unlike fromId, this needs the exact JSON text with its spaces and case: "Full Body"
      // matches, "FullBody" does not.
      if (json.isNullOrBlank()) return null
      for (area in values()) {
        if (area.json == json) {
          return area
        }
      }
      return null
    }
  }
}
