package dev.quatavel.heal

import androidx.test.core.app.ApplicationProvider
import com.punhlaing.healapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RestartNavActivityTest {
    @Test
    fun aRestartOpensTheHostAtTheGivenDestinationAndCloses() {
        val intent = RestartNavActivity.getIntent(ApplicationProvider.getApplicationContext(), R.id.settings_nav_graph, "settings")
        val restart = Robolectric.buildActivity(RestartNavActivity::class.java, intent).create().get()

        val next = shadowOf(restart).nextStartedActivity
        assertEquals(NavHostActivity::class.java.name, next.component!!.className)
        assertEquals(R.id.settings_nav_graph, next.getIntExtra("extra-destination-key", 0))
        assertTrue(restart.isFinishing)
    }
}
