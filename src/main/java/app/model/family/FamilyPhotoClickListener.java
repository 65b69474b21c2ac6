/*
 * Click handler for the fourth add-family-member step; the action code fixed at construction
 * selects the behaviour. Codes 0 and 1 open a bottom sheet of photo sources handled by
 * PhotoPickerClickListener. Codes 2 and 3 empty the family photo or birth certificate path in the
 * view model request and return that upload view to its empty look. Code 4, or any other value,
 * opens the preview screen with the matching attachment, which FamilyPhotoResultCallback fills in
 * after a pick.
 */
package app.model.family;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.navigation.NavController;
import androidx.viewbinding.ViewBindings;

import app.binding.DialogPhotoOptionsBinding;
import app.binding.FamilyMemberFourBinding;
import app.binding.UploadPhotoLayoutBinding;
import app.ui2.ViewExtensionsKt;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.domain.appointment.model.Attachment;
import dev.quatavel.heal.features.profile.familymember.AddFamilyMemberFourFragment;
import dev.quatavel.heal.features.profile.familymember.PhotoPickerClickListener;

import androidx.navigation.fragment.NavHostFragment;

public final class FamilyPhotoClickListener implements View.OnClickListener{
    public final int action;
    public final AddFamilyMemberFourFragment fragment;

    public FamilyPhotoClickListener(AddFamilyMemberFourFragment addFamilyMemberFourFragment, int i){
        this.action=i;
        this.fragment=addFamilyMemberFourFragment;
    }

    @Override
    public final void onClick(View view){
        switch(this.action){
            case 0:{
                // sheet with both photo options
                Context context=this.fragment.getContext();
                // getContext is null while the fragment is detached; the click then does nothing.
                if(context!=null){
                    BottomSheetDialog dialog=new BottomSheetDialog(context, R.style.UpdateProfileBottomSheetStyle);
                    DialogPhotoOptionsBinding options=DialogPhotoOptionsBinding.inflate(this.fragment.getLayoutInflater());
                    dialog.setContentView(options.getRoot());
                    // The sheet is shown before its rows get listeners. Codes 0 and 1 tell
                    // PhotoPickerClickListener whether the camera or the gallery row was tapped,
                    // and the sheet is handed over with them.
                    dialog.show();
                    ((TextView)options.tvCamera).setOnClickListener(new PhotoPickerClickListener(this.fragment, dialog, 0));
                    ((TextView)options.tvGallery).setOnClickListener(new PhotoPickerClickListener(this.fragment, dialog, 1));
                }
                return;
            }
            case 1:{
                // sheet that only offers taking a photo
                Context context=this.fragment.getContext();
                if(context!=null){
                    BottomSheetDialog dialog=new BottomSheetDialog(context, R.style.UpdateProfileBottomSheetStyle);
                    // Inflated by hand rather than through a binding class, so each child view is
                    // looked up and checked below.
                    View root=this.fragment.getLayoutInflater().inflate(R.layout.dialog_show_only_take_photo, null, false);
                    // missingId tracks which lookup failed so that the exception can name it. It
                    // starts at iv_camera and moves to tv_camera once the image view is found.
                    int missingId=R.id.iv_camera;
                    if((ImageView)ViewBindings.findChildViewById(root, R.id.iv_camera)!=null){
                        missingId=R.id.tv_camera;
                        TextView tvCamera=(TextView)ViewBindings.findChildViewById(root, R.id.tv_camera);
                        if(tvCamera!=null){
                            // The layout root must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            dialog.setContentView((LinearLayout)root);
                            dialog.show();
                            // Code 2 is distinct from the 0 and 1 used by the two-option sheet.
                            tvCamera.setOnClickListener(new PhotoPickerClickListener(this.fragment, dialog, 2));
                            return;
                        }
                    }
                    String resourceName=root.getResources().getResourceName(missingId);
                    // If tv_camera is absent, the message is "Missing required view with ID: "
                    // followed by its full resource name in package:id/tv_camera form.
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                return;
            }
            case 2:{
                // Timber's tag applies only to the next log call, which is why it is set again
                // before each d call.
                timber.log.Timber.Forest logger=timber.log.Timber.Forest;
                logger.tag("family-photo");
                logger.d("family photo clear");
                // The empty string marks the photo as cleared; the second log line prints the
                // field to show its new value.
                this.fragment.getViewModel().getFamilyMemberRequest().familyPhotoPath="";
                logger.tag("family-photo");
                logger.d("family photo clear - "+this.fragment.getViewModel().getFamilyMemberRequest().familyPhotoPath);
                UploadPhotoLayoutBinding upload=((FamilyMemberFourBinding)this.fragment.binding).includeUploadFamilyPhoto;
                ((ImageView)upload.ivUploadPhoto).setImageResource(0);
                ViewExtensionsKt.show((Group)upload.gpText);
                ViewExtensionsKt.hideGone((ImageView)upload.ivClear);
                return;
            }
            case 3:{
                timber.log.Timber.Forest logger=timber.log.Timber.Forest;
                logger.tag("family-photo");
                logger.d("birth certificate clear");
                // Same reset as code 2, applied to the birth certificate path and its upload view.
                this.fragment.getViewModel().getFamilyMemberRequest().birthCertificatePath="";
                logger.tag("family-photo");
                logger.d("birth certificate clear - "+this.fragment.getViewModel().getFamilyMemberRequest().birthCertificatePath);
                UploadPhotoLayoutBinding certificate=((FamilyMemberFourBinding)this.fragment.binding).includeBirthCertificate;
                ((ImageView)certificate.ivUploadPhoto).setImageResource(0);
                ViewExtensionsKt.show((Group)certificate.gpText);
                ViewExtensionsKt.hideGone((ImageView)certificate.ivClear);
                return;
            }
            case 4:{
                timber.log.Timber.Forest logger=timber.log.Timber.Forest;
                logger.tag("family-photo");
                Attachment familyPhoto=this.fragment.familyPhotoAttachment;
                logger.d("family photo preview - "+(familyPhoto!=null ? familyPhoto.getFilePath():null));
                logger.tag("family-photo");
                logger.d("family photo preview - "+this.fragment.getViewModel().getFamilyMemberRequest().familyPhotoPath);
                // The controller comes from the parent fragment; requireParentFragment throws
                // IllegalStateException if there is none.
                NavController controller=NavHostFragment.findNavController(this.fragment.requireParentFragment());
                // The attachment is null until a photo is picked, and in that case the direction
                // carries null.
                controller.navigate(new ActionAddFamilyMemberToAttachmentPreview(this.fragment.familyPhotoAttachment));
                return;
            }
            // Code 5 and any other value preview the birth certificate; its log lines reuse the
            // family photo text.
            default:{
                timber.log.Timber.Forest logger=timber.log.Timber.Forest;
                logger.tag("family-photo");
                Attachment birthCertificate=this.fragment.birthCertificateAttachment;
                logger.d("family photo preview - "+(birthCertificate!=null ? birthCertificate.getFilePath():null));
                logger.tag("family-photo");
                logger.d("family photo preview - "+this.fragment.getViewModel().getFamilyMemberRequest().birthCertificatePath);
                NavController controller=NavHostFragment.findNavController(this.fragment.requireParentFragment());
                controller.navigate(new ActionAddFamilyMemberToAttachmentPreview(this.fragment.birthCertificateAttachment));
            }
        }
    }

}
