package app.signup;

import app.common.DispatcherProvider;
import app.user.RegisterEntity;
import app.user.SignUpNetworkDataSource;
import dev.quatavel.heal.data.signup.SignUpRepositoryImpl;
import dev.quatavel.heal.domain.CoroutineUseCase;
import dev.quatavel.heal.network.signup.datasourceimpl.SignUpNetworkNetworkDataSourceImpl;

import java.util.Objects;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of two sign-up steps, chosen by variant at construction. The same instance always takes
 * the same branch.
 */
public final class SignUpFlowUseCase extends CoroutineUseCase<Object, Object> {
    public final SignUpRepository repository;
    // 0 checks the user before sign-up, any other value registers the user.
    public final int variant;

    /**
     * repository is not checked here. A null one fails only when execute dereferences it.
     */
    public SignUpFlowUseCase(DispatcherProvider dispatcherProvider, SignUpRepository repository, int variant) {
        super(dispatcherProvider);
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.variant = variant;
        this.repository = repository;
    }

    /**
     * item must be a TorlaVanModel when variant is 0 and a RegisterModel otherwise, and
     * repository must be a SignUpRepositoryImpl. Any other type throws ClassCastException. The
     * call's result is returned unchanged, so a coroutine suspension marker reaches the caller.
     */
    @Override
    public final Object doExecute(Object item, Continuation continuation) {
        if (variant == 0) {
            return ((SignUpRepositoryImpl) repository).checkUser((TorlaVanModel) item, continuation);
        }
        RegisterModel registerModel = (RegisterModel) item;
        SignUpRepositoryImpl repositoryImpl = (SignUpRepositoryImpl) repository;
        SignUpNetworkDataSource networkDataSource = repositoryImpl.networkDataSource;
        // A null mapper throws here, before item is checked or anything is sent.
        Objects.requireNonNull(repositoryImpl.mapper);
        // A null item passes the cast above and is rejected only here. The entity below takes 23
        // strings by position, so swapping two still compiles; keep the order in step with
        // RegisterModel.
        Intrinsics.checkNotNullParameter(registerModel, "item");
        // Maps the register model to the network entity and sends it.
        RegisterEntity entity = new RegisterEntity(registerModel.name, registerModel.email,
                registerModel.mobileCountryCode, registerModel.mobileNumber, registerModel.dateOfBirth,
                registerModel.identityType, registerModel.identityNumber, registerModel.title, registerModel.gender,
                registerModel.country, registerModel.nationality, registerModel.state, registerModel.city,
                registerModel.township, registerModel.address, registerModel.contactPerson,
                registerModel.contactNumber, registerModel.hrnNo, registerModel.hrnId, registerModel.maritalStatus,
                registerModel.registerCode, registerModel.referralCode, registerModel.fatherName);
        return ((SignUpNetworkNetworkDataSourceImpl) networkDataSource).register(entity, continuation);
    }
}
