/*
 * Sends requests to an OAuth-style sign-in service over OkHttp. Password login, token refresh and
 * the browser login each encode a form body and hand it to CredentialsCallback, which calls
 * requestTokens and then requestUserInfo back on this class. Sign-up and password reset post JSON
 * directly. Each request goes through execute, which turns network failures, unreadable answers
 * and HTTP errors into ErrorCause. Between startWebAuth0 and resumeWebAuth0, pendingWebAuth holds
 * the single open browser attempt, matched by a random state value.
 */
package app.auth2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.os.Handler
import android.os.Looper
import auth.state.AuthError
import auth.state.AuthFailureReason
import com.gartedor.authentication.user.UserCredentials
import com.gartedor.fitness.common.api.StubServerSetting
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import errors.ErrorCause
import g5.UserSync
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import tasks.TaskExecutor
import java.io.IOException
import java.io.InterruptedIOException
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The client of the sign-in service (OAuth token, sign-up, password change and userinfo
 * endpoints). Requests run on a background executor; every answer reaches its callback on the
 * main thread.
 */
open class AuthenticationRepository(context: Context, environment: AppEnvironment) : AuthService, PasswordResetService {

    /**
     * Every endpoint path is appended to this base, which is why each base ends in a slash.
     */
    val baseUrl: String = when (environment) {
        AppEnvironment.Staging -> "https://login.staging.fitapp.example/"
        AppEnvironment.Production -> "https://login.fitapp.example/"
    }

