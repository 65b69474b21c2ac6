/*
 * Manages two image slots, familyPhoto and birthCertificate, each with a card to tap, a thumbnail
 * and a clear icon. Taps go to one shared listener type along with an index. Picked images come
 * back through two activity-result launchers, keyed 0 and 1. On every resume, any stored
 * attachment is drawn into its slot and its file path is copied into the activity-scoped view
 * model. A collector also recolors both slot labels from that view model's highlight flag. Once
 * the view has been laid out, the fragment reports its measured height to the same view model.
 */
package dev.quatavel.heal.features.profile.familymember

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.model.family.FamilyPhotoClickListener as FamilyMemberFourClickListener
import app.model.family.FamilyPhotoResultCallback as FamilyMemberFourResultCallback
import com.punhlaing.healapp.R
import app.binding.FamilyMemberFourBinding
import dev.quatavel.heal.appbase.extensions.loadThumbnail
import dev.quatavel.heal.domain.appointment.model.Attachment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import permission.CvpPermissionHelper
import app.ui2.hideGone
import app.ui2.show

class AddFamilyMemberFourFragment : Hilt_AddFamilyMemberFourFragment<FamilyMemberFourBinding>() {
    init {
        // Created for its effect on this fragment; the instance itself is not kept.
        CvpPermissionHelper(this)
    }

    /**
     * Built on first access and fixed after that. API 30 and lower, and API 31–32, both get camera
     * plus external-storage read and write; only the order differs. API 33 and up get camera plus
     * the media image and video read permissions.
     */
    val permissions by lazy {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S || Build.VERSION.SDK_INT == Build.VERSION_CODES.S_V2) {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        } else {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        }
    }

    var familyPhoto: Attachment? by this::familyPhotoAttachment
    /**
     * Uses the same delegation for the birth certificate slot.
     */
    var birthCertificate: Attachment? by this::birthCertificateAttachment
    /** The picked images under the names the photo listeners read and write. */
    @JvmField var familyPhotoAttachment: Attachment? = null
    @JvmField var birthCertificateAttachment: Attachment? = null
    /**
     * Scoped to the host activity, so this instance, with its uploadState and highlightState, is
     * shared with other fragments of that activity and outlives this fragment's view.
     */
    val viewModel: AddFamilyMemberViewModel by activityViewModels()
    /**
     * Holds the running highlight collector so that onResume can cancel it before starting
     * another.
     */
    private var highlightJob: Job? = null

    /**
     * Registered as a field initializer because registration must happen before the fragment
     * starts. Its callback gets this fragment and index 0; the birth certificate launcher passes
     * 1.
     */
    val familyPhotoLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FamilyMemberFourResultCallback(this, 0)
    )

    val birthCertificateLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FamilyMemberFourResultCallback(this, 1)
    )

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun createBinding(inflater: LayoutInflater): FamilyMemberFourBinding {
        return FamilyMemberFourBinding.inflate(inflater)
    }

    override fun onResume() {
        super.onResume()

        // Asks for a fresh layout pass on each resume.
        binding.root.requestLayout()

        // A null value leaves the slot's views as they are. Otherwise the path goes into the
        // shared upload state, and the slot switches from its text group to the thumbnail with a
        // clear icon. image must hold a Uri, or the cast throws.
        familyPhoto?.let {
            viewModel.uploadState.familyPhotoPath = it.filePath

            binding.includeUploadFamilyPhoto.gpText.hideGone()
            binding.includeUploadFamilyPhoto.ivUploadPhoto.show()
            binding.includeUploadFamilyPhoto.ivUploadPhoto.loadThumbnail(it.image as Uri)
            binding.includeUploadFamilyPhoto.ivClear.show()
        }

        // Renders the birth certificate slot the same way, writing birthCertificatePath.
        birthCertificate?.let {
            viewModel.uploadState.birthCertificatePath = it.filePath

            binding.includeBirthCertificate.gpText.hideGone()
            binding.includeBirthCertificate.ivUploadPhoto.show()
            binding.includeBirthCertificate.ivUploadPhoto.loadThumbnail(it.image as Uri)
            binding.includeBirthCertificate.ivClear.show()
        }

        // Cancelling first keeps a single collector; without this, each resume would add another.
        // The view lifecycle scope also stops the collector when the view is destroyed.
        highlightJob?.cancel()
        highlightJob = viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished block when a new value arrives. true colors both
            // labels red, and false colors them black.
            viewModel.highlightState.collectLatest { highlightState ->
                val familyPhotoTextColor =
                    if (highlightState) R.color.colorRed else R.color.colorBlack
                binding.includeUploadFamilyPhoto.textView1.setTextColor(resources.getColor(familyPhotoTextColor))

                val birthCertificateTextColor =
                    if (highlightState) R.color.colorRed else R.color.colorBlack
                binding.includeBirthCertificate.textView1.setTextColor(resources.getColor(birthCertificateTextColor))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Six targets share one listener type and are told apart by index: 0 and 1 are the two
        // cards, 2 and 3 the clear icons, and 4 and 5 the thumbnails.
        binding.cvUploadFamilyPho.setOnClickListener(FamilyMemberFourClickListener(this, 0))

        binding.cvBirthCertificatePho.setOnClickListener(FamilyMemberFourClickListener(this, 1))

        binding.includeUploadFamilyPhoto.ivClear.setOnClickListener(FamilyMemberFourClickListener(this, 2))

        binding.includeBirthCertificate.ivClear.setOnClickListener(FamilyMemberFourClickListener(this, 3))

        binding.includeUploadFamilyPhoto.ivUploadPhoto.setOnClickListener(FamilyMemberFourClickListener(this, 4))

        binding.includeBirthCertificate.ivUploadPhoto.setOnClickListener(FamilyMemberFourClickListener(this, 5))

        // Report the measured height now if the view is already laid out, otherwise after its next layout.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            // The view is laid out with no layout pending, so measuredHeight is current. For
            // example, a view measured at 640 px reports 640 at once.
            viewModel.updateHeight(view.measuredHeight)
            timber.log.Timber.d(
                "class name: %s width %d : height %d",
                this::class.simpleName,
                view.measuredWidth,
                view.measuredHeight
            )
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener is removed before reporting, so the height is sent once, from
                    // the next layout, and not on every later change.
                    view.removeOnLayoutChangeListener(this)
                    viewModel.updateHeight(view.measuredHeight)
                    timber.log.Timber.d(
                        "class name: %s width %d : height %d",
                        this@AddFamilyMemberFourFragment::class.simpleName,
                        view.measuredWidth,
                        view.measuredHeight
                    )
                }
            })
        }
    }
}
