package app.equipment

import app.plan4.WorkoutEquipmentDataModel

interface WorkoutEquipmentRepository {
    /**
     * The equipment whose name contains the query.
     */
    suspend fun getEquipmentForQuery(query: String): List<WorkoutEquipmentDataModel>
}
