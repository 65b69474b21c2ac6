/*
 * Checks that PermissionResultCallback turns a multiple-permission result map into one report
 * through the helper's lambadaAllGranted. The report is false when any entry is false, and it
 * lists only the denied names. The helper sits on a created ComponentActivity.
 */
package permission

import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PermissionResultCallbackTest {

    private fun helper() = CvpPermissionHelper(Robolectric.buildActivity(ComponentActivity::class.java).create().get())

    @Test
    fun multipleResultReportsNotAllGrantedWithTheDeniedPermissions() {
        val helper = helper()
        var reported: Pair<Boolean, List<String>>? = null
        helper.lambadaAllGranted = { allGranted, denied -> reported = allGranted to denied }

        PermissionResultCallback(helper, 0).onActivityResult(mapOf("camera" to true, "storage" to false))

        assertEquals(false to listOf("storage"), reported)
    }
}
