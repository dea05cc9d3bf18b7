package com.gartedor.fitness.common.api.fitness.model

/**
 * Stores a list of body areas as one string of their JSON texts joined by a delimiter, and reads
 * it back.
 */
object BodyAreaParser {
    private const val DELIMITER = "|||"

    fun encodeToString(list: List<BodyArea>): String {
        return list.joinToString(DELIMITER) { it.json }
    }

    fun parseString(value: String?): List<BodyArea> {
        if (value == null) return emptyList()
        // Pieces that match no area are dropped, so an empty string gives an empty list.
        return value.split(DELIMITER).mapNotNull { BodyArea.parse(it) }
    }

}
