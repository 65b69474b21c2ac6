/*
 * Factory callback that builds a new FirestoreStub on each call from the given channel and call
 * options, passing no listen factory.
 */
package firestore.grpc;

import rpc.CallConfig;

public final class ListenStubFactory implements io.grpc.stub.b_2.a_2<FirestoreGrpc.FirestoreStub> {
    public FirestoreGrpc.FirestoreStub a(androidx.fragment.app.p_2 channel, CallConfig callOptions) {
        FirestoreGrpc.FirestoreStub stub = new FirestoreGrpc.FirestoreStub(channel, callOptions, null);
        return stub;
    }
}
