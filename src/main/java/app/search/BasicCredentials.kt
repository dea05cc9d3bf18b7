/*
 * Pairs an application id with an API key as Credentials, constructible only inside this module.
 */
package app.search

import config.Credentials

import model.ApplicationId

import com.algolia.search.model.APIKey

class BasicCredentials internal constructor(override val applicationId: ApplicationId, override val apiKey: APIKey) : Credentials
