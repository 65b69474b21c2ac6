package util

import java.text.DecimalFormatSymbols

/**
 * An amount formatted with the device locale's grouping separator (formatAmount groups that way)
 * shown with commas, as the app's amounts are: "20.000" in a locale that groups with dots gives
 * "20,000".
 */
fun String.setSeparatorLocale(): String {
    val separator = DecimalFormatSymbols.getInstance().groupingSeparator
    return if (separator == ',') this else replace(separator, ',')
}
