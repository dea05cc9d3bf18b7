package app.network.http

import Uk.v_2

/**
 * Sets a header with key [key] only if [value] is not `null`.
 */
public fun v_2.setHeaderIfNotNull(key: String, value: Any?) {
    // A null value leaves headers untouched. Other values are stored via toString().
    if (value != null) {
        a().e(key, value.toString())
    }
}
