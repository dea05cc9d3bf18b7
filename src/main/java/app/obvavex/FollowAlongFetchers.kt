package app.obvavex

import app.author.AuthorAndImage
import app.equipment.WorkoutEquipmentEntity
import java.net.URL

/** Loaders of a community workout's related content by id, as its mappers take them. */
typealias WorkoutStepFetcher = suspend (String) -> AuthorAndImage?

typealias EquipmentFetcher = suspend (List<String>) -> List<WorkoutEquipmentEntity>

typealias AssetsFetcher = suspend (List<String>) -> List<asset.AssetEntity>

/** The intro and main video links of a workout by video id. */
typealias ExerciseDetailsFetcher = suspend (String) -> URL?

typealias StepListFetcher = suspend (String) -> URL?
