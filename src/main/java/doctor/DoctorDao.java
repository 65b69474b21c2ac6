package doctor;

import androidx.paging.PagingSource;

import app.core.d_2;

import go.c;

import java.util.List;

import data.doctor.DoctorData;

/**
 * Both writes suspend through the completion argument; the search returns a PagingSource and runs
 * no query until it is paged.
 */
public interface DoctorDao {
    Object insertDoctors(List<DoctorData> data, c<? super d_2> completion);

    Object deleteAllDoctors(c<? super d_2> completion);

    PagingSource<Integer, DoctorData> searchDoctors(String searchName, String speciality, String gender, Integer onlineBooking, Integer inPersonBooking);
}
