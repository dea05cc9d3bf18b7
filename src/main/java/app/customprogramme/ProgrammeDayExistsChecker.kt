/*
 * Checks whether a custom programme day still exists. With a plan id it searches that saved plan's
 * days; otherwise it queries the local Realm for a saved custom day by id alone.
 */
package app.customprogramme

import app.contentsync.ContentExistsChecker
import com.gartedor.fitness.common.db.model.SavedCustomDay
import customplan.repository.RealmPlanRepository
import io.realm.Realm

internal class ProgrammeDayExistsChecker(
    private val fitnessDb: Realm,
    private val savedCustomProgrammeRepository: RealmPlanRepository
) : ContentExistsChecker {

    override suspend fun doesWorkoutExist(dayId : String, planId : String?): Boolean {
        // A plan id that matches no saved plan, or a plan with no days, yields false, even if a
        // day with that id is stored elsewhere.
        planId?.let{
            val planEntity = savedCustomProgrammeRepository.getPlanById(it)
            val dayEntity = planEntity?.customPlan?.days?.find { day -> day.id == dayId }
            return dayEntity != null
        }?:kotlin.run{
            val dayEntity = SavedCustomDay.Query.day(dayId, fitnessDb)
            return dayEntity != null
        }
    }
}
