/*
 * Shows one investigation result: a title chosen by department, a patient header fed by the shared
 * user flow, and a list of lab results whose items open a comment screen. Nav args supply the ids
 * for the detail request sent at the end of onViewCreated, and the same ids are rebuilt into a
 * query for each comment navigation. When the view model emits PDF bytes, they are stored in
 * downloadedPdf and written to a new file under Downloads. The write happens at once if
 * permissions are held, or after the multiple-permission launcher returns all grants. A Snackbar
 * then offers to open the file through the FileProvider. inflateBinding builds the view binding by
 * hand and fails at inflation if a required view is missing.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.investigation

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import com.punhlaing.healapp.R
import binding.FragmentInvestigationDetailBinding
import binding.LayoutInvestigationBinding
import app.investigation.BackPressCallback
import app.investigation.DetailFileClickListener
import app.investigation.FragmentObserver
import app.investigation.InvestigationDetailFragmentArgs
import app.investigation.InvestigationDetailToCommentAction
import app.investigation.LabResultAdapter
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.domain.medicalrecord.model.InvestigationDetailQuery
import dev.quatavel.heal.features.CommonViewModel
import dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection.FragmentCallbackDispatcher
import dev.quatavel.heal.features.medicalrecord.detail.tab.billing.BillingDetailFragment
import dev.quatavel.heal.appbase.extensions.createLoadingDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class InvestigationDetailFragment :
    FragmentBase<FragmentInvestigationDetailBinding>() {

    /**
     * Bytes of the last PDF taken from the download flow. They are kept on the fragment, not the
     * view, so the permission callback can still read them after the system dialog returns. They
     * are also compared by identity so the same array is not saved twice.
     */
    var downloadedPdf: ByteArray? = null
    /**
     * Created in onViewCreated; dismissed on every downloadedFile emission, null or not, and again
     * when the view is destroyed.
     */
    @JvmField var progressDialog: AlertDialog? = null

    val viewModel by viewModels<InvestigationDetailViewModel>()
    private val commonViewModel by viewModels<CommonViewModel>()
    /**
     * uiData carries the ids for both the detail query and the comment query, plus the department
     * id that picks the title.
     */
    val args by navArgs<InvestigationDetailFragmentArgs>()
    /**
     * Lazy, so one adapter lives for the whole fragment instance and survives view recreation;
     * onDestroyView detaches it from the old RecyclerView.
     */
    val mAdapter by lazy {
        // A tapped result opens the comment screen with that result's comment and a query built
        // from the same nav-arg fields as the detail request.
        LabResultAdapter { data ->
            findNavController().navigate(
                InvestigationDetailToCommentAction(
                    getString(R.string.lbl_title_comment),
                    data.comment,
                    InvestigationDetailQuery(
                        args.uiData.facilityId,
                        args.uiData.registrationId,
                        args.uiData.diagSampleId,
                        args.uiData.serviceId,
                        args.uiData.oPip,
                        args.uiData.departmentId,
                    )
                )
            )
        }
    }

    /**
     * Registered in a property initializer so registration happens while the fragment is created,
     * as the Activity Result API requires; launching it later from the collector is then allowed.
     */
    private val permissionRequestLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { results ->
        val pdfBytes = downloadedPdf
        // Every requested permission must be granted; one denial, or no stored PDF, drops the
        // download with no message and no retry.
        if (results.values.all { it } && pdfBytes != null) {
            lifecycleScope.launch {
                // Same saving steps as savePdfAndNotify, except the Snackbar stays until dismissed
                // or tapped, and the listener gets 0 instead of 1.
                val parentDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS + "/ExampleClinic"
                )
                // The result of mkdirs is ignored; if the directory still cannot be made,
                // createTempFile throws an IOException.
                if (!parentDir.exists()) {
                    parentDir.mkdirs()
                }
                // createTempFile inserts a random part between prefix and suffix, so each download
                // becomes a new file and never overwrites an earlier one.
                val file = File.createTempFile(
                    "Investigation", ".pdf", parentDir.absoluteFile
                )
                FileOutputStream(file).use { outputStream ->
                    outputStream.write(pdfBytes)
                }

                // getUriForFile throws IllegalArgumentException if the file lies outside the paths
                // the provider is configured to share.
                val fileUri = FileProvider.getUriForFile(
                    requireActivity(), "com.punhlaing.healapp.fileprovider", file
                )

                Snackbar.make(binding.root, "File Download Completed!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("View", DetailFileClickListener(this@InvestigationDetailFragment, fileUri, 0))
                    .show()
            }
        }
    }

    /**
     * Clearing the adapter keeps the fragment-lived mAdapter from holding the destroyed
     * RecyclerView; dismissing the dialog keeps its window from outliving the view.
     */
    override fun onDestroyView() {
        binding.rvTestResult.adapter = null
        super.onDestroyView()
        progressDialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Department 15 gives the radiology report title and 17 the investigation detail title;
        // any other id, for example 16, falls to the generic result title.
        val title = when (args.uiData.departmentId) {
            15 -> getString(R.string.lbl_radiology_report)
            17 -> getString(R.string.lbl_title_investigation_detail)
            else -> getString(R.string.lbl_result_detail)
        }
        binding.tvTitle.text = title
        binding.rvTestResult.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }

        progressDialog = createLoadingDialog()

        // Bound to viewLifecycleOwner, so the callback is removed with this view and added again
        // on the next onViewCreated, never stacking.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(this))

        // Both buttons share one listener class; the second argument, 0 here and 1 below, selects
        // what the click does.
        binding.ibBackArrow.setOnClickListener(
            InvestigationDetailClickListener(
                this,
                0
            )
        )

        binding.btnDownload.setOnClickListener(
            InvestigationDetailClickListener(
                this,
                1
            )
        )

        // Local function: the call in the collector resolves to this one, not to the member of the
        // same name, so edits to the member do not reach that path.
        fun savePdfAndNotify(pdfBytes: ByteArray) {
            val parentDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS + "/ExampleClinic"
            )
            if (!parentDir.exists()) {
                parentDir.mkdirs()
            }
            val file = File.createTempFile(
                "Investigation", ".pdf", parentDir.absoluteFile
            )
            FileOutputStream(file).use { outputStream ->
                outputStream.write(pdfBytes)
            }

            val fileUri = FileProvider.getUriForFile(
                requireActivity(), "com.punhlaing.healapp.fileprovider", file
            )

            Snackbar.make(binding.root, "File Download Completed!", Snackbar.LENGTH_LONG)
                .setAction("View", DetailFileClickListener(this, fileUri, 1))
                .show()
        }

        // collectLatest cancels work on an older emission when a newer one arrives; collection
        // stops with the view and restarts in the next view's scope.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.downloadedFile.collectLatest { info ->
                progressDialog?.dismiss()
                // Null means there is nothing to save. The identity check skips an array already
                // handled, so if the flow hands back the same instance, for example after
                // collection restarts with a new view, no second file is written.
                if (info != null && info !== downloadedPdf) {

                    // Stored before asking for permission, because the launcher's callback can
                    // reach the bytes only through this field.
                    this@InvestigationDetailFragment.downloadedPdf = info

                    val context = requireContext()

                    // All permissions in the shared list must already be granted; an empty list
                    // counts as granted and saves at once.
                    val hasPermission = BillingDetailFragment.PERMISSIONS.all { permission ->
                        ContextCompat.checkSelfPermission(
                            context,
                            permission
                        ) == PackageManager.PERMISSION_GRANTED
                    }

                    if (hasPermission) {
                        savePdfAndNotify(info)
                    } else {
                        permissionRequestLauncher.launch(BillingDetailFragment.PERMISSIONS)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted user rewrites the header's name, HRN and age/gender line.
            commonViewModel.user.collectLatest { currentUser ->
                val layout = binding.layoutInvestigation
                layout.tvName.text = currentUser.name
                layout.tvHrn.text = currentUser.hospitalRegistrationNumber
                // An empty date of birth yields an empty age, so the line reads " Yrs/" plus the
                // gender; an unparseable date yields "Unknown".
                val age = if (currentUser.dateOfBirth.isNotEmpty()) {
                    val dateOfBirth = currentUser.dateOfBirth
                    try {
                        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                        // Lenient parsing rolls out-of-range fields over, so a month of 13 becomes
                        // January of the next year instead of failing.
                        format.isLenient = true
                        // Throws ParseException when the text does not begin with the pattern; the
                        // catch below turns that into "Unknown".
                        val birthDate = format.parse(dateOfBirth)
                        // today keeps its clock time while the birthday is moved to midnight
                        // below, so on the birthday itself after() is false and the full year
                        // counts.
                        val today = Date()
                        // The deprecated getters count years from 1900, but the offset cancels in
                        // the difference. For example, someone born in June of a year 24 years
                        // back and checked in March gets 24 here. The moved birthday is still
                        // ahead, so the age shown is 23.
                        val years = today.year - birthDate.year
                        // Move the birthday into the current year to see whether it has passed yet
                        birthDate.hours = 0
                        birthDate.minutes = 0
                        birthDate.seconds = 0
                        birthDate.year = today.year
                        (if (birthDate.after(today)) years - 1 else years).toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        "Unknown"
                    }
                } else {
                    ""
                }
                layout.tvAgeGender.text = age + " Yrs/" + currentUser.gender
            }
        }

        // LiveData observers bound to viewLifecycleOwner stop with the view and are re-added on
        // recreation without duplicates.
        viewModel.investigationDetail
            .observe(viewLifecycleOwner, FragmentObserver(binding, this, 0))

        viewModel.isLoading.observe(
            viewLifecycleOwner,
            FragmentCallbackDispatcher(binding, 13)
        )

        viewModel.errorMessage.observe(
            viewLifecycleOwner,
            InvestigationDetailResultCallback(this)
        )

        // Uses the same six nav-arg fields as the comment query. It is sent after the observers
        // above are attached, on every view creation, so returning to this screen fetches again.
        val query = InvestigationDetailQuery(
            args.uiData.facilityId,
            args.uiData.registrationId,
            args.uiData.diagSampleId,
            args.uiData.serviceId,
            args.uiData.oPip,
            args.uiData.departmentId,
        )
        viewModel.getInvestigationDetail(query)
    }

    /**
     * Writes a downloaded PDF into Downloads and offers to open it through the FileProvider, as
     * onViewCreated's save does; the permission result callback calls it once access is granted.
     */
    fun savePdfAndNotify(pdfBytes: ByteArray) {
        val parentDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS + "/ExampleClinic"
        )
        if (!parentDir.exists()) {
            parentDir.mkdirs()
        }
        val file = File.createTempFile("Investigation", ".pdf", parentDir.absoluteFile)
        FileOutputStream(file).use { it.write(pdfBytes) }
        val fileUri = FileProvider.getUriForFile(
            requireActivity(), "com.punhlaing.healapp.fileprovider", file
        )
        Snackbar.make(binding.root, "File Download Completed!", Snackbar.LENGTH_LONG)
            .setAction("View", DetailFileClickListener(this, fileUri, 1))
            .show()
    }

    /**
     * Looks each view up by id and throws NullPointerException naming the first missing one, so a
     * layout change fails at inflation rather than at first use.
     */
    override fun inflateBinding(inflater: LayoutInflater): FragmentInvestigationDetailBinding {
        // With a null parent and attachToRoot false, inflate returns the root itself, unattached.
        val rootView = inflater.inflate(R.layout.fragment_investigation_detail, null, false)

        // Reports the first required view that the layout lacks
        fun missingView(parent: View, id: Int) =
            NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        val btnDownload = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.btn_download)
            ?: throw missingView(rootView, R.id.btn_download)
        val cardRemark = ViewBindings.findChildViewById<MaterialCardView>(rootView, R.id.card_remark)
            ?: throw missingView(rootView, R.id.card_remark)
        val ibBackArrow = ViewBindings.findChildViewById<ImageButton>(rootView, R.id.ib_back_arrow)
            ?: throw missingView(rootView, R.id.ib_back_arrow)
        // Looked up as a plain View and cast to MaterialCardView below; a different root type in
        // the included layout throws ClassCastException.
        val investigationView = ViewBindings.findChildViewById<View>(rootView, R.id.layout_investigation)
            ?: throw missingView(rootView, R.id.layout_investigation)

        // These LinearLayouts, and tv_remark_title further down, are only checked for presence;
        // the results are discarded because neither binding constructor takes them.
        ViewBindings.findChildViewById<LinearLayout>(investigationView, R.id.layout_age_gender)
            ?: throw missingView(investigationView, R.id.layout_age_gender)
        ViewBindings.findChildViewById<LinearLayout>(investigationView, R.id.layout_hrn)
            ?: throw missingView(investigationView, R.id.layout_hrn)
        ViewBindings.findChildViewById<LinearLayout>(investigationView, R.id.layout_lab_no)
            ?: throw missingView(investigationView, R.id.layout_lab_no)
        ViewBindings.findChildViewById<LinearLayout>(investigationView, R.id.layout_name)
            ?: throw missingView(investigationView, R.id.layout_name)
        ViewBindings.findChildViewById<LinearLayout>(investigationView, R.id.layout_order_date_time)
            ?: throw missingView(investigationView, R.id.layout_order_date_time)
        ViewBindings.findChildViewById<LinearLayout>(investigationView, R.id.layout_referred_by)
            ?: throw missingView(investigationView, R.id.layout_referred_by)
        ViewBindings.findChildViewById<LinearLayout>(investigationView, R.id.layout_sub_department)
            ?: throw missingView(investigationView, R.id.layout_sub_department)
        ViewBindings.findChildViewById<LinearLayout>(investigationView, R.id.layout_type)
            ?: throw missingView(investigationView, R.id.layout_type)
        val tvAgeGender = ViewBindings.findChildViewById<TextView>(investigationView, R.id.tv_age_gender)
            ?: throw missingView(investigationView, R.id.tv_age_gender)
        val tvHrn = ViewBindings.findChildViewById<TextView>(investigationView, R.id.tv_hrn)
            ?: throw missingView(investigationView, R.id.tv_hrn)
        val tvLabNo = ViewBindings.findChildViewById<TextView>(investigationView, R.id.tv_lab_no)
            ?: throw missingView(investigationView, R.id.tv_lab_no)
        val tvName = ViewBindings.findChildViewById<TextView>(investigationView, R.id.tv_name)
            ?: throw missingView(investigationView, R.id.tv_name)
        val tvOrderDateTime = ViewBindings.findChildViewById<TextView>(investigationView, R.id.tv_order_date_time)
            ?: throw missingView(investigationView, R.id.tv_order_date_time)
        val tvReferredBy = ViewBindings.findChildViewById<TextView>(investigationView, R.id.tv_referred_by)
            ?: throw missingView(investigationView, R.id.tv_referred_by)
        val tvSubDepartment = ViewBindings.findChildViewById<TextView>(investigationView, R.id.tv_sub_department)
            ?: throw missingView(investigationView, R.id.tv_sub_department)
        // Searched under investigationView, so this binds the card's own tv_title rather than the
        // screen title found from rootView below.
        val tvInvestigationTitle = ViewBindings.findChildViewById<TextView>(investigationView, R.id.tv_title)
            ?: throw missingView(investigationView, R.id.tv_title)
        val tvType = ViewBindings.findChildViewById<TextView>(investigationView, R.id.tv_type)
            ?: throw missingView(investigationView, R.id.tv_type)
        // Arguments must follow the constructor's order; the TextViews share one type, so a swap
        // would still compile and bind the wrong views.
        val layoutInvestigation = LayoutInvestigationBinding(
            investigationView as MaterialCardView,
            tvAgeGender, tvHrn, tvLabNo, tvName, tvOrderDateTime,
            tvReferredBy, tvSubDepartment, tvInvestigationTitle, tvType
        )

        val pbLoading = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.pb_loading)
            ?: throw missingView(rootView, R.id.pb_loading)
        val rvTestResult = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.rv_test_result)
            ?: throw missingView(rootView, R.id.rv_test_result)
        val tvDisclaimer = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_disclaimer)
            ?: throw missingView(rootView, R.id.tv_disclaimer)
        val tvRemark = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_remark)
            ?: throw missingView(rootView, R.id.tv_remark)
        ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_remark_title)
            ?: throw missingView(rootView, R.id.tv_remark_title)
        val tvTitle = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_title)
            ?: throw missingView(rootView, R.id.tv_title)

        // The cast throws ClassCastException if the layout's top element is not a
        // ConstraintLayout; same-typed arguments must keep the constructor order here too.
        return FragmentInvestigationDetailBinding(
            rootView as ConstraintLayout, btnDownload, cardRemark, ibBackArrow,
            layoutInvestigation, pbLoading, rvTestResult, tvDisclaimer, tvRemark, tvTitle
        )
    }
}
