package equipment

import app.equipment.EquipmentSyncer
import app.equipment.WorkoutEquipmentRepository
import app.plan4.WorkoutEquipmentDataModel

class WorkoutEquipmentDataRepository(
    private val workoutEquipmentDao: EquipmentSyncer,
) : WorkoutEquipmentRepository {
    // Keeps only name and slug of each item the DAO's query returns.
    override suspend fun getEquipmentForQuery(query: String): List<WorkoutEquipmentDataModel> =
        workoutEquipmentDao.fetchPage(query).map { WorkoutEquipmentDataModel(it.name, it.slug) }
}
