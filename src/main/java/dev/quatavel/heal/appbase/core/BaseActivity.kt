package dev.quatavel.heal.appbase.core

import android.os.Bundle
import android.view.MenuItem
import b2.a_2
import com.punhlaing.healapp.R
import d.b_2
import dev.quatavel.heal.appbase.extensions.showAlertDialog
import kotlin.system.exitProcess

abstract class BaseActivity<VB : a_2> : b_2() {

    abstract fun getViewBinding(): VB

    /**
     * Closing this dialog finishes every activity in the task, then ends the process with status
     * 0.
     */
    fun showThreatDetectedDialog(title: String, message: String) {
        showAlertDialog(0) {
            k(title)
            c(message)
            b()
            g(R.string.lbl_close) { dialog, _ ->
                dialog.dismiss()
                finishAffinity()
                exitProcess(0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The root view of the binding becomes the whole content view.
        setContentView(getViewBinding().b())
    }

    /**
     * Home triggers back navigation, but the result is still whatever super returns.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
