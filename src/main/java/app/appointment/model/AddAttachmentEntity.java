/*
 * Immutable value holding an attachment's numeric id and its url, with equality, hashing and text
 * form all built from both fields.
 */
package app.appointment.model;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

public final class AddAttachmentEntity {
   public final long id;
   public final String url;

   public AddAttachmentEntity(long id, String url) {
      this.id = id;
      this.url = url;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof AddAttachmentEntity)) {
         return false;
      } else {
         AddAttachmentEntity other = (AddAttachmentEntity)o;
         if (this.id != other.id) {
            return false;
         } else {
            return Intrinsics.areEqual(this.url, other.url);
         }
      }
   }

   @Override
   public int hashCode() {
      // The url is dereferenced without a null check, so hashing needs a non-null url. Example: id
      // 2 gives Long.hashCode 2, so the result is url.hashCode() + 62.
      return this.url.hashCode() + Long.hashCode(this.id) * 31;
   }

   @Override
   public String toString() {
      StringBuilder builder = ObjectUtils.newBuilder("AddAttachmentEntity(id=").append(this.id).append(", url=");
      return ObjectUtils.appendClosing(builder, this.url, ')');
   }
}
