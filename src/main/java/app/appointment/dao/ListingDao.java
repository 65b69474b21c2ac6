/*
 * Declares the appointment storage as Java signatures for suspend functions. Each write takes a
 * Continuation and returns Object. The two reads return an Integer-keyed PagingSource of
 * AppointmentDbEntity rows, one chosen by a list of ids and one by filter fields.
 */
package app.appointment.dao;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.paging.PagingSource;

import id.AppointmentDbEntity;

import java.util.List;

public interface ListingDao {

    Object insertItems(List<AppointmentDbEntity> overviewEntities, Continuation<? super Unit> continuation);

    Object clearItems(Continuation<? super Unit> continuation);

    Object deleteByKey(String key, Continuation<? super Unit> continuation);

    Object clearCache(Continuation<? super Unit> continuation);

    PagingSource<Integer, AppointmentDbEntity> pagingSourceByIds(List<String> ids);

    /**
     * The filter takes five fields; appointmentDate is a boxed Long, so callers can pass null for
     * it.
     */
    PagingSource<Integer, AppointmentDbEntity> pagingSourceByFilter(
            String doctorId,
            String patientId,
            Long appointmentDate,
            String status,
            String norneVia
    );

}
