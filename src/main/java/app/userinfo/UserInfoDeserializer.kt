/*
 * Parses a serialized UserInfo string into a Storage. On malformed input it logs an error to
 * maintainer and telemetry targets and returns null.
 */
package app.userinfo

import plan.PlanDataModel

import storage.Storage

import app.client.InternalLogger

import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import serialization.Deserializer

internal class UserInfoDeserializer(
    private val internalLogger: InternalLogger
) : Deserializer<String, Storage> {

    override fun deserialize(model: String): Storage? {
        return try {
            // asJsonObject throws IllegalStateException for non-object JSON, so it is rewrapped as
            // JsonParseException and one handler covers both cases.
            try {
                val jsonObject: JsonObject = PlanDataModel.parseJsonUserInfo(model).asJsonObject
                Storage.toUserInfo(jsonObject)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type UserInfo", e)
            }
        } catch (e: JsonParseException) {
            // The message is passed as a lambda and the original exception is attached.
            internalLogger.log(
                InternalLogger.LogLevel.ERROR,
                listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
                DeserializationErrorMessage(model),
                e
            )
            // Null signals failure to the caller; other exception types still propagate.
            null
        }
    }

}