    /**
     * An interceptor from StubServerSetting, when one is set, is added to the client and sees
     * every request.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .apply { StubServerSetting.interceptor?.let { addInterceptor(it) } }
        .build()
    private val executor = TaskExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Request and answer bodies are handled as generic JSON objects; with Moshi's defaults, JSON
     * numbers come back as Double.
     */
    private val mapAdapter = Moshi.Builder().build().adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )

    override fun login(email: String, password: String, callback: LoginCallback) {
        // The password-realm grant names the database connection in realm; offline_access in the
        // scope asks for a refresh token as well.
        val query = FormBody.Builder()
            .add("grant_type", PASSWORD_REALM_GRANT)
            .add("client_id", CLIENT_ID)
            .add("username", email)
            .add("password", password)
            .add("realm", CONNECTION)
            .add("scope", SCOPE)
            .build().encoded()
        // RETRIES is the retry budget CredentialsCallback checks when a token request fails on the
        // network.
        executor.execute(CredentialsCallback(RETRIES, executor, this, callback, query))
    }

    override fun reauthenticate(email: String, password: String, callback: LoginCallback) {
        // Reauthentication is simply a fresh password login that reports to the same callback.
        login(email, password, callback)
    }

    fun refreshToken(refreshToken: String, callback: LoginCallback) {
        val query = FormBody.Builder()
            .add("grant_type", "refresh_token")
            .add("client_id", CLIENT_ID)
            .add("refresh_token", refreshToken)
            .build().encoded()
        executor.execute(CredentialsCallback(RETRIES, executor, this, callback, query))
    }

    override fun register(email: String, password: String, firstName: String, lastName: String, dateOfBirth: Date,
                          callback: SignupCallback) {
        // The birth date is formatted with the root locale in UTC, so the yyyy-MM-dd digits don't
        // change with the device's language or time zone.
        val birthDate = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val body = mapAdapter.toJson(mapOf(
            "client_id" to CLIENT_ID,
            "connection" to CONNECTION,
            "email" to email,
            "password" to password,
            "given_name" to firstName,
            "family_name" to lastName,
            "user_metadata" to mapOf("dateOfBirth" to birthDate.format(dateOfBirth)),
        ))
        executor.execute {
            try {
                // post throws ErrorCause on any failure, so reaching the next line means the
                // service accepted the sign-up; the answer body is never read.
                post("dbconnections/signup", body.toRequestBody(JSON))
                deliver { callback.onSuccess() }
            } catch (e: ErrorCause) {
                deliver { callback.onError(AuthFailureReason(e)) }
            }
        }
    }

    override fun resetPassword(email: String, callback: PasswordResetCallback) {
        val body = mapAdapter.toJson(mapOf("client_id" to CLIENT_ID, "connection" to CONNECTION, "email" to email))
        executor.execute {
            try {
                post("dbconnections/change_password", body.toRequestBody(JSON))
                deliver { callback.onSuccess() }
            } catch (e: ErrorCause) {
                // The failure reaches the main thread wrapped in DeliverTask together with the
                // callback.
                deliver(DeliverTask(callback, e))
            }
        }
    }

    private class PendingWebAuth(val callback: LoginCallback, val state: String, val redirectUri: String)

    /**
     * Only one browser login can be pending, and a new start replaces the old one. The field is
     * volatile because the start and the redirect may run on different threads.
     */
    @Volatile
    private var pendingWebAuth: PendingWebAuth? = null

    /**
     * The web login, as the sign-in SDK runs it: the service's hosted login page opens in the browser
     * (authorization code; forceLogin asks the page for sign-up). The page's redirect comes
     * back through WebAuthRedirectActivity to resumeWebAuth0.
     */
    fun startWebAuth0(context: Context, forceLogin: Boolean, callback: LoginCallback) {
        val redirectUri = "${context.packageName}://${Uri.parse(baseUrl).host}/android/${context.packageName}/callback"
        val pending = PendingWebAuth(callback, randomToken(), redirectUri)
        pendingWebAuth = pending
        val page = Uri.parse(baseUrl + "authorize").buildUpon()
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("client_id", CLIENT_ID)
            .appendQueryParameter("redirect_uri", redirectUri)
            .appendQueryParameter("scope", SCOPE)
            .appendQueryParameter("state", pending.state)
            .apply { if (forceLogin) appendQueryParameter("screen_hint", "signup") }
            .build()
        // NEW_TASK is needed because the context passed in may not be an activity.
        context.startActivity(Intent(Intent.ACTION_VIEW, page).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun stopWebAuth0(callback: LoginCallback) {
        // Clears the pending attempt only when it belongs to this callback, so stopping a stale
        // attempt does not cancel a newer one.
        if (pendingWebAuth?.callback === callback) pendingWebAuth = null
    }

    /**
     * The hosted page's redirect: its code is traded for the tokens (then the profile, as a login
     * does); an error, or a redirect of another attempt, answers nothing but an error.
     */
    fun resumeWebAuth0(redirect: Uri) {
        // A redirect that arrives with no pending attempt, or with a state that doesn't match,
        // returns here with no callback, and the pending attempt stays.
        val pending = pendingWebAuth?.takeIf { it.state == redirect.getQueryParameter("state") } ?: return
        // The attempt is cleared before any handling, so the same redirect cannot be used twice.
        pendingWebAuth = null
        val code = redirect.getQueryParameter("code") ?: run {
            val cause = ErrorCause(0, redirect.getQueryParameter("error") ?: "access_denied",
                redirect.getQueryParameter("error_description") ?: "The web login was not completed")
            deliver { pending.callback.onError(AuthError(AuthError.typeOf(cause), cause)) }
            return
        }
        val query = FormBody.Builder()
            .add("grant_type", "authorization_code")
            .add("client_id", CLIENT_ID)
            .add("code", code)
            .add("redirect_uri", pending.redirectUri)
            .build().encoded()
        // The token request repeats the redirect URI the authorize page was given.
        executor.execute(CredentialsCallback(RETRIES, executor, this, pending.callback, query))
    }

    /**
     * 32 random bytes encoded as URL-safe Base64 without padding or line breaks make 43 characters
     * that can go straight into a query parameter.
     */
    private fun randomToken(): String =
        Base64.encodeToString(ByteArray(32).also { SecureRandom().nextBytes(it) }, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

    /**
     * Runs the token request whose form body is query and returns the issued credentials.
     */
    fun requestTokens(query: String): UserCredentials {
        val answer = post("oauth/token", query.toRequestBody(FORM))
        // expires_in is read as a Number because Moshi yields Double; 3600 becomes a Date
        // 3,600,000 ms after now.
        val expiresIn = (answer["expires_in"] as? Number)?.toLong()
        // A refresh answer may omit refresh_token, so the code falls back to the one in the sent
        // form: a query of grant_type=refresh_token&...&refresh_token=r parsed as ?query gives r.
        return UserCredentials(
            accessToken = answer["access_token"] as? String ?: throw invalidAnswer(),
            type = answer["token_type"] as? String ?: "Bearer",
            idToken = answer["id_token"] as? String ?: throw invalidAnswer(),
            refreshToken = answer["refresh_token"] as? String ?: Uri.parse("?$query").getQueryParameter("refresh_token") ?: throw invalidAnswer(),
            expiresAt = expiresIn?.let { Date(System.currentTimeMillis() + it * 1000) },
            scope = answer["scope"] as? String,
        )
    }

    /**
     * The signed-in user's claims, read with the access token.
     */
    fun requestUserInfo(accessToken: String): UserSync {
        val request = Request.Builder().url(baseUrl + "userinfo").header("Authorization", "Bearer $accessToken").build()
        val answer = execute(request)
        // The username is name unless that is blank, else nickname; the whole answer is also kept
        // as metadata.
        return UserSync(
            serviceId = answer["sub"] as? String,
            email = answer["email"] as? String,
            username = (answer["name"] as? String)?.takeIf { it.isNotBlank() } ?: answer["nickname"] as? String,
            givenName = answer["given_name"] as? String,
            familyName = answer["family_name"] as? String,
            serviceMetaData = answer,
        )
    }

    fun deliver(task: Runnable) {
        // Posts the task to the main looper, so callbacks never run on the executor thread.
        mainHandler.post(task)
    }

    private fun post(path: String, body: RequestBody): Map<String, Any?> =
        execute(Request.Builder().url(baseUrl + path).post(body).build())

    private fun execute(request: Request): Map<String, Any?> {
        val response = try {
            client.newCall(request).execute()
        } catch (e: InterruptedIOException) {
            throw ErrorCause(0, "request_timeout", e.toString(), isNetworkError = true, isTimeout = true)
        } catch (e: IOException) {
            throw ErrorCause(0, "network_error", e.toString(), isNetworkError = true)
        }
        // use closes the response even when reading or parsing throws.
        response.use {
            val text = try {
                it.body?.string().orEmpty()
            } catch (e: IOException) {
                throw ErrorCause(0, "network_error", e.toString(), isNetworkError = true)
            }
            // A body that isn't a JSON object yields null: a success then returns an empty map,
            // and an error falls back to the HTTP status.
            val json = runCatching { mapAdapter.fromJson(text) }.getOrNull()
            if (!it.isSuccessful) {
                // An error is named from error, else code, else the status, so a 500 with no JSON
                // body gives http_500.
                val code = json?.get("error") as? String ?: json?.get("code") as? String ?: "http_${it.code}"
                val message = json?.get("error_description") as? String ?: json?.get("description")?.toString()
                    ?: json?.get("message") as? String ?: it.message
                throw ErrorCause(it.code, code, message)
            }
            return json ?: emptyMap()
        }
    }

    /**
     * The status is 200 because the HTTP request itself succeeded.
     */
    private fun invalidAnswer() = ErrorCause(200, "invalid_response", "The answer lacks a token")

    /**
     * The form body is encoded as a string so it can be sent again on retries and read back for
     * refresh_token.
     */
    private fun FormBody.encoded(): String {
        val buffer = okio.Buffer()
        writeTo(buffer)
        return buffer.readUtf8()
    }

    private companion object {
        const val CLIENT_ID = "fitness-android"
        const val CONNECTION = "Username-Password-Authentication"
        const val SCOPE = "openid profile email offline_access"
        const val PASSWORD_REALM_GRANT = "http://auth0.com/oauth/grant-type/password-realm"
        const val RETRIES = 2
        val JSON = "application/json; charset=utf-8".toMediaType()
        val FORM = "application/x-www-form-urlencoded".toMediaType()
    }
}
