package app.general.usecase;

import app.common.DispatcherProvider;

import app.datastore.ChatDataStoreKt;
import app.datastore.ChatQueueDataStoreKt;
import app.datastore.PinDataStoreKt;

import app.proto.ChatQueueData;
import app.proto.ChatStatusData;
import app.proto.PinData;

import dev.quatavel.heal.cache.general.datasourceImpl.GeneralCacheDataSourceImpl;
import dev.quatavel.heal.cache.general.datasourceImpl.GeneralCacheDataSourceImpl$getChatQueue$$inlined$map$1;
import dev.quatavel.heal.cache.general.datasourceImpl.GeneralCacheDataSourceImpl$getPin$$inlined$map$1;
import dev.quatavel.heal.cache.general.datasourceImpl.GeneralCacheDataSourceImpl$hasChatStarted$$inlined$map$1;
import dev.quatavel.heal.cache.general.datasourceImpl.GeneralCacheDataSourceImpl$hasToBuyPackage$$inlined$map$1;
import dev.quatavel.heal.data.general.repositoryimpl.GeneralRepositoryImpl;
import dev.quatavel.heal.data.general.repositoryimpl.GeneralRepositoryImpl$getChatQueue$$inlined$map$1;
import dev.quatavel.heal.data.general.repositoryimpl.GeneralRepositoryImpl$getPin$$inlined$map$1;

import domain.FlowUseCase;

import kotlin.jvm.internal.Intrinsics;

import repository.GeneralRepository;

/**
 * Builds one cached flow, chosen by the selector field.
 */
public final class GeneralFlowUseCase extends FlowUseCase {
	// Selects which cached flow this use case builds.
	public final int dispatcher;
	public final GeneralRepository repository;

	/**
	 * This constructor fixes the selector at 3, which takes the default branch of buildFlow.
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
	public final zq.c createFlow() {
		// Every branch calls buildFlow; the actual selection happens there.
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

	public final zq.c buildFlow() {
		switch (dispatcher) {
			// Chat queue data is mapped twice, first by the cache-layer mapper and then by the
			// repository-layer mapper.
			case 0: {
				zq.c<ChatQueueData> flow = ChatQueueDataStoreKt.getChatQueueDataStore(((GeneralCacheDataSourceImpl) ((GeneralRepositoryImpl) repository).cacheDataSource).context).a();
				GeneralCacheDataSourceImpl$getChatQueue$$inlined$map$1 mapped = new GeneralCacheDataSourceImpl$getChatQueue$$inlined$map$1(flow);
				return new GeneralRepositoryImpl$getChatQueue$$inlined$map$1(mapped);
			}
			// Pin data gets the same two-stage mapping as the chat queue.
			case 1: {
				zq.c<PinData> flow = PinDataStoreKt.getPinDataStore(((GeneralCacheDataSourceImpl) ((GeneralRepositoryImpl) repository).cacheDataSource).context).a();
				GeneralCacheDataSourceImpl$getPin$$inlined$map$1 mapped = new GeneralCacheDataSourceImpl$getPin$$inlined$map$1(flow);
				return new GeneralRepositoryImpl$getPin$$inlined$map$1(mapped);
			}
			// Cases 2 and default read the same chat data store and apply only a cache-layer
			// mapping, each with a different mapper.
			case 2: {
				zq.c<ChatStatusData> flow = ChatDataStoreKt.getChatDataStore(((GeneralCacheDataSourceImpl) ((GeneralRepositoryImpl) repository).cacheDataSource).context).a();
				return new GeneralCacheDataSourceImpl$hasChatStarted$$inlined$map$1(flow);
			}
			// Reached by selector 3 and any unlisted value.
			default: {
				zq.c<ChatStatusData> flow = ChatDataStoreKt.getChatDataStore(((GeneralCacheDataSourceImpl) ((GeneralRepositoryImpl) repository).cacheDataSource).context).a();
				return new GeneralCacheDataSourceImpl$hasToBuyPackage$$inlined$map$1(flow);
			}
		}
	}
}
