/*
 * Lists the three states a marketing email setting can be in.
 */
package com.gartedor.fitness.common.api.marketing

enum class MarketingEmailsState { Enabled, Disabled, Loading }
