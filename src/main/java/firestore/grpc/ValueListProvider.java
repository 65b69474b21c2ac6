/*
 * Message accessor exposing a list of Firestore Value entries.
 */
package firestore.grpc;

import com.google.firestore.v1.Value;

import java.util.List;

import proto.MessageAccessor;

public interface ValueListProvider extends MessageAccessor {
    List<Value> getValues();
}
