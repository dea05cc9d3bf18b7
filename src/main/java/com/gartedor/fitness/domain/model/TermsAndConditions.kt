/*
 * Holds the terms html together with its integer version; both fields are required.
 */
package com.gartedor.fitness.domain.model

import tt.k_2
import tt.m_2
import java.io.Serializable

@m_2(generateAdapter = true)
data class TermsAndConditions(
    @k_2(name = "html")
    val html: String,
    @k_2(name = "version")
    val version: Int
) : Serializable
