package profile.usecase;

import app.common.DispatcherProvider;
import dev.quatavel.heal.cache.profile.datasourceimpl.FamilyMemberCacheDataSourceImpl;
import dev.quatavel.heal.cache.profile.datasourceimpl.FamilyMemberCacheDataSourceImpl$selectAll$$inlined$map$1;
import dev.quatavel.heal.cache.profile.datasourceimpl.FamilyMemberCacheDataSourceImpl$selectAllForSwitchProfile$$inlined$map$1;
import dev.quatavel.heal.data.profile.repository_impl.ProfileRepositoryImpl;
import dev.quatavel.heal.data.profile.repository_impl.ProfileRepositoryImpl$getFamilyMemberListAsFlow$$inlined$map$1;
import dev.quatavel.heal.data.profile.repository_impl.ProfileRepositoryImpl$getFamilyMemberListForSwitchProfileAsFlow$$inlined$map$1;
import data.family.FamilyMemberDbEntity;
import java.util.List;
import kotlinx.coroutines.flow.Flow;
import repository.ProfileRepository;
import domain.FlowUseCase;
import kotlin.collections.CollectionsKt;

/**
 * Builds the family member list flow straight from the cache DAO. The cache mapper wraps it first,
 * then the repository mapper.
 */
public final class FamilyMemberFlowUseCase extends FlowUseCase {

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
  public final Flow flow() {
    switch (id){
      case 0: return buildFlow();
      default: return buildFlow();
    }
  }

  public final Flow buildFlow() {
    switch (id){
      case 0: {
        ProfileRepositoryImpl impl = (ProfileRepositoryImpl) repository;
        // Needs ProfileRepositoryImpl holding a FamilyMemberCacheDataSourceImpl. Any other
        // implementation throws ClassCastException.
        FamilyMemberCacheDataSourceImpl dataSource = (FamilyMemberCacheDataSourceImpl) impl.familyMemberCacheDataSource;
        // Only members with status CREATED or VERIFIED are offered for switching profile.
        Flow<List<FamilyMemberDbEntity>> entities = dataSource.familyMemberDao().selectAllByStatuses(CollectionsKt.listOf(new String[]{"CREATED", "VERIFIED"}));
        FamilyMemberCacheDataSourceImpl$selectAllForSwitchProfile$$inlined$map$1 mapped = new FamilyMemberCacheDataSourceImpl$selectAllForSwitchProfile$$inlined$map$1(entities,
                dataSource);
        // Each emission passes through the DAO query, then the cache mapping, then the repository
        // mapping.
        return new ProfileRepositoryImpl$getFamilyMemberListForSwitchProfileAsFlow$$inlined$map$1(mapped, impl);
      }
      default: {
        ProfileRepositoryImpl impl = (ProfileRepositoryImpl) repository;
        FamilyMemberCacheDataSourceImpl dataSource = (FamilyMemberCacheDataSourceImpl) impl.familyMemberCacheDataSource;
        Flow<List<FamilyMemberDbEntity>> entities = dataSource.familyMemberDao().selectAll();
        FamilyMemberCacheDataSourceImpl$selectAll$$inlined$map$1 mapped = new FamilyMemberCacheDataSourceImpl$selectAll$$inlined$map$1(entities,
                dataSource);
        return new ProfileRepositoryImpl$getFamilyMemberListAsFlow$$inlined$map$1(mapped, impl);
      }
    }
  }
}
