/*
 * Exposes the platform MeasurementManager's status and registration calls as suspend functions.
 * The status, source and trigger methods give the platform a ContinuationCallback around the
 * coroutine's continuation and stay suspended until it is resumed. The web source, web trigger and
 * app source methods call stubs and complete only by throwing.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import app.outcome.ContinuationCallback
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Coroutine-based wrapper around the platform [MeasurementManager].
 */
abstract class MeasurementService {
  /**
   * Returns the measurement API status reported by the platform.
   */
  abstract suspend fun getMeasurementStatus(): Int

  /**
   * inputEvent may be null; it is passed unchanged to the platform.
   */
  abstract suspend fun registerSource(registrationUri: Uri, inputEvent: InputEvent?)

  abstract suspend fun registerTrigger(uri: Uri)

  abstract suspend fun registerWebSource(request: WebSourceRequest)

  abstract suspend fun registerWebTrigger(request: WebTriggerRequest)

  abstract suspend fun registerAppSource(request: AppSourceRequest)


  /**
   * Lint API-level checks are suppressed, so callers must only construct this on devices that
   * provide MeasurementManager.
   */
  @SuppressLint("NewApi", "ClassVerificationFailure")
  class PlatformMeasurementService(context: Context): MeasurementService() {
    // A null system service makes construction throw NullPointerException.
    private val measurementManager = context.getSystemService(MeasurementManager::class.java)!!

    // MeasurementResultCallback is passed where the platform expects the executor that delivers
    // the result.
    override suspend fun getMeasurementStatus(): Int = suspendCancellableCoroutine { cont ->
      measurementManager.getMeasurementApiStatus(
        MeasurementResultCallback(), ContinuationCallback(cont)
      )
    }

    override suspend fun registerSource(registrationUri: Uri, inputEvent: InputEvent?): Unit =
      suspendCancellableCoroutine { cont ->
        measurementManager.registerSource(
          registrationUri, inputEvent,
          MeasurementResultCallback(),
          ContinuationCallback(cont)
        )
      }

    override suspend fun registerTrigger(uri: Uri): Unit = suspendCancellableCoroutine { cont ->
      measurementManager.registerTrigger(
        uri, MeasurementResultCallback(),
        ContinuationCallback(cont)
      )
    }

    // Any exception thrown inside the suspendCancellableCoroutine block propagates to the caller,
    // so the coroutine never suspends.
    override suspend fun registerWebSource(request: WebSourceRequest) {
      return suspendCancellableCoroutine {
        // the stub call does not return normally
        WebSourceStub.registerWebSource()
        throw NullPointerException()
      }
    }

    override suspend fun registerWebTrigger(request: WebTriggerRequest) {
      return suspendCancellableCoroutine {
        // the stub call does not return normally
        WebTriggerStub.registerWebTrigger()
        throw NullPointerException()
      }
    }

    override suspend fun registerAppSource(request: AppSourceRequest) {
      return suspendCancellableCoroutine {
        // the stub call does not return normally
        AppSourceStub.registerAppSource()
        throw NullPointerException()
      }
    }
  }
}
