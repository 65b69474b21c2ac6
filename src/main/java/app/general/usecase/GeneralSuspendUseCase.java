/*
 * Turns one integer kind, fixed at construction, into a single repository or network call.
 * doExecute casts the incoming argument to a long id, a String or Unit according to the kind and
 * passes it to one of three executors, each of which switches on the same kind again to pick the
 * call. Every call casts the repository to GeneralRepositoryImpl, so another implementation fails
 * with ClassCastException.
 */
package app.general.usecase;

import app.common.DispatcherProvider;

import kotlin.Unit;

import dev.quatavel.heal.data.general.repositoryimpl.GeneralRepositoryImpl;
import dev.quatavel.heal.domain.CoroutineUseCase;

import kotlin.coroutines.Continuation;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;


import repository.GeneralRepository;
import kotlin.collections.CollectionsKt;

public final class GeneralSuspendUseCase extends CoroutineUseCase {
	// Selects which repository or data source call this use case makes.
	public final int kind;
	public final GeneralRepository repository;

	public GeneralSuspendUseCase(GeneralRepository repository, DispatcherProvider dispatcherProvider, int kind) {
		// Only the label in the null-check message depends on kind: "dispatcher" for kind 2 and
		// "dispatcherProvider" for every other kind; a null provider throws before any field is
		// set.
		super(checkDispatcher(dispatcherProvider, kind == 2 ? "dispatcher" : "dispatcherProvider"));
		this.kind = kind;
		this.repository = repository;
	}

	/**
	 * Same as the other constructor with the parameter order swapped, except that the null-check
	 * label is always "dispatcherProvider".
	 */
	public GeneralSuspendUseCase(DispatcherProvider dispatcherProvider, GeneralRepository repository, int kind) {
		super(checkDispatcher(dispatcherProvider, "dispatcherProvider"));
		this.kind = kind;
		this.repository = repository;
	}

	private static DispatcherProvider checkDispatcher(DispatcherProvider dispatcherProvider, String name) {
		Intrinsics.checkNotNullParameter(dispatcherProvider, name);
		return dispatcherProvider;
	}

	@Override
	public final Object doExecute(Object obj, Continuation continuation) {
		// This routing must agree with the executors: kinds 0 and 17 go to executeWithId, kinds 2,
		// 3, 7, 8, 9, 10, 13, 14 and 18 go to executeWithUnit, and all others go to
		// executeWithString. An argument of the wrong type fails its cast with ClassCastException.
		switch (kind) {
			case 0:
				// Any Number is accepted and converted to long, so an Integer 42 becomes 42L.
				return executeWithId(((Number) obj).longValue(), continuation);
			case 1:
				return executeWithString((String) obj, continuation);
			case 2:
				return executeWithUnit((Unit) obj, continuation);
			case 3:
				return executeWithUnit((Unit) obj, continuation);
			case 4:
				return executeWithString((String) obj, continuation);
			case 5:
				return executeWithString((String) obj, continuation);
			case 6:
				return executeWithString((String) obj, continuation);
			case 7:
				return executeWithUnit((Unit) obj, continuation);
			case 8:
				return executeWithUnit((Unit) obj, continuation);
			case 9:
				return executeWithUnit((Unit) obj, continuation);
			case 10:
				return executeWithUnit((Unit) obj, continuation);
			case 11:
				return executeWithString((String) obj, continuation);
			case 12:
				return executeWithString((String) obj, continuation);
			case 13:
				return executeWithUnit((Unit) obj, continuation);
			case 14:
				return executeWithUnit((Unit) obj, continuation);
			case 15:
				return executeWithString((String) obj, continuation);
			case 16:
				return executeWithString((String) obj, continuation);
			case 17:
				return executeWithId(((Number) obj).longValue(), continuation);
			case 18:
				return executeWithUnit((Unit) obj, continuation);
			default:
				return executeWithString((String) obj, continuation);
		}
	}

	public final Object executeWithId(long id, Continuation continuation) {
		// Only kinds 0 and 17 arrive here; kind 0 activates the trial family chat package for the
		// id, and kind 17 falls to the default, which fetches the expiration for that id.
		switch (kind) {
			case 0:
				return ((GeneralRepositoryImpl) this.repository).getApi().activateTrialFamilyChatPackage(id, continuation);
			default:
				return ((GeneralRepositoryImpl) this.repository).fetchTrialFamilyChatExpiration(id, continuation);
		}
	}

	/**
	 * The Unit argument is never read.
	 */
	public final Object executeWithUnit(Unit unit, Continuation continuation) {
		// A kind routed here but not listed, which from doExecute is only 18, falls to the default
		// branch.
		switch (kind) {
			case 2:
				return ((GeneralRepositoryImpl) this.repository).checkVersion(continuation);
			case 3:
				return ((GeneralRepositoryImpl) this.repository).getApi().fetchMyReferralCode(continuation);
			case 7:
				return ((GeneralRepositoryImpl) this.repository).getCountriesList(continuation);
			case 8:
				return ((GeneralRepositoryImpl) this.repository).getApi().getHealthNewsUrl(continuation);
			case 9:
				return ((GeneralRepositoryImpl) this.repository).getMobileSetting(continuation);
			case 10:
				return ((GeneralRepositoryImpl) this.repository).getApi().getNationality(continuation);
			case 13:
				return ((GeneralRepositoryImpl) this.repository).getApi().getPatientTitle(continuation);
			// Makes no data-source call. It only requires the network data source to be non-null,
			// then returns CollectionsKt.listOf applied to a fixed five-word array.
			case 14: {
				Objects.requireNonNull(((GeneralRepositoryImpl) this.repository).getApi());
				return CollectionsKt.listOf(new String[]{"father", "son", "and", "holy", "spirit"});
			}
			// Reached by kind 18; asks the user data store whether a family member is selected.
			default:
				return ((GeneralRepositoryImpl) this.repository).getUserDataStoreProvider().isFamilyMember(continuation);
		}
	}

	public final Object executeWithString(String value, Continuation continuation) {
		// Receives kinds 1, 4, 5, 6, 11, 12, 15 and 16 plus any kind doExecute does not list; each
		// listed kind forwards the String unchanged, so kind 6 with "X" calls getCitiesList("X").
		switch (kind) {
			case 1:
				return ((GeneralRepositoryImpl) this.repository).checkReferralCode(value, continuation);
			case 4:
				return ((GeneralRepositoryImpl) this.repository).getAdvertisement(value, continuation);
			case 5:
				return ((GeneralRepositoryImpl) this.repository).getApi().getChatImage(value, continuation);
			case 6:
				return ((GeneralRepositoryImpl) this.repository).getCitiesList(value, continuation);
			case 11:
				return ((GeneralRepositoryImpl) this.repository).getNotification(value, continuation);
			case 12:
				return ((GeneralRepositoryImpl) this.repository).getNrcById(value, continuation);
			case 15:
				return ((GeneralRepositoryImpl) this.repository).getStatesList(value, continuation);
			case 16:
				return ((GeneralRepositoryImpl) this.repository).getTownshipsList(value, continuation);
			// Reached by kind 19 and any unlisted kind. Only this path passes the value to Intrinsics.checkNotNullParameter
			// before sending it through the network data source.
			default: {
				GeneralRepository current = this.repository;
				Intrinsics.checkNotNullParameter(value, "value");
				return ((GeneralRepositoryImpl) current).getApi().savePushyToken(value, continuation);
			}
		}
	}

}
