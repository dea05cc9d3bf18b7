package equipment

import app.equipment.EquipmentSyncer
import app.equipment.WorkoutEquipmentRepository
import app.plan4.WorkoutEquipmentDataModel

class WorkoutEquipmentDataRepository(
    private val workoutEquipmentDao: EquipmentSyncer,
) : WorkoutEquipmentRepository {

    override suspend fun getEquipmentForQuery(query: String): List<WorkoutEquipmentDataModel> =
        workoutEquipmentDao.fetchPage(query).map { WorkoutEquipmentDataModel(name = it.name, slug = it.slug) }
}
