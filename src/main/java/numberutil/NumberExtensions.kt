package numberutil

import java.math.BigDecimal
import java.math.RoundingMode

/** Rounds half up to two decimal places: 10.005 gives 10.01. */
fun Double.roundTo2Decimals(): Double = BigDecimal.valueOf(this).setScale(2, RoundingMode.HALF_UP).toDouble()
