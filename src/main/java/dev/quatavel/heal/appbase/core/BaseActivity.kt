/*
 * Base activity that sets its content view from the subclass's view binding, routes the toolbar
 * home button to back handling, and can show a blocking dialog that ends the app.
 */
package dev.quatavel.heal.appbase.core

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.punhlaing.healapp.R
import kotlin.system.exitProcess

/**
 * A subclass supplies its binding by overriding either binding or viewBinding.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    open val binding: VB get() = viewBinding

    /**
     * The two defaults read each other, so a subclass that overrides neither recurses until
     * StackOverflowError when onCreate reads binding.
     */
    open val viewBinding: VB get() = binding

    fun showThreatDetectedDialog(title: String, message: String) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.lbl_close) { dialog, _ ->
                dialog.dismiss()
                // Finishes every activity in this task, then ends the process with status 0.
                finishAffinity()
                exitProcess(0)
            }
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
