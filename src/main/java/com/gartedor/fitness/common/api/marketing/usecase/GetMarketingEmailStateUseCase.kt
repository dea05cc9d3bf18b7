/*
 * Contract for reading whether marketing emails are currently enabled.
 */
package com.gartedor.fitness.common.api.marketing.usecase

interface GetMarketingEmailStateUseCase {
    suspend operator fun invoke(): Boolean
}
