/*
 * Handles completion of a Firestore task with no result. It dismisses the finding-doctor dialog
 * whatever the outcome. Only on success does it set actionCancelFindDoctor back to false; on
 * failure it logs the exception message instead.
 */
package app.chat;

import dev.quatavel.heal.features.firestorechat.chatwithpractitioner.ChatWithPractitionerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ChatTaskCompleteListener implements com.google.android.gms.tasks.OnCompleteListener<Void> {
  public final ChatWithPractitionerActivity activity;

  @Override
  public final void onComplete(com.google.android.gms.tasks.Task<Void> task) {
    Intrinsics.checkNotNullParameter(task, "task");
    if (task.isSuccessful()) {
      ChatWithPractitionerActivity.getFindingDoctorDialog(this.activity).dismiss();
      ((kotlinx.coroutines.flow.MutableStateFlow) this.activity.actionCancelFindDoctor.getValue()).setValue(Boolean.FALSE);
    } else {
      timber.log.Timber.Forest logger = timber.log.Timber.Forest;
      Throwable throwable = task.getException();
      // The exception may be absent, in which case null is logged.
      logger.e(throwable != null ? throwable.getMessage() : null);
      ChatWithPractitionerActivity.getFindingDoctorDialog(this.activity).dismiss();
    }
  }

  public ChatTaskCompleteListener(ChatWithPractitionerActivity activity) {
    this.activity = activity;
  }
}
