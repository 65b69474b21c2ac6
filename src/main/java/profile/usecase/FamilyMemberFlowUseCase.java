/*
 * Builds a stream of family member lists directly from the local cache, choosing the query by the
 * mode id. Mode 0 passes the values CREATED and VERIFIED to observeByIds and maps the result
 * through the switch-profile wrappers; any other mode observes all members through the select-all
 * wrappers. The repository must be a ProfileRepositoryImpl whose cache data source is a
 * FamilyMemberCacheDataSourceImpl, because buildFlow casts to both; any other implementation
 * throws ClassCastException.
 */
package profile.usecase;

import app.common.DispatcherProvider;
import dev.quatavel.heal.cache.profile.datasourceimpl.FamilyMemberCacheDataSourceImpl;
import dev.quatavel.heal.cache.profile.datasourceimpl.FamilyMemberSelectAllFlow;
import dev.quatavel.heal.cache.profile.datasourceimpl.FamilyMemberSwitchProfileFlow;
import dev.quatavel.heal.data.profile.repository_impl.ProfileRepositoryImpl;
import dev.quatavel.heal.data.profile.repository_impl.FamilyMemberListAsFlow;
import dev.quatavel.heal.data.profile.repository_impl.FamilyMemberListForSwitchProfileAsFlow;
import data.family.FamilyMemberDbEntity;
import java.util.List;
import app.family.model.FamilyMember;
import kotlinx.coroutines.flow.Flow;
import repository.ProfileRepository;
import domain.FlowUseCase;
import kotlin.collections.CollectionsKt;

public final class FamilyMemberFlowUseCase extends FlowUseCase<List<FamilyMember>> {

  // 0: members for switching profile, otherwise all members
  public final int id;
  public final ProfileRepository repository;

  public FamilyMemberFlowUseCase(
          DispatcherProvider dispatcherProvider,
          ProfileRepository repository,
          int id
  ) {
    super(dispatcherProvider);
    this.id=id;
    this.repository=repository;
  }

  @Override
  public final Flow createFlow() {
    switch (id){
      case 0: return buildFlow();
      default: return buildFlow();
    }
  }

  public final Flow buildFlow() {
    switch (id){
      case 0: {
        ProfileRepositoryImpl impl = (ProfileRepositoryImpl) repository;
        FamilyMemberCacheDataSourceImpl dataSource = (FamilyMemberCacheDataSourceImpl) impl.familyMemberCacheDataSource;
        // Data passes through three layers: DAO entities, then a wrapper that holds the cache data
        // source, then a wrapper that holds the repository.
        Flow<List<FamilyMemberDbEntity>> entities = dataSource.getFamilyMemberDao().observeByIds(CollectionsKt.listOf(new String[]{"CREATED", "VERIFIED"}));
        FamilyMemberSwitchProfileFlow mapped = new FamilyMemberSwitchProfileFlow(entities,
                dataSource);
        return new FamilyMemberListForSwitchProfileAsFlow((Flow) mapped, impl);
      }
      default: {
        ProfileRepositoryImpl impl = (ProfileRepositoryImpl) repository;
        FamilyMemberCacheDataSourceImpl dataSource = (FamilyMemberCacheDataSourceImpl) impl.familyMemberCacheDataSource;
        // Same three layers as mode 0, but with no filter on the stored members.
        Flow<List<FamilyMemberDbEntity>> entities = dataSource.getFamilyMemberDao().observeAll();
        FamilyMemberSelectAllFlow mapped = new FamilyMemberSelectAllFlow(entities,
                dataSource);
        return new FamilyMemberListAsFlow((Flow) mapped, impl);
      }
    }
  }
}
