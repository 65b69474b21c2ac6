/*
 * Parses a page of specialities with Moshi, checking how the fields map and that a speciality
 * without its id is rejected.
 */
package dev.quatavel.heal.network.doctor.response

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DoctorSpecialityResponseParsingTest {
    /**
     * No adapter factory is added, so Moshi must find a generated adapter for
     * DoctorSpecialityResponse.
     */
    private val adapter = Moshi.Builder().build().adapter(DoctorSpecialityResponse::class.java)

    @Test
    fun readsSpecialitiesPageThroughGeneratedAdapters() {
        // The unknown extra key is skipped, and the null name_mm maps to a null nameMm.
        val body = """{"message":"ok","data":{"current_page":2,"per_page":10,"total":11,
            "data":[{"id":7,"emr_speciality_id":70,"name":"Cardiology","name_mm":null,"active":true,"extra":1}]}}"""

        val response = adapter.fromJson(body)!!

        assertEquals("ok", response.message)
        assertEquals(2, response.data!!.currentPage)
        assertEquals(11, response.data!!.total)
        val speciality = response.data!!.data.single()
        assertEquals(7L, speciality.id)
        assertEquals(70, speciality.emrSpecialityId)
        assertEquals("Cardiology", speciality.name)
        assertNull(speciality.nameMm)
        assertEquals(true, speciality.active)
    }

    @Test(expected = JsonDataException::class)
    fun rejectsSpecialityWithoutRequiredId() {
        // id is required, so a speciality without it throws JsonDataException.
        adapter.fromJson("""{"message":"ok","data":{"data":[{"name":"Cardiology"}]}}""")
    }
}
