package data.mapper

import com.squareup.moshi.Moshi

internal class MoshiHolder(val moshi: Moshi)
