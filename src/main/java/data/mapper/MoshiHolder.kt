/*
 * Wraps one Moshi instance so it can be passed around as a single dependency.
 */
package data.mapper

import com.squareup.moshi.Moshi

class MoshiHolder(val moshi: Moshi)
