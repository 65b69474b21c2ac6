/*
 * Gson TypeToken subclass capturing List<? extends MedicineDbEntity> for generic deserialization.
 */
package app.typeref;

import app.db.entities.MedicineDbEntity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ItemListTypeToken extends TypeToken<List<? extends MedicineDbEntity>> {
}
