package dev.quatavel.heal

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import app.di2.InjectableActivity
import dev.quatavel.heal.features.splashscreen.SplashScreenActivity

/**
 * Opens the app from a link: hands the link on to the launcher flow (SplashScreenActivity goes on
 * to onboarding, login or home) and closes. It has no injected fields and no screen of its own.
 */
class AppLinkActivity : InjectableActivity<ViewBinding>() {

    override val binding: ViewBinding by lazy { ViewBinding { View(this) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, SplashScreenActivity::class.java).setData(intent.data))
        finish()
    }
}
