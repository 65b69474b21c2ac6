package locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Shows the context's resources in the language of [code] ("my", "en"), and makes it the default locale. */
fun setLanguage(context: Context, code: String) {
    val locale = Locale(code)
    Locale.setDefault(locale)
    val configuration = Configuration(context.resources.configuration)
    configuration.setLocale(locale)
    @Suppress("DEPRECATION")
    context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
}
