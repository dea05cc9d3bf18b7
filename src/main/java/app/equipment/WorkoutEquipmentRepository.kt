package app.equipment

import app.plan4.WorkoutEquipmentDataModel

interface WorkoutEquipmentRepository {
    /**
     * The equipment the search query matches.
     */
    suspend fun getEquipmentForQuery(query: String): List<WorkoutEquipmentDataModel>
}
