/*
 * Navigation directions that carry one Attachment from the add-family-member dialog to the
 * attachment preview screen. getActionId supplies the navigation action id, and getArguments packs
 * the attachment into a Bundle under the key "image_url". equals and hashCode compare only that
 * attachment, so two instances holding equal attachments count as the same direction.
 */
package app.model.family;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.domain.appointment.model.Attachment;

import java.io.Serializable;
import java.util.Objects;

public final class ActionAddFamilyMemberToAttachmentPreview implements NavDirections{
    /**
     * Holds an Attachment despite its name. It may be null; hashCode maps null to 0, and
     * getArguments stores it as a null value.
     */
    public final Attachment imageUrl;

    public ActionAddFamilyMemberToAttachmentPreview(Attachment attachment){
        this.imageUrl=attachment;
    }

    @Override
    public final int getActionId(){
        return R.id.action_addFamilyMemberDialogFragment_to_attachmentPreviewFragment2;
    }

    @Override
    public final boolean equals(Object obj){
        if(this==obj){
            return true;
        }
        if(!(obj instanceof ActionAddFamilyMemberToAttachmentPreview)){
            return false;
        }
        ActionAddFamilyMemberToAttachmentPreview actionAddFamilyMemberToAttachmentPreview=(ActionAddFamilyMemberToAttachmentPreview)obj;
        return Objects.equals(this.imageUrl, actionAddFamilyMemberToAttachmentPreview.imageUrl);
    }

    @Override
    public final int hashCode(){
        Attachment attachment=this.imageUrl;
        return attachment==null ? 0:attachment.hashCode();
    }

    @Override
    public final String toString(){
        StringBuilder sb=new StringBuilder();
        sb.append("ActionAddFamilyMemberDialogFragmentToAttachmentPreviewFragment2(imageUrl=");
        sb.append(this.imageUrl);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final Bundle getArguments(){
        Bundle bundle=new Bundle();
        // The test is on the Attachment class, not the instance, so every call takes the same
        // branch; Parcelable is chosen if the class implements both.
        if(Parcelable.class.isAssignableFrom(Attachment.class)){
            bundle.putParcelable("image_url", (Parcelable)(Object)this.imageUrl);
        }else if(Serializable.class.isAssignableFrom(Attachment.class)){
            bundle.putSerializable("image_url", (Serializable)(Object)this.imageUrl);
        }else{
            throw new UnsupportedOperationException(Attachment.class.getName()+" must implement Parcelable or Serializable or must be an Enum.");
        }
        return bundle;
    }

}
