/*
 * Sets the shared BooleanRef to true when b receives o_2.c; b always returns null and a does
 * nothing.
 */
package ui.flag

import ap.d0_2
import ip.o_2
import kotlin.jvm.internal.Ref.BooleanRef
import rp.g_2
import vp.b_2

class FlagSettingCallback(@JvmField val flag: BooleanRef) : g_2.c {
    override fun b(id: b_2?, callback: d0_2): g_2.a_2? =
        when (id) {
            o_2.c -> {
                flag.element = true
                null
            }
            else -> null
        }

    override fun a() {}
}
