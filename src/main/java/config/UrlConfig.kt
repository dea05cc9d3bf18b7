/*
 * Declares two accessors, each returning a URL string: a primary and a secondary one.
 */
package config

interface UrlConfig {
    fun primaryUrl(): String
    fun secondaryUrl(): String
}
