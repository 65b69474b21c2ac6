/*
 * Shows one invoice's billing detail: a header parsed from a "|"-separated string, an HTML billing
 * history in a WebView, and a PDF download saved to the Downloads folder. On view creation, each
 * user emitted by the shared view model triggers getBilling with that user's patientId and the
 * navigation argument invoiceId, while the HTML history is requested once. observeViewModel routes
 * the view model's LiveData into the binding and into callback objects tagged 0 and 1. The
 * permission launcher reads pdfBytes when its result arrives, so that field must already hold data
 * or nothing is written.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.billing

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import billing.BillingDetailFragmentArgs
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentBillingDetailBinding
import dev.quatavel.heal.features.CommonViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream

@AndroidEntryPoint
class BillingDetailFragment : Hilt_BillingDetailFragment<FragmentBillingDetailBinding>() {
    val viewModel: BillingDetailViewModel by viewModels()
    private val commonVM: CommonViewModel by viewModels()
    val navArgs: BillingDetailFragmentArgs by navArgs()
    /**
     * Created in setupWebView and dismissed in onDestroyView.
     */
    @JvmField var progressDialog: AlertDialog? = null
    /**
     * Bytes to save once the permission request returns; while null, the launcher does nothing.
     */
    @JvmField var pdfBytes: ByteArray? = null

    override fun inflateBinding(inflater: LayoutInflater): FragmentBillingDetailBinding =
        FragmentBillingDetailBinding.inflate(inflater, null, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // collectLatest cancels the previous block when a new user arrives, so getBilling runs
            // again with the same invoiceId for every emission.
            commonVM.userFlow.collectLatest { u ->
                viewModel.getBilling(u.patientId, navArgs.invoiceId)
            }
        }
        // Not tied to the user flow, so it runs once per view creation.
        viewModel.getBillingHistoryWebView(navArgs.invoiceId)
    }

    override fun FragmentBillingDetailBinding.observeViewModel() {
        viewModel.billingData.observe(viewLifecycleOwner, Observer {
            // The string is split on "|". For "A|B|C|D", tvHrn shows "A", tvName "B", tvDate "C" and
            // tvBillNo "D". With no "|", each substringAfter returns the whole string.
            tvHrn.text = it.substringBefore("|")
            // substringAfterLast takes the final field, so "A|B|C|D|E" puts "E" here, not "D".
            tvBillNo.text = it.substringAfterLast("|")
            tvName.text = it.substringAfter("|").substringBefore("|")
            // With only three fields, "A|B|C" gives "C" both here and in tvBillNo.
            tvDate.text = it.substringAfter("|").substringAfter("|").substringBefore("|")
        })
        viewModel.billingHistoryHtml.observe(viewLifecycleOwner, Observer {
            // The HTML is first wrapped by getBillingDetailWebViewFormat, then loaded as UTF-8
            // with no base URL.
            webview.loadDataWithBaseURL(null, getBillingDetailWebViewFormat(it), "text/html", "UTF-8", null)
        })
        viewModel.billingDocumentBytes.observe(viewLifecycleOwner, BillingDetailCallback(this@BillingDetailFragment, 0))
        // documentErrorMessage has two observers, this tagged callback and the Toast below, and
        // both receive each value.
        viewModel.documentErrorMessage.observe(viewLifecycleOwner, BillingDetailCallback(this@BillingDetailFragment, 1))
        viewModel.documentErrorMessage.observe(viewLifecycleOwner, Observer {
            android.widget.Toast.makeText(requireContext(), it, android.widget.Toast.LENGTH_SHORT).show()
        })
    }

    override fun FragmentBillingDetailBinding.setupListeners() {
        tvDownload.setOnClickListener(BillingDetailClickListener(this@BillingDetailFragment, 0))
        ivBackArrow.setOnClickListener { findNavController().popBackStack() }
    }

    override fun FragmentBillingDetailBinding.setupWebView() {
        webview.settings.apply {
            javaScriptEnabled = true
            setSupportZoom(true)
        }
        progressDialog = showProgressDialog()
    }

    // Saves the downloaded PDF to the public Downloads folder and offers to open it.
    @JvmField val permissionRequestLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        pdfBytes?.let { bytes ->
            lifecycleScope.launch {
                // mkdirs also creates any missing parent folders under Downloads.
                val outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/ExampleClinic")
                if (!outputDir.exists()) {
                    outputDir.mkdirs()
                }
                // createTempFile puts a generated part between the prefix and the suffix, so each
                // download is a new "Billing…pdf" and earlier files are kept.
                val tempFile = File.createTempFile("Billing", ".pdf", outputDir.absoluteFile)
                FileOutputStream(tempFile).use { outputStream ->
                    outputStream.write(bytes)
                }

                // FileProvider returns a content URI only if this authority matches a declared
                // provider whose paths cover the file.
                val uri = FileProvider.getUriForFile(
                    requireActivity(),
                    "com.punhlaing.healapp.fileprovider",
                    tempFile
                )

                // LENGTH_INDEFINITE keeps the message up until it is dismissed or replaced, giving
                // time to tap View.
                Snackbar.make(binding().root, "File Download Completed!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("View") {
                        openFileWithIntent(uri)
                    }
                    .show()
            }
        }
    }

    private fun openFileWithIntent(uri: Uri) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/pdf")
                // The read grant lets the chosen viewer open the content URI without storage
                // access of its own.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            val chooser = Intent.createChooser(intent, "Open with")

            // Any exception, for example when no app can open PDFs, is caught and ignored, so the
            // tap has no visible effect.
            startActivity(chooser)
        }catch (e: Exception){

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing here keeps the dialog window from outliving the fragment's view.
        progressDialog?.dismiss()
    }

    companion object {
        /**
         * Picked once, by SDK level: from API 33 the media permissions replace the storage ones.
         */
        @JvmField val PERMISSIONS = when{
            Build.VERSION.SDK_INT >= 33 -> arrayOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO,
            )
            Build.VERSION.SDK_INT >= 31 -> arrayOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
            else -> {
                arrayOf(
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
    }

}
