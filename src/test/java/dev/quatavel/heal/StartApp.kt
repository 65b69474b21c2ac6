package dev.quatavel.heal

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dev.quatavel.heal.features.splashscreen.SplashScreenActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/**
 * The start command (README): the app in its host, Robolectric, on the local backend. HealApp is created from the
 * manifest, the launcher activity is started through its MAIN/LAUNCHER intent, the main looper runs and each
 * activity it starts next is followed; the screen reached is printed and drawn to target/start.png.
 * -Dheal.signedIn=true signs patient 9420000001 in first (a stored session). Not part of the test run (its name).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val run = AppRun()
        try {
            if (System.getProperty("heal.signedIn") == "true") run.signIn()
            var activity: Activity = Robolectric.buildActivity(SplashScreenActivity::class.java,
                run.context.packageManager.getLaunchIntentForPackage(run.context.packageName)).setup().get()
            val end = System.currentTimeMillis() + 30_000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                val next: Intent? = shadowOf(activity).nextStartedActivity
                if (next == null) {
                    Thread.sleep(50)
                    continue
                }
                val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
                activity = Robolectric.buildActivity(type, next).setup().get()
                if (activity is NavHostActivity) {
                    run.await { activity.window.decorView.takeIf { it.width > 0 } }
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                    break
                }
            }
            println("activity: " + activity.javaClass.name)
            (activity as? NavHostActivity)?.let {
                println("destination: " + it.resources.getResourceEntryName(it.navController.currentDestination!!.id))
            }
            println("texts: " + texts(activity.window.decorView))
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("picture: target/start.png")
        } finally {
            run.stop()
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
