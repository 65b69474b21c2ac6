/*
 * Shows an investigation comment, taking its title and HTML from the navigation arguments, and
 * saves the comment's PDF when a download finishes. The download state comes from the view model;
 * collectFlows passes each new state to render with downloadCallback. A successful download writes
 * the bytes to a new PDF in the public Downloads folder and shows a snackbar whose View action
 * opens it. If storage permissions are missing, the bytes are held in pdfBytes and the permission
 * request is launched; onPermissionsResult writes them later. The loading dialog is created when
 * the binding is ready and dismissed on any result and when the view is destroyed.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.investigation

import android.content.pm.PackageManager
import android.os.Environment
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentInvestigationCommentBinding
import dev.quatavel.heal.appbase.extensions.addPositiveButton
import dev.quatavel.heal.appbase.extensions.showAlertDialog
import dev.quatavel.heal.features.medicalrecord.detail.tab.billing.BillingDetailFragment
import dev.quatavel.heal.helper.render
import app.investigation.DefaultWebViewClient
import app.investigation.FileOpenClickListener
import app.investigation.InvestigationCommentFragmentArgs
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.result2.Resource
import dev.quatavel.heal.appbase.extensions.createLoadingDialog
import androidx.navigation.fragment.NavHostFragment

@AndroidEntryPoint
class InvestigationCommentFragment : Hilt_InvestigationCommentFragment<FragmentInvestigationCommentBinding>() {

    companion object {
        /** No intent flags beyond those the click listeners add. */
        const val NO_FLAGS = 0
    }

    val navArgs by navArgs<InvestigationCommentFragmentArgs>()
    val viewModel by viewModels<InvestigationDetailViewModel>()
    /**
     * Null until onBindingReady creates it, so the dismiss calls use a safe call.
     */
    @JvmField var dialog: AlertDialog? = null

    /**
     * Holds the last downloaded bytes so they can still be written after the asynchronous
     * permission request returns.
     */
    private var pdfBytes: ByteArray? = null
    /** The download state last passed to render, so a replay on resume is not handled twice. */
    private var lastRendered: Any? = null
    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED.
     */
    private val permissionRequestLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions -> onPermissionsResult(permissions) }

    fun onPermissionsResult(permissions: Map<String, Boolean>) {
        // The file is written only if every requested permission was granted. An empty result map
        // also passes, because all is true on an empty collection.
        if (permissions.values.all { it }) {
            // Permissions granted, write file
            pdfBytes?.let { bytes ->
                lifecycleScope.launch {
                    //Step1.
                    val myDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/HealByExampleClinic")
                    if (!myDir.exists()) myDir.mkdirs()
                    // createTempFile puts a generated part between the prefix and the suffix, so
                    // each download gets a new name instead of overwriting the last one.
                    val file = File.createTempFile("Investigation", ".pdf", myDir.absoluteFile)
                    FileOutputStream(file).use { fos -> fos.write(bytes) }

                    // Step2.
                    val pdfUri = FileProvider.getUriForFile(
                        requireActivity(),
                        "com.punhlaing.healapp.fileprovider",
                        file
                    )
                    //Step3.
                    val snackbar = Snackbar.make(
                        binding.root,
                        "File Download Completed!",
                        Snackbar.LENGTH_INDEFINITE
                    )
                    // This snackbar stays until dismissed. It passes 0 to FileOpenClickListener,
                    // while the direct-save path in onSuccess passes 1.
                    snackbar.setAction(
                        "View",
                        FileOpenClickListener(
                            this@InvestigationCommentFragment,
                            pdfUri,
                            0,
                        )
                    )
                    snackbar.show()
                }
            }
        }
    }

    // Saves the downloaded PDF, or asks for the storage permissions first
    private val downloadCallback = object : Resource.Callback<ByteArray?>() {
        // Closes the loading dialog and shows the error message in an alert with a single OK
        // button.
        override fun onError(message: String) {
            dialog?.dismiss()
            val ok = getString(R.string.lbl_ok)
            requireContext().showAlertDialog(R.style.AlertDialogTheme) {
                setMessage(message)
                addPositiveButton(ok) { _, dialog ->
                    dialog.dismiss()
                }
            }
        }

        // A null payload only closes the dialog; nothing is saved and no permission is requested.
        override fun onSuccess(data: ByteArray?) {
            dialog?.dismiss()
            if (data != null) {
                pdfBytes = data
                // Uses the same permission array that is requested below, so a grant covers
                // exactly what this check tests.
                val hasStoragePermission = BillingDetailFragment.PERMISSIONS.all { permission ->
                    ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED
                }
                if (hasStoragePermission) {
                    val myDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/HealByExampleClinic")
                    if (!myDir.exists()) {
                        myDir.mkdirs()
                    }
                    val file = File.createTempFile("Investigation", ".pdf", myDir.absoluteFile)
                    FileOutputStream(file).use { fos -> fos.write(data) }
                    val uri = FileProvider.getUriForFile(requireActivity(), "com.punhlaing.healapp.fileprovider", file)
                    Snackbar.make(binding.root, "File Download Completed!",
                        Snackbar.LENGTH_LONG
                    ).apply { setAction("View", FileOpenClickListener(this@InvestigationCommentFragment, uri, 1))
                    }.show()
                } else {
                    // The bytes stay in pdfBytes, and onPermissionsResult writes them if the user
                    // grants access.
                    permissionRequestLauncher.launch(BillingDetailFragment.PERMISSIONS)
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentInvestigationCommentBinding {
        return FragmentInvestigationCommentBinding.inflate(inflater)
    }

    /**
     * Collection runs only while the view is RESUMED and restarts on each resume. filterNotNull
     * drops the empty initial state.
     */
    override fun collectFlows(binding: FragmentInvestigationCommentBinding) {
        val scope = viewModel.commentDownloadState.filterNotNull()
        val callback = downloadCallback
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch(Dispatchers.IO) {
            owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                scope.collect { resource ->
                    if (resource !== lastRendered) {
                        lastRendered = resource
                        // Rendering moves to the main thread because the callbacks touch dialogs,
                        // views and the snackbar.
                        withContext(Dispatchers.Main) {
                            render(resource, callback)
                        }
                    }
                }
            }
        }
    }

    /**
     * The dialog is created here, before any download state is collected, so the download
     * callbacks have a dialog to dismiss.
     */
    override fun onBindingReady(binding: FragmentInvestigationCommentBinding) {
        dialog = createLoadingDialog()
        val title = navArgs.title
        val htmlText = navArgs.htmlText
        binding.tvTitle.text = title
        binding.webView.apply {
            // Scripts stay off for the supplied HTML. loadData displays the text from the
            // navigation arguments directly, with no network load.
            settings.javaScriptEnabled = false
            settings.domStorageEnabled = true
            webViewClient = DefaultWebViewClient()
            loadData(htmlText, "text/html", "UTF-8")
        }
    }

    override fun setupListeners(binding: FragmentInvestigationCommentBinding) {
        // Tied to viewLifecycleOwner, so the callback is removed with the view and pops this
        // screen off the navigation back stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                NavHostFragment.findNavController(this@InvestigationCommentFragment).popBackStack()
            }
        })
        // The back arrow and the download icon share one listener class, created with different
        // second arguments.
        binding.ivBackArrow.setOnClickListener(InvestigationCommentClickListener(this, 0))
        binding.ivDownload.setOnClickListener(InvestigationCommentClickListener(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the loading dialog so it does not stay shown after its view is gone.
        dialog?.dismiss()
    }
}
