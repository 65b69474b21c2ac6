package json.adapter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

import jsonstream.JsonStreamWriter;

public final class NullSafeJsonAdapter<T extends Object> extends JsonAdapter<T> {
   public final JsonAdapter<T> delegate;

   public NullSafeJsonAdapter(JsonAdapter<T> delegate) {
      this.delegate = delegate;
   }

   @Override
   public T fromJson(JsonReader reader) {
      if (reader.A() == JsonReader.Token.NULL) {
         reader.u();
         return null;
      } else {
         return this.delegate.fromJson(reader);
      }
   }

   @Override
   public void toJson(JsonStreamWriter writer, T value) {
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
