package app.appointment.dao;

import androidx.paging.PagingSource;

import id.AppointmentDbEntity;

import java.util.List;

public interface ListingDao {

    Object insertItems(List<AppointmentDbEntity> overviewEntities, go.c<? super co.d_2> continuation);

    Object clearItems(go.c<? super co.d_2> continuation);

    Object deleteByKey(String key, go.c<? super co.d_2> continuation);

    Object clearCache(go.c<? super co.d_2> continuation);

    /**
     * Returns a PagingSource with Integer page keys directly, not through a continuation, so
     * obtaining it does not suspend.
     */
    PagingSource<Integer, AppointmentDbEntity> pagingSourceByIds(List<String> ids);

    PagingSource<Integer, AppointmentDbEntity> pagingSourceByFilter(
            String doctorId,
            String patientId,
            Long appointmentDate,
            String status,
            String norneVia
    );

}
