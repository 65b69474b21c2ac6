package app.typeref;

import app.db.entities.MedicineDbEntity;

import java.util.List;

/**
 * Subclassing with a concrete type argument keeps List<? extends MedicineDbEntity> readable at
 * runtime despite erasure.
 */
public final class ItemListTypeToken extends t9.a_2<List<? extends MedicineDbEntity>> {
}
