/*
 * Runs one of several medical-record requests, chosen by an integer variant fixed at construction.
 * params is an untyped Object that each branch casts to the type it needs, so passing the wrong
 * type for a variant throws ClassCastException. Every branch casts the repository to
 * MedicalRecordRepositoryImpl; the download branches go one step further, to its network data
 * source. Variants 1 and 6 both call executeInvestigationQuery, which switches on the variant
 * again to choose between a download and a detail lookup. The caller's continuation is passed
 * straight through, and the callee's return value is returned unchanged.
 */
package medicalrecordusecase;

import dev.quatavel.heal.data.medicalrecord.repository_impl.MedicalRecordRepositoryImpl;
import dev.quatavel.heal.domain.CoroutineUseCase;
import dev.quatavel.heal.domain.medicalrecord.model.InvestigationDetailQuery;
import dev.quatavel.heal.domain.medicalrecord.model.MedicalRecordDetailParam;
import dev.quatavel.heal.domain.medicalrecord.repository.MedicalRecordRepository;
import dev.quatavel.heal.network.medicalrecord.datasource_impl.MedicalRecordNetworkDataSourceImpl;

import app.billdownload.BillDownloadQuery;

import app.common.DispatcherProvider;
import app.medical.BillingQuery;
import app.medical.InvestigationQuery;
import app.medical.MedicalRecordFilter;
import app.medical.MedicalRecordQuery;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MedicalRecordUseCase<O> extends CoroutineUseCase<Object, O> {
   // Selects which of the merged medical record use cases this instance runs.
   public final int variant;
   /**
    * Typed as the interface, but every branch casts it to MedicalRecordRepositoryImpl, so an
    * instance of any other implementation fails with ClassCastException at call time.
    */
   @NotNull
   public final MedicalRecordRepository repository;

   public MedicalRecordUseCase(@NotNull DispatcherProvider dispatcherProvider, @NotNull MedicalRecordRepository repository, int variant) {
      super(dispatcherProvider);
      this.variant = variant;
      this.repository = repository;
   }

   @Override
   @Nullable
   public Object doExecute(Object params, @NotNull Continuation $completion) {
      // Variants map to these calls: 0 downloadBill, 1 downloadInvestigation, 2 getBillingList, 3
      // getBillingHistory, 4 downloadReport, 5 getInvestigation, 6 getInvestigationDetail, 7
      // getMedicalRecord with dates only, 8 getMedicalRecordDetail, and any other value
      // getMedicalRecord with a search keyword.
      switch (this.variant) {
         case 0: {
            BillDownloadQuery query = (BillDownloadQuery) params;
            MedicalRecordRepository repo = this.repository;
            String invoiceId = query.invoiceId;
            String referredBy = query.referredBy;
            // Calls downloadBill on the repository's networkDataSource field directly rather than
            // through a repository method.
            return ((MedicalRecordNetworkDataSourceImpl) ((MedicalRecordRepositoryImpl) repo).networkDataSource)
                  .downloadBill(invoiceId, referredBy, $completion);
         }
         case 1:
            return executeInvestigationQuery((InvestigationDetailQuery) params, $completion);
         case 2: {
            BillingQuery query = (BillingQuery) params;
            MedicalRecordRepository repo = this.repository;
            long id = query.patientId;
            String registrationId = query.registrationId;
            String encounterId = query.encounterId;
            return ((MedicalRecordRepositoryImpl) repo).getBillingList(id, registrationId, encounterId, $completion);
         }
         case 3: {
            // Expects a Pair whose first element is any Number, widened to long (an Integer 5
            // becomes 5L), and whose second element is a String or null.
            Pair<?, ?> pair = (Pair<?, ?>) params;
            MedicalRecordRepository repo = this.repository;
            long id = ((Number) pair.getFirst()).longValue();
            String value = (String) pair.getSecond();
            return ((MedicalRecordRepositoryImpl) repo).getBillingHistory(id, value, $completion);
         }
         case 4: {
            // params itself is the single String argument handed to downloadReport.
            String value = (String) params;
            return ((MedicalRecordNetworkDataSourceImpl) ((MedicalRecordRepositoryImpl) this.repository).networkDataSource)
                  .downloadReport(value, $completion);
         }
         case 5: {
            InvestigationQuery query = (InvestigationQuery) params;
            MedicalRecordRepository repo = this.repository;
            long id = query.patientId;
            String facilityId = query.facilityId;
            String registrationId = query.registrationId;
            String encounterId = query.encounterId;
            return ((MedicalRecordRepositoryImpl) repo).getInvestigation(id, facilityId, registrationId, encounterId, $completion);
         }
         case 6:
            return executeInvestigationQuery((InvestigationDetailQuery) params, $completion);
         case 7: {
            MedicalRecordQuery filter = (MedicalRecordQuery) params;
            MedicalRecordRepository repo = this.repository;
            long id = filter.patientId;
            String fromDate = filter.dateFrom;
            // Null dates become empty strings, and the keyword passed for this variant is always
            // empty.
            String from = fromDate == null ? "" : fromDate;
            String toDate = filter.dateTo;
            String to = toDate == null ? "" : toDate;
            return ((MedicalRecordRepositoryImpl) repo).getMedicalRecord(id, from, to, "", $completion);
         }
         case 8: {
            MedicalRecordDetailParam param = (MedicalRecordDetailParam) params;
            MedicalRecordRepository repo = this.repository;
            String recordId = param.getFacilityId();
            String recordType = param.getEncounterId();
            // The facility id, encounter id and hri are passed to getMedicalRecordDetail as its
            // first three arguments, in that order.
            Long patientId = param.getHri();
            return ((MedicalRecordRepositoryImpl) repo).getMedicalRecordDetail(recordId, recordType, patientId, $completion);
         }
         // Every variant not listed above, including negative ones, lands here and expects a
         // MedicalRecordFilter.
         default: {
            MedicalRecordFilter query = (MedicalRecordFilter) params;
            MedicalRecordRepository repo = this.repository;
            MedicalRecordQuery filter = query.filterQuery;
            String toDate = null;
            Long filterId;
            // A missing filter leaves filterId null, and the id is then 0.
            if (filter != null) {
               filterId = Long.valueOf(filter.patientId);
            } else {
               filterId = null;
            }
            long id = filterId == null ? 0L : filterId;
            // The same filterQuery field is read again: a null filter gives empty from and to
            // strings, for example id 0, "" and "".
            MedicalRecordQuery currentFilter = query.filterQuery;
            String fromDate;
            if (currentFilter != null) {
               fromDate = currentFilter.dateFrom;
            } else {
               fromDate = null;
            }
            String from = fromDate == null ? "" : fromDate;
            if (currentFilter != null) {
               toDate = currentFilter.dateTo;
            }
            String to = toDate == null ? "" : toDate;
            // The search keyword is passed unchanged, without the null-to-empty defaulting the
            // dates get.
            String keyword = query.search;
            return ((MedicalRecordRepositoryImpl) repo).getMedicalRecord(id, from, to, keyword, $completion);
         }
      }
   }

   /**
    * Within this class it is reached only from variants 1 and 6; any variant other than 1 falls
    * through to the repository detail lookup.
    */
   @Nullable
   public final Object executeInvestigationQuery(@NotNull InvestigationDetailQuery query, @NotNull Continuation $completion) {
      switch (this.variant) {
         case 1: {
            MedicalRecordRepository repo = this.repository;
            String referredBy = query.getReferredBy();
            // Only referredBy is defaulted, with null becoming an empty string; the other six
            // query fields pass to downloadInvestigation unchanged.
            String referrer = referredBy == null ? "" : referredBy;
            return ((MedicalRecordNetworkDataSourceImpl) ((MedicalRecordRepositoryImpl) repo).networkDataSource)
                  .downloadInvestigation(query.getFacilityId(), query.getRegistrationId(), query.getDiagSampleId(), query.getServiceId(),
                        query.getOPip(), query.getDepartmentId(), referrer, $completion);
         }
         default: {
            MedicalRecordRepository repo = this.repository;
            // Sends the same fields minus referredBy to the repository's getInvestigationDetail
            // instead of the network data source.
            return ((MedicalRecordRepositoryImpl) repo).getInvestigationDetail(query.getFacilityId(), query.getRegistrationId(),
                  query.getDiagSampleId(), query.getServiceId(), query.getOPip(), query.getDepartmentId(), $completion);
         }
      }
   }
}
