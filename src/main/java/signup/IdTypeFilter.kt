package signup

import java.util.function.Predicate

/**
 * Drops from the identity-type pick-list every entry that names no identity document: sign-up
 * needs an NRC or a passport, so only those two stay.
 */
object IdTypeFilter : Predicate<String> {
    override fun test(t: String): Boolean =
        !t.equals("NRC", ignoreCase = true) && !t.equals("Passport", ignoreCase = true)
}
