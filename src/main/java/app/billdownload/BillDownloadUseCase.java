package app.billdownload;

import dev.quatavel.heal.data.medicalrecord.repository_impl.MedicalRecordRepositoryImpl;
import dev.quatavel.heal.domain.CoroutineUseCase;
import dev.quatavel.heal.domain.medicalrecord.model.InvestigationDetailQuery;
import dev.quatavel.heal.domain.medicalrecord.model.MedicalRecordDetailParam;
import dev.quatavel.heal.domain.medicalrecord.repository.MedicalRecordRepository;
import dev.quatavel.heal.network.medicalrecord.datasource_impl.MedicalRecordNetworkDataSourceImpl;

import app.common.DispatcherProvider;
import app.common.Pair2;
import app.medical.BillingQuery;
import app.medical.InvestigationQuery;
import app.medical.MedicalRecordFilter;
import app.medical.MedicalRecordQuery;
import app.util.Extensions;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One class serves several medical record operations. The variant picks both the operation and the
 * type that params must have.
 */
public final class BillDownloadUseCase extends CoroutineUseCase {
   // Selects which of the merged medical record use cases this instance runs.
   public final int variant;
   @NotNull
   public final MedicalRecordRepository repository;

   public BillDownloadUseCase(@NotNull DispatcherProvider dispatcherProvider, @NotNull MedicalRecordRepository repository, int variant) {
      super(dispatcherProvider);
      this.variant = variant;
      this.repository = repository;
   }

   /**
    * params is cast to the type the variant expects. Passing any other type throws
    * ClassCastException.
    */
   @Override
   @Nullable
   public Object doExecute(Object params, @NotNull Continuation $completion) {
      switch (this.variant) {
         case 0: {
            BillDownloadQuery query = (BillDownloadQuery) params;
            MedicalRecordRepository repo = this.repository;
            String invoiceId = query.invoiceId;
            String referredBy = query.referredBy;
            // Goes straight to the network data source, not through the repository. This requires
            // the repository to be a MedicalRecordRepositoryImpl whose data source is a
            // MedicalRecordNetworkDataSourceImpl.
            return ((MedicalRecordNetworkDataSourceImpl) ((MedicalRecordRepositoryImpl) repo).networkDataSource)
                  .downloadBill(invoiceId, referredBy, $completion);
         }
         // Cases 1 and 6 share a parameter type. executeInvestigationQuery switches on variant
         // again to tell them apart.
         case 1:
            return executeInvestigationQuery((InvestigationDetailQuery) params, $completion);
         case 2: {
            BillingQuery query = (BillingQuery) params;
            MedicalRecordRepository repo = this.repository;
            long id = query.id;
            String fromDate = query.fromDate;
            String toDate = query.toDate;
            return ((MedicalRecordRepositoryImpl) repo).getBills(id, fromDate, toDate, $completion);
         }
         case 3: {
            Pair2 pair = (Pair2) params;
            MedicalRecordRepository repo = this.repository;
            // pair.first may be any Number. It is narrowed to long here.
            long id = ((Number) pair.first).longValue();
            String value = (String) pair.second;
            return ((MedicalRecordRepositoryImpl) repo).getRecord(id, value, $completion);
         }
         case 4: {
            String value = (String) params;
            return ((MedicalRecordNetworkDataSourceImpl) ((MedicalRecordRepositoryImpl) this.repository).networkDataSource)
                  .downloadReport(value, $completion);
         }
         case 5: {
            InvestigationQuery query = (InvestigationQuery) params;
            MedicalRecordRepository repo = this.repository;
            long id = query.id;
            String fromDate = query.fromDate;
            String toDate = query.toDate;
            String type = query.type;
            return ((MedicalRecordRepositoryImpl) repo).getInvestigations(id, fromDate, toDate, type, $completion);
         }
         case 6:
            return executeInvestigationQuery((InvestigationDetailQuery) params, $completion);
         case 7: {
            MedicalRecordFilter filter = (MedicalRecordFilter) params;
            MedicalRecordRepository repo = this.repository;
            long id = filter.id;
            String fromDate = filter.fromDate;
            // Null dates are sent as empty strings. The keyword is always empty for this variant.
            String from = fromDate == null ? "" : fromDate;
            String toDate = filter.toDate;
            String to = toDate == null ? "" : toDate;
            return ((MedicalRecordRepositoryImpl) repo).getMedicalRecords(id, from, to, "", $completion);
         }
         case 8: {
            MedicalRecordDetailParam param = (MedicalRecordDetailParam) params;
            MedicalRecordRepository repo = this.repository;
            String recordId = param.recordId;
            String recordType = param.recordType;
            Long patientId = param.patientId;
            return ((MedicalRecordRepositoryImpl) repo).getMedicalRecordDetail(recordId, recordType, patientId, $completion);
         }
         // Every variant not listed above, including negative ones, lands here and expects a
         // MedicalRecordQuery.
         default: {
            MedicalRecordQuery query = (MedicalRecordQuery) params;
            MedicalRecordRepository repo = this.repository;
            MedicalRecordFilter filter = query.filter;
            String toDate = null;
            Long filterId;
            // A missing filter leaves filterId null. Extensions.orDefault then supplies the id.
            if (filter != null) {
               filterId = Long.valueOf(filter.id);
            } else {
               filterId = null;
            }
            long id = Extensions.orDefault(filterId);
            MedicalRecordFilter currentFilter = query.filter;
            String fromDate;
            if (currentFilter != null) {
               fromDate = currentFilter.fromDate;
            } else {
               fromDate = null;
            }
            // A missing filter or missing dates become empty strings, matching case 7.
            String from = fromDate == null ? "" : fromDate;
            if (currentFilter != null) {
               toDate = currentFilter.toDate;
            }
            String to = toDate == null ? "" : toDate;
            String keyword = query.keyword;
            return ((MedicalRecordRepositoryImpl) repo).getMedicalRecords(id, from, to, keyword, $completion);
         }
      }
   }

   /**
    * Only variant 1 downloads. Any other variant, which from doExecute means 6, fetches the detail
    * through the repository.
    */
   @Nullable
   public final Object executeInvestigationQuery(@NotNull InvestigationDetailQuery query, @NotNull Continuation $completion) {
      switch (this.variant) {
         case 1: {
            MedicalRecordRepository repo = this.repository;
            String recordId = query.recordId;
            String patientId = query.patientId;
            String investigationId = query.investigationId;
            int type = query.type;
            String date = query.date;
            String name = query.name;
            String referredBy = query.referredBy;
            // A null referredBy is sent as an empty string.
            String referrer = referredBy == null ? "" : referredBy;
            return ((MedicalRecordNetworkDataSourceImpl) ((MedicalRecordRepositoryImpl) repo).networkDataSource)
                  .downloadInvestigation(recordId, patientId, investigationId, name, date, type, referrer, $completion);
         }
         default: {
            MedicalRecordRepository repo = this.repository;
            String recordId = query.recordId;
            String patientId = query.patientId;
            String investigationId = query.investigationId;
            String name = query.name;
            String date = query.date;
            int type = query.type;
            return ((MedicalRecordRepositoryImpl) repo).getInvestigationDetail(recordId, patientId, investigationId, name, date, type, $completion);
         }
      }
   }
}
