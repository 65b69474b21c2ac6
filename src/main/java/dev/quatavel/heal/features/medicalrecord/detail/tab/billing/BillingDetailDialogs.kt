package dev.quatavel.heal.features.medicalrecord.detail.tab.billing

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.punhlaing.healapp.R

/** The bill's HTML as a page that fits the screen's width. */
fun getBillingDetailWebViewFormat(body: String): String =
    "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head><body>$body</body></html>"

/** A loading dialog for the screen, made ready to show while the document downloads; a tap outside or back closes it. */
fun Fragment.showProgressDialog(): AlertDialog =
    AlertDialog.Builder(requireContext())
        .setView(android.widget.ProgressBar(requireContext()))
        .setCancelable(true)
        .create()
