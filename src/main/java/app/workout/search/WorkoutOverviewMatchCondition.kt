package app.workout.search

/**
 * Filter set for a workout search. Each list is held by reference as passed, not copied. bodyArea
 * and communityWorkoutIds must be ArrayLists at construction but are exposed read-only as List.
 */
public class WorkoutOverviewMatchCondition public constructor(
    query: kotlin.String,
    authorIds: kotlin.collections.List<kotlin.String>,
    planIds: kotlin.collections.List<kotlin.String>,
    typeSlugIds: kotlin.collections.List<kotlin.String>,
    equipmentSlugs: kotlin.collections.List<kotlin.String>,
    bodyArea: kotlin.collections.ArrayList<kotlin.String>,
    communityWorkoutIds: kotlin.collections.ArrayList<kotlin.String>
) {
    /**
     * A query to match workouts.
     */
    public val query: kotlin.String = query

    /**
     * Configure match to match workouts by list of author ids.
     */
    public val authorIds: kotlin.collections.List<kotlin.String> = authorIds

    /**
     * Configure match to match workouts by list of plan ids.
     */
    public val planIds: kotlin.collections.List<kotlin.String> = planIds

    /**
     * Configure match to match workouts by list of workout type slugs.
     */
    public val typeSlugIds: kotlin.collections.List<kotlin.String> = typeSlugIds

    /**
     * Configure match to match workouts by list of equipment slugs.
     */
    public val equipmentSlugs: kotlin.collections.List<kotlin.String> = equipmentSlugs

    /**
     * Configure match to match workouts by list of body areas.
     */
    public val bodyArea: kotlin.collections.List<kotlin.String> = bodyArea

    /**
     * Configure match to match workouts by list of community workout IDs.
     */
    public val communityWorkoutIds: kotlin.collections.List<kotlin.String> = communityWorkoutIds

    /**
     * Two conditions are equal only when all seven fields match. List comparison is element-wise
     * and order-sensitive, so the same ids in a different order make unequal conditions.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is app.workout.search.WorkoutOverviewMatchCondition) return false
        if (query != other.query) return false
        if (authorIds != other.authorIds) return false
        if (planIds != other.planIds) return false
        if (typeSlugIds != other.typeSlugIds) return false
        if (equipmentSlugs != other.equipmentSlugs) return false
        if (bodyArea != other.bodyArea) return false
        if (communityWorkoutIds != other.communityWorkoutIds) return false
        return true
    }

    /**
     * Must hash every field that equals compares, or equal conditions could land in different hash
     * buckets. Each step folds in the next field as 31 * result + field.hashCode().
     */
    override fun hashCode(): kotlin.Int {
        var result = query.hashCode()
        result = 31 * result + authorIds.hashCode()
        result = 31 * result + planIds.hashCode()
        result = 31 * result + typeSlugIds.hashCode()
        result = 31 * result + equipmentSlugs.hashCode()
        result = 31 * result + bodyArea.hashCode()
        result = 31 * result + communityWorkoutIds.hashCode()
        return result
    }

    /**
     * Lists all seven fields, so a long id list can make a long string.
     */
    override fun toString(): kotlin.String {
        return "WorkoutOverviewMatchCondition(query=$query, authorIds=$authorIds, planIds=$planIds, typeSlugIds=$typeSlugIds, equipmentSlugs=$equipmentSlugs, bodyArea=$bodyArea, dravaLioIds=$communityWorkoutIds)"
    }
}
