/*
 * Receives the result of a photo-picking activity for the fourth add-family-member step: action
 * code 0 handles the family photo, and any other code handles the birth certificate. On result
 * code -1 it builds an Attachment from the returned file URI, stores the path in the view model
 * request, and switches the upload view to a thumbnail with a clear button. On result code 64 it
 * shows the error text from the result intent and hides the clear button. Any other result code
 * changes nothing.
 */
package app.model.family;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.widget.Group;

import app.binding.FamilyMemberFourBinding;
import app.ui.ShowMessageKt;
import app.ui2.ViewExtensionsKt;

import dev.quatavel.heal.appbase.extensions.ImageViewExtensionsKt;
import dev.quatavel.heal.domain.appointment.model.Attachment;
import dev.quatavel.heal.features.profile.familymember.AddFamilyMemberFourFragment;

import java.io.File;

public final class FamilyPhotoResultCallback implements ActivityResultCallback<ActivityResult>{
    public final int action;
    public final AddFamilyMemberFourFragment fragment;

    public FamilyPhotoResultCallback(AddFamilyMemberFourFragment addFamilyMemberFourFragment, int i){
        this.action=i;
        this.fragment=addFamilyMemberFourFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result){
        switch(this.action){
            case 0:{
                // picked family photo
                int resultCode=result.getResultCode();
                Intent intent=result.getData();
                // -1 is Activity.RESULT_OK; a cancelled pick, with result 0, skips both branches.
                if(resultCode!=-1){
                    // an error result carries its message in "extra.error"
                    if(resultCode==64){
                        String errorMessage=null;
                        if(intent!=null){
                            errorMessage=intent.getStringExtra("extra.error");
                        }
                        // Falls back to "Unknown Error!" when there is no intent or the intent has
                        // no "extra.error" extra.
                        ShowMessageKt.showMessage(this.fragment, errorMessage!=null ? errorMessage:"Unknown Error!");
                        ViewExtensionsKt.hideGone((ImageView)((FamilyMemberFourBinding)this.fragment.binding).includeUploadFamilyPhoto.ivClear);
                    }
                }else{
                    // Precondition: a successful result carries an intent whose data URI has a
                    // path, since data.getPath() is called on the next line.
                    Uri data=intent!=null ? intent.getData():null;
                    File file=new File(data.getPath());
                    Uri uri=Uri.fromFile(file);
                    // The Attachment gets a file URI rebuilt from that path, plus the absolute
                    // path; its first argument is left null.
                    this.fragment.familyPhotoAttachment=new Attachment(null, uri, file.getAbsolutePath());
                    String path=data.getPath();
                    // String.valueOf on a File yields its getPath, which is the URI path in
                    // normalized form, e.g. "/cache/pick.jpg". Code 2 of FamilyPhotoClickListener
                    // empties this field again.
                    this.fragment.getViewModel().getFamilyMemberRequest().familyPhotoPath=String.valueOf(path!=null ? new File(path):null);
                    // The prompt is hidden, the image is shown with the thumbnail, and the clear
                    // button is shown; the clear action in FamilyPhotoClickListener reverses these
                    // steps.
                    ViewExtensionsKt.hideGone((Group)((FamilyMemberFourBinding)this.fragment.binding).includeUploadFamilyPhoto.gpText);
                    ViewExtensionsKt.show((ImageView)((FamilyMemberFourBinding)this.fragment.binding).includeUploadFamilyPhoto.ivUploadPhoto);
                    ImageViewExtensionsKt.loadThumbnail((ImageView)((FamilyMemberFourBinding)this.fragment.binding).includeUploadFamilyPhoto.ivUploadPhoto, data);
                    ViewExtensionsKt.show((ImageView)((FamilyMemberFourBinding)this.fragment.binding).includeUploadFamilyPhoto.ivClear);
                }
                return;
            }
            default:{
                // picked birth certificate
                int resultCode=result.getResultCode();
                Intent intent=result.getData();
                if(resultCode!=-1){
                    if(resultCode==64){
                        String errorMessage=null;
                        if(intent!=null){
                            errorMessage=intent.getStringExtra("extra.error");
                        }
                        ShowMessageKt.showMessage(this.fragment, errorMessage!=null ? errorMessage:"Unknown Error!");
                        ViewExtensionsKt.hideGone((ImageView)((FamilyMemberFourBinding)this.fragment.binding).includeBirthCertificate.ivClear);
                    }
                }else{
                    Uri data=intent!=null ? intent.getData():null;
                    File file=new File(data.getPath());
                    Uri uri=Uri.fromFile(file);
                    // Same handling as code 0, but writing the birth certificate attachment, path
                    // and upload view instead.
                    this.fragment.birthCertificateAttachment=new Attachment(null, uri, file.getAbsolutePath());
                    String path=data.getPath();
                    this.fragment.getViewModel().getFamilyMemberRequest().birthCertificatePath=String.valueOf(path!=null ? new File(path):null);
                    ViewExtensionsKt.hideGone((Group)((FamilyMemberFourBinding)this.fragment.binding).includeBirthCertificate.gpText);
                    ViewExtensionsKt.show((ImageView)((FamilyMemberFourBinding)this.fragment.binding).includeBirthCertificate.ivUploadPhoto);
                    ImageViewExtensionsKt.loadThumbnail((ImageView)((FamilyMemberFourBinding)this.fragment.binding).includeBirthCertificate.ivUploadPhoto, data);
                    ViewExtensionsKt.show((ImageView)((FamilyMemberFourBinding)this.fragment.binding).includeBirthCertificate.ivClear);
                }
            }
        }
    }

}
