package app.customdays

import app.goal.SortOrder
import repository.UserSettingRepository

/** The custom home's sort order as a property (getSortOrder/setSortOrder). */
var UserSettingRepository.sortOrder: SortOrder
    get() = getSortOrder()
    set(value) = setSortOrder(value)
