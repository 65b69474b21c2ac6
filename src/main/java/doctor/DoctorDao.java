/*
 * Declares doctor storage: suspending bulk insert and delete-all that take a Continuation, and a
 * paged search over five nullable filters.
 */
package doctor;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.paging.PagingSource;



import java.util.List;

import data.doctor.DoctorData;

public interface DoctorDao {
    Object insertDoctors(List<DoctorData> data, Continuation<? super Unit> completion);

    Object deleteAllDoctors(Continuation<? super Unit> completion);

    PagingSource<Integer, DoctorData> searchDoctors(String searchName, String speciality, String gender, Integer onlineBooking, Integer inPersonBooking);
}
