/*
 * Hands the FlowUseCase base one of four flows chosen by an integer code: the chat queue, the pin,
 * whether chat has started, or whether a package must be bought. The code is fixed at
 * construction, and the base receives the null-checked dispatcher provider.
 */
package app.general.usecase;

import app.common.DispatcherProvider;


import dev.quatavel.heal.data.general.repositoryimpl.GeneralRepositoryImpl;

import domain.FlowUseCase;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;

import repository.GeneralRepository;

public final class GeneralFlowUseCase extends FlowUseCase {
	// Selects which cached flow this use case builds.
	public final int dispatcher;
	public final GeneralRepository repository;

	/**
	 * This constructor always picks code 3, which buildFlow sends to the hasToBuyPackage flow.
	 */
	public GeneralFlowUseCase(GeneralRepository repository, DispatcherProvider dispatcherProvider) {
		super(checkDispatcher(dispatcherProvider));
		this.dispatcher = 3;
		this.repository = repository;
	}

	public GeneralFlowUseCase(DispatcherProvider dispatcherProvider, GeneralRepository repository, int dispatcher) {
		super(checkDispatcher(dispatcherProvider));
		this.dispatcher = dispatcher;
		this.repository = repository;
	}

	private static DispatcherProvider checkDispatcher(DispatcherProvider dispatcherProvider) {
		Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
		return dispatcherProvider;
	}

	@Override
	public final Flow createFlow() {
		switch (dispatcher) {
			case 0:
				return buildFlow();
			case 1:
				return buildFlow();
			case 2:
				return buildFlow();
			default:
				return buildFlow();
		}
	}

	public final Flow buildFlow() {
		switch (dispatcher) {
			case 0: {
				return repository.getChatQueue();
			}
			case 1: {
				return repository.getPin();
			}
			case 2: {
				// Codes 2 and above read the cache data source of GeneralRepositoryImpl, so the
				// repository must be that class or the cast throws ClassCastException.
				return ((GeneralRepositoryImpl) repository).getGeneralCacheDataSource().hasChatStarted();
			}
			default: {
				return ((GeneralRepositoryImpl) repository).getGeneralCacheDataSource().hasToBuyPackage();
			}
		}
	}
}
