/*
 * Wraps a Moshi adapter so JSON null is handled here and never reaches the delegate, on either
 * reading or writing. toString reports the delegate with a .nullSafe() suffix.
 */
package json.adapter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class NullSafeJsonAdapter<T extends Object> extends JsonAdapter<T> {
   public final JsonAdapter<T> delegate;

   public NullSafeJsonAdapter(JsonAdapter<T> delegate) {
      this.delegate = delegate;
   }

   @Override
   public T fromJson(JsonReader reader) throws IOException {
      if (reader.peek() == JsonReader.Token.NULL) {
         // Consuming the null token keeps the reader aligned for the next value; returning without
         // it would leave the token unread.
         reader.nextNull();
         return null;
      } else {
         return this.delegate.fromJson(reader);
      }
   }

   @Override
   public void toJson(JsonWriter writer, T value) throws IOException {
      if (value == null) {
         writer.nullValue();
      } else {
         this.delegate.toJson(writer, value);
      }
   }

   @Override
   public String toString() {
      return this.delegate + ".nullSafe()";
   }
}
