/*
 * Runs one coroutine use case over the sale package repository, with an integer type fixed at
 * construction choosing which repository call doExecute makes and how it reads its untyped params.
 * Types 2, 4 and 8 take a numeric id and go through fetchPackageById. Types 6 and 7 take a package
 * detail query and go through fetchPackageDetail. The rest cast params to their own query class.
 * Each call passes the caller's continuation on and returns the repository's result unchanged.
 */
package belmedex.usecase;

import dev.quatavel.heal.data.belmedex.repository_impl.BelmeDexRepositoryImpl;
import dev.quatavel.heal.domain.CoroutineUseCase;
import dev.quatavel.heal.domain.belmedex.usecase.PackageDetailQueryParam;

import app.common.DispatcherProvider;

import app.model.MyPackageQueryParam;
import app.model.PurchasePackageParam;

import repository.SalePackageRepository;

public final class BelmeDexUseCase extends CoroutineUseCase {
	public final SalePackageRepository repository;
	public final int type;
	public BelmeDexUseCase(DispatcherProvider dispatcherProvider, SalePackageRepository repository, int type)
	{
		super(dispatcherProvider);
		this.type = type;
		this.repository = repository;
	}
	/**
	 * Type 2 loads available hospitals and type 4 loads the gift history. Any other type, reached
	 * from doExecute only by type 8, loads the recent gift receivers. Each call uses the given id.
	 */
	public final Object fetchPackageById(long id, kotlin.coroutines.Continuation continuation)
	{
		switch (type) {
		case 2:
			return ((BelmeDexRepositoryImpl) repository).getAvailableHospital(id, continuation);
		case 4:
			return ((BelmeDexRepositoryImpl) repository).getGiftHistory(id, continuation);
		default:
			return ((BelmeDexRepositoryImpl) repository).getRecentGiftReceivers(id, continuation);
		}
	}
	/**
	 * Type 6 requests the caller's own package detail. Any other type, reached from doExecute only
	 * by type 7, requests the general package detail. Both pass the optional purchasePackageId,
	 * which may be null, on unchanged.
	 */
	public final Object fetchPackageDetail(PackageDetailQueryParam param, kotlin.coroutines.Continuation continuation)
	{
		switch (type) {
		case 6: {
			SalePackageRepository localRepository = repository;
			long packageId = param.packageId;
			Long purchasePackageId = param.purchasePackageId;
			return ((BelmeDexRepositoryImpl) localRepository).getMyPackageDetail(packageId, purchasePackageId, continuation);
		}
		default: {
			SalePackageRepository localRepository = repository;
			long packageId = param.packageId;
			Long purchasePackageId = param.purchasePackageId;
			return ((BelmeDexRepositoryImpl) localRepository).getPackageDetail(packageId, purchasePackageId, continuation);
		}
		}
	}
	@Override
	public final Object doExecute(Object params, kotlin.coroutines.Continuation continuation)
	{
		// params must match the type, and passing another class throws ClassCastException. Every
		// branch also casts repository to BelmeDexRepositoryImpl, so any other implementation
		// fails at runtime.
		switch (type) {
		case 0: {
			ActivatePackageQuery query = (ActivatePackageQuery) params;
			SalePackageRepository localRepository = repository;
			long packageSaleId = query.packageSaleId;
			long patientId = query.patientId;
			// Unlike the other branches, activation calls the repository's data source directly
			// rather than a repository method.
			return ((BelmeDexRepositoryImpl) localRepository).getDataSource().activatePackage(packageSaleId, patientId, continuation);
		}
		case 1:
			return ((BelmeDexRepositoryImpl) repository).findGiftReceiver((String) params, continuation);
		case 2:
			// Any Number works here; for example, an Integer 7 becomes the id 7L through
			// longValue.
			return fetchPackageById(((Number) params).longValue(), continuation);
		case 3:
			return ((BelmeDexRepositoryImpl) repository).getSearchAndFilterMyPackages((MyPackageQueryParam) params, continuation);
		case 4:
			return fetchPackageById(((Number) params).longValue(), continuation);
		case 5: {
			GetMyPackageQuery query = (GetMyPackageQuery) params;
			SalePackageRepository localRepository = repository;
			long patientId = query.patientId;
			int packageType = query.packageType;
			return ((BelmeDexRepositoryImpl) localRepository).getMyPackages(patientId, packageType, continuation);
		}
		case 6:
			return fetchPackageDetail((PackageDetailQueryParam) params, continuation);
		case 7:
			return fetchPackageDetail((PackageDetailQueryParam) params, continuation);
		case 8:
			return fetchPackageById(((Number) params).longValue(), continuation);
		// Every type not listed above, including negative values and values above 8, is treated as
		// a package purchase.
		default: {
			PurchasePackageParam param = (PurchasePackageParam) params;
			SalePackageRepository localRepository = repository;
			long patientId = param.patientId;
			long packageId = param.packageId;
			int buyAgain = param.buyAgain;
			String couponCode = param.couponCode;
			long facilityId = param.facilityId;
			return ((BelmeDexRepositoryImpl) localRepository).purchasePackage(patientId, packageId, buyAgain, couponCode, facilityId, continuation);
		}
		}
	}
}
