/*
 * Declares static volatile MethodDescriptor slots, one of them typed for ListenRequest and
 * ListenResponse, plus FirestoreStub, a stub built over a channel and CallConfig options. Volatile
 * makes a descriptor written on one thread visible to the others.
 */
package firestore.grpc;

import com.google.firestore.v1.ListenRequest;
import com.google.firestore.v1.ListenResponse;
import com.google.firestore.v1.k_2;
import com.google.firestore.v1.o_2;
import com.google.firestore.v1.p_2;

import io.grpc.MethodDescriptor;

import rpc.CallConfig;

public final class FirestoreGrpc {

    public static volatile MethodDescriptor<k_2, DocumentResponse> getDocumentMethod;
    public static volatile MethodDescriptor<o_2, p_2> runQueryMethod;
    public static volatile MethodDescriptor<ListenRequest, ListenResponse> listenMethod;


    public static final class FirestoreStub extends io.grpc.stub.a_2<FirestoreStub> {
        public FirestoreStub(androidx.fragment.app.p_2 channel, CallConfig callOptions, ListenStubFactory listenStubFactory) {
            super(channel, callOptions);
        }
    }

}
