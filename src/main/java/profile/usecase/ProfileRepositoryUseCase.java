/*
 * Runs one of several profile repository calls as a suspending use case, chosen by the id given at
 * construction. doExecute casts its single input to the type the chosen call needs and passes the
 * continuation through, so the result is whatever that suspending repository call returns. The
 * input type must match the id, or the cast throws ClassCastException.
 */
package profile.usecase;

import app.common.DispatcherProvider;
import app.common.Pair2;
import dev.quatavel.heal.data.profile.repository_impl.ProfileRepositoryImpl;
import dev.quatavel.heal.domain.CoroutineUseCase;
import kotlin.coroutines.Continuation;
import app.family.model.AddFamilyMemberData;
import app.family.model.RemoveFamilyMemberData;
import app.family.model.UploadPhoto;
import repository.ProfileRepository;

public final class ProfileRepositoryUseCase extends CoroutineUseCase {

  public final ProfileRepository repository;
  // selects which repository call this use case performs
  public final int id;

  public ProfileRepositoryUseCase(
          DispatcherProvider dispatcherProvider,
          ProfileRepository repository,
          int id
  ) {
    super(dispatcherProvider);
    this.id=id;
    this.repository=repository;
  }

  @Override
  public final Object doExecute(Object o, Continuation continuation) {
    switch (id){
      case 0:return ((ProfileRepositoryImpl) repository).addFamilyMember(((AddFamilyMemberData)o), continuation);
      case 1:return executeWithString((String) o,continuation);
      case 2:return executeWithString((String) o, continuation);
      case 3:return executeWithString((String) o, continuation);
      case 4:return ((ProfileRepositoryImpl) repository).getHealthCareInformation(((Number) o).longValue(),continuation);
      case 5:return ((ProfileRepositoryImpl) repository).removeFamilyMember(((RemoveFamilyMemberData)o).id,((RemoveFamilyMemberData)o).status,continuation);
      case 6:return ((ProfileRepositoryImpl) repository).setActiveMember((String)((Pair2)o).one,(Boolean)((Pair2)o).two,continuation);
      default: return ((ProfileRepositoryImpl) repository).uploadProfilePhoto(((UploadPhoto)o).file,((UploadPhoto)o).patientId, continuation);
    }
  }

  /**
   * Handles the string-input ids: 1 fetches member detail, 2 fetches a member by id, and any other
   * id runs checkHRN.
   */
  public final Object executeWithString(String s, Continuation continuation) {
    switch (id){
      case 1:return ((ProfileRepositoryImpl) repository).getFamilyMemberDetail(s, continuation);
      case 2:return ((ProfileRepositoryImpl) repository).getFamilyMemberById(s, continuation);
      default:return ((ProfileRepositoryImpl) repository).checkHRN(s, continuation);
    }
  }
}
