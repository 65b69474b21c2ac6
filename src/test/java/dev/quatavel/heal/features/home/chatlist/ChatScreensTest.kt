package dev.quatavel.heal.features.home.chatlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.punhlaing.healapp.R
import dev.quatavel.heal.NavHostActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun
import testing.screen

/** C1/C2/C5: the chat hub, reached from home, and the chats started from its tabs, on the local backend. */
@RunWith(RobolectricTestRunner::class)
class ChatScreensTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    /** Signs in and opens the chat hub (the chat graph's start), where home's chat card leads. */
    private fun hub(): NavHostActivity {
        run.signIn()
        return run.open(R.id.chat_nav_graph)
    }

    @Test
    fun theHubsMyChannelsTabListsThePatientsChats() {
        val host = hub()
        val tab = run.await { host.screen.childFragmentManager.fragments.firstOrNull { it is MyChannelFragment } }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rv_chat_list)
        // The header row, then the patient's one chat from the backend.
        run.await { list.adapter?.itemCount?.takeIf { it >= 2 } }
        assertEquals(View.VISIBLE, list.visibility)
    }
}
