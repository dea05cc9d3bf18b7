/*
 * Opens a product in the store app by SKU and, when no activity can handle that, opens it in the
 * browser on a host taken from the user's region. openProductPage tries openUri first and calls
 * openWebPage only on ActivityNotFoundException. openWebPage logs a warning and opens nothing when
 * the handle is null or empty, or when the built URL is malformed.
 */
package product

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.auth.UserRegionProvider
import app.carousel.Labeled
import java.net.MalformedURLException
import java.net.URL

class ProductLinkOpener(
    private val context: Context,
    userCountryId: UserRegionProvider
) {
    /**
     * The region provider is kept only through its Labeled view; getLabel supplies the host of the
     * fallback URL.
     */
    private val countryHostProvider: Labeled = userCountryId

    fun openProductPage(handle: String?, sku: String) {
        try {
            val appUriString = "gsshop://products/view?id=$sku"
            val appLaunchUri: Uri = Uri.parse(appUriString)
            openUri(appLaunchUri)
        } catch (e: ActivityNotFoundException) {
            // Store app not available; fall back to the web product page.
            openWebPage(handle)
        }
    }

    private fun openUri(productUri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = productUri
            // Limiting the intent to this package means that if the package is missing,
            // startActivity throws ActivityNotFoundException, which starts the web fallback.
            setPackage("com.gartedor.store")
            addCategory(Intent.CATEGORY_BROWSABLE)
            addCategory(Intent.CATEGORY_DEFAULT)
            // This flag lets the activity start from a context that is not an Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }

    private fun openWebPage(handle: String?) {
        var productUrl: URL? = null
        if (!handle.isNullOrEmpty()) {
            // The label must be a bare host; with a handle like blue-shirt, the path ends in
            // /products/blue-shirt.
            val url = "https://${countryHostProvider.getLabel()}/products/$handle"
            try {
                productUrl = URL(url)
            } catch (_: MalformedURLException) {
            }
        }

        if (productUrl != null) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(productUrl.toString())).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // This call is outside any try, so an ActivityNotFoundException here reaches the
            // caller of openProductPage.
            context.startActivity(intent)
        } else {
            Log.w("HandleProductClick", "URL could not be created for handle: $handle")
        }
    }
}
