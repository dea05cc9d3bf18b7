/*
 * Keeps one in-progress workout as JSON in a single cache file so it can be resumed. load parses
 * the file with the current adapter and falls back to the old format if that fails. It returns the
 * workout only when the stored session id matches the one asked for. save overwrites the file and
 * delete removes it. Because there is only one file, saving any workout replaces whatever was
 * stored before.
 */
package com.gartedor.fitness.ui.perform

import android.content.Context
import json2.MoshiFactory
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class ModifiedWorkoutFileRepo internal constructor(
    private val context: Context
) : ModifiedWorkoutRepo {

    /**
     * Both files are resolved lazily, so the context's cache directory is first read on use; the
     * workout file sits in a "workout" subfolder.
     */
    private val cacheDir by lazy { File(context.cacheDir, "workout") }
    private val persistenceFile by lazy { File(cacheDir, "active_workout") }

    /** The file the active workout is kept in. */
    internal fun resolvePersistenceFile(): File = persistenceFile
    private val adapter =
        MoshiFactory.createMoshi().adapter(ResumableWorkout::class.java)

    // Migrates data saved in the old format to the current model.
    private fun handleUpdate(json: String): ResumableWorkout? {
        // Any parse failure, including a missing workoutSessionId, yields null so load can delete
        // the file; the flat ordering list becomes the middle argument of CustomOrdering.
        return try {
            MoshiFactory.createMoshi().adapter(OldResumableWorkout::class.java)
                .fromJson(json)?.let { old ->
                    ResumableWorkout(
                        workoutSessionId = old.workoutSessionId,
                        exercises = old.exercises,
                        customOrdering = CustomOrdering(null, old.customOrdering, null)
                    )
                }
        } catch (e: Exception) {
            null
        }
    }

    override fun load(sessionId: String): ResumableWorkout? {
        var resumableWorkout: ResumableWorkout? = null
        var inputStream: FileInputStream? = null
        var inputString: String? = null

        // A missing file means nothing was saved; inputStream then stays null and load returns
        // null.
        try {
            inputStream = FileInputStream(persistenceFile)
        } catch (fe: FileNotFoundException) {
            persistenceFile.path
        }

        if (inputStream != null) {
            try {
                inputStream.bufferedReader().use {
                    inputString = it.readText()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                inputString = null
            }
        }

        try {
            inputStream?.close()
        } catch (ignored: IOException) {
        }

        if (inputString != null) {
            resumableWorkout = try {
                adapter.fromJson(inputString!!)
            } catch (e: Exception) {
                // the stored data may be in the old format: try to migrate it,
                // then if that fails remove it.
                val resumed = handleUpdate(inputString!!)
                if (resumed == null) {
                    delete()
                }
                resumed
            }
        }

        // A workout stored for another session is deleted here, so it cannot be resumed later
        // under a different session.
        if (resumableWorkout != null && resumableWorkout.workoutSessionId != sessionId) {
            delete()
        }

        return if (resumableWorkout?.workoutSessionId == sessionId) {
            resumableWorkout
        } else null
    }

    override fun save(workout: ResumableWorkout) {
        val saved = adapter.toJson(workout)
        // The folder must exist before the first write; if it already exists, mkdir just returns
        // false.
        cacheDir.mkdir()
        var outputStream: FileOutputStream? = null
        try {
            outputStream = FileOutputStream(persistenceFile)
            outputStream.write(saved.toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed write removes the partial file, so a later load finds no file rather than
            // truncated JSON.
            persistenceFile.delete()
        } finally {
            try {
                outputStream?.let {
                    it.close()
                }
            } catch (ignored: Exception) {
            }
        }
    }

    override fun delete() {
        persistenceFile.delete()
    }
}
