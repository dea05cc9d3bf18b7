package app.obvavex

import app.author.AuthorAndImage
import app.equipment.WorkoutEquipmentEntity
import asset.AssetEntity
import java.net.URL

/** Looks up the author of a follow-along workout by id; null when there is none. */
typealias WorkoutStepFetcher = suspend (String) -> AuthorAndImage?

/** Loads the equipment entities with the given ids. */
typealias EquipmentFetcher = suspend (List<String>) -> List<WorkoutEquipmentEntity>

/** Loads the asset entities with the given ids. */
typealias AssetsFetcher = suspend (List<String>) -> List<AssetEntity>

/** Resolves the intro video id to its link; null when the video is missing. */
typealias ExerciseDetailsFetcher = suspend (String) -> URL?

/** Resolves the main video id to its link; null when the video is missing. */
typealias StepListFetcher = suspend (String) -> URL?
