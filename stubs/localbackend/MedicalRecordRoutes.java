// Stand-in for the app's backend API (not served here): the medical history routes of MedicalRecordApi.
package localbackend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The hospital record (visits, their details, lab investigations and bills) of the caller and their family, from the
 * seed encounters. Reports and bills download as PDFs written from the record; a bill also has an
 * HTML view.
 */
final class MedicalRecordRoutes {

    private static final String[] VISIT = {"DoctorName", "EncounterDate", "EncounterId", "EncounterNo", "EncounterType", "FacilityId", "FacilityName",
            "RegistrationId", "RegistrationNo", "Specialisation"};

    private MedicalRecordRoutes() {
    }

    static void register(LocalBackend b) {
        b.route("POST", "api/medical_history/visitsummary", true, r -> {
            String from = r.opt("from");
            String to = r.opt("to");
            String name = r.opt("name") == null ? "" : r.opt("name").toLowerCase();
            List<Map<String, Object>> list = mine(b, r.own("patient_id")).stream()
                    .filter(e -> from == null || from.isEmpty() || from.compareTo((String) e.get("EncounterDate")) <= 0)
                    .filter(e -> to == null || to.isEmpty() || to.compareTo((String) e.get("EncounterDate")) >= 0)
                    .filter(e -> ((String) e.get("DoctorName")).toLowerCase().contains(name))
                    .sorted((x, y) -> ((String) y.get("EncounterDate")).compareTo((String) x.get("EncounterDate")))
                    .map(e -> LocalBackend.pick(e, VISIT))
                    .collect(Collectors.toList());
            return LocalBackend.map("message", "Success", "data", list);
        });
        b.route("POST", "api/medical_history/visitdetails", true, r -> {
            Map<String, Object> e = encounter(b, patientOf(b, r, "EncounterId", "encounter_id"), r.str("encounter_id"));
            if (!r.str("facility_id").equals(String.valueOf(e.get("FacilityId")))) throw new LocalBackend.ApiError(404, "Unknown encounter " + r.str("encounter_id"));
            Map<String, Object> data = LocalBackend.pick(e, "InvoiceId", "PatientChiefComplaint", "PatientHistory", "PatientOrder", "PatientPrescription",
                    "PatientProvisionalDiagnosis");
            data.put("Status", 1L);
            data.put("Msg", "Success");
            return LocalBackend.map("data", data, "message", "Success");
        });
        b.route("POST", "api/medical_history/investigation/list", true, r -> {
            Map<String, Object> e = encounter(b, r.own("patient_id"), r.str("encounter_id"));
            List<Map<String, Object>> list = investigations(e).stream().map(i -> LocalBackend.pick(i, "AccessionNo", "DepartmentId", "DiagSampleId",
                    "EncodedDate", "LabNo", "OPIP", "ServiceId", "ServiceName", "StationId", "Status")).collect(Collectors.toList());
            return LocalBackend.map("data", LocalBackend.map("DiagnosticInfoArray", list), "message", "Success");
        });
        b.route("POST", "api/medical_history/investigation/detail", true, r -> {
            Map<String, Object> i = investigation(b, r);
            List<Map<String, Object>> results = results(i);
            List<Map<String, Object>> description = results.stream().map(x -> {
                Map<String, Object> d = LocalBackend.pick(x, "FieldName", "Result", "UnitName", "AbnormalValue");
                d.putAll(LocalBackend.pick(i, "DiagSampleId", "ServiceId", "ServiceName", "EncodedDate", "LabNo", "OrderDate"));
                return d;
            }).collect(Collectors.toList());
            Map<String, Object> detail = LocalBackend.map("Test Name", column(results, "FieldName"), "Result", column(results, "Result"),
                    "Unit", column(results, "UnitName"), "Biological Ref. Range", column(results, "Range"), "Abnormal", column(results, "AbnormalValue"),
                    "Comments", column(results, "Comments"),
                    // A result out of range is marked with its flag and shown in red.
                    "Condition", results.stream().map(x -> "N".equals(x.get("AbnormalValue")) ? "" : String.valueOf(x.get("AbnormalValue"))).collect(Collectors.toList()),
                    "Color_Condition", results.stream().map(x -> "N".equals(x.get("AbnormalValue")) ? "normal" : "red").collect(Collectors.toList()));
            return LocalBackend.map("data", LocalBackend.map("title", i.get("ServiceName"), "description", description, "detail", detail), "message", "Success");
        });
        b.route("POST", "api/medical_history/investigation/download", true, r -> {
            Map<String, Object> i = investigation(b, r);
            List<String> lines = new ArrayList<>(List.of(String.valueOf(i.get("ServiceName")), "Sample " + i.get("DiagSampleId") + ", " + i.get("EncodedDate"),
                    "Referred by " + r.str("referred_by")));
            results(i).forEach(x -> lines.add(x.get("FieldName") + ": " + x.get("Result") + " " + x.get("UnitName") + " (" + x.get("Range") + ")"));
            return new LocalBackend.Raw("application/pdf", pdf(lines));
        });
        b.route("POST", "api/medical_history/billing/list", true, r -> {
            Map<String, Object> e = encounter(b, r.own("patient_id"), r.str("encounter_id"));
            List<Map<String, Object>> list = bills(e).stream().map(bill -> {
                Map<String, Object> m = LocalBackend.pick(e, "EncounterId", "EncounterNo", "EncounterType", "FacilityId", "FacilityName", "RegistrationId", "RegistrationNo");
                m.putAll(LocalBackend.pick(bill, "InvoiceDate", "InvoiceId", "InvoiceNo"));
                m.put("NetAmount", net(bill));
                return m;
            }).collect(Collectors.toList());
            return LocalBackend.map("data", list, "message", "Success");
        });
        b.route("POST", "api/medical_history/billinghistory", true, r -> {
            Map<String, Object> bill = bill(b, r.own("patient_id"), r.str("invoice_id"));
            double net = net(bill);
            double received = ((Number) bill.get("received_amount")).doubleValue();
            Map<String, Object> data = LocalBackend.map("bill_number", bill.get("InvoiceNo"), "date", bill.get("InvoiceDate"), "hrn", bill.get("hrn"),
                    "name", bill.get("name"), "gross_amount", ((Number) bill.get("gross_amount")).doubleValue(),
                    "discount_amount", ((Number) bill.get("discount_amount")).doubleValue(), "net_amount", net,
                    "payer_amount", ((Number) bill.get("payer_amount")).doubleValue(), "patient_amount", net - ((Number) bill.get("payer_amount")).doubleValue(),
                    "received_amount", received, "balance_amount", net - received,
                    "download_pdf_url", b.baseUrl + "api/medical_history/billinghistory/download?invoice_id=" + bill.get("InvoiceId"),
                    "invoice_detail_url", b.baseUrl + "api/medical_history/" + bill.get("InvoiceId") + "/billinghistory/view");
            return LocalBackend.map("data", data, "message", "Success");
        });
        b.route("POST", "api/medical_history/billinghistory/download", true, r -> {
            Map<String, Object> bill = bill(b, patientOf(b, r, "InvoiceId", "invoice_id"), r.str("invoice_id"));
            return new LocalBackend.Raw("application/pdf", pdf(List.of("Bill " + bill.get("InvoiceNo"), "Date " + bill.get("InvoiceDate"),
                    "Patient " + bill.get("name"), "Net amount " + net(bill), "Received " + bill.get("received_amount"))));
        });
        b.route("GET", "api/medical_history/{invoice_id}/billinghistory/view", true, r -> {
            Map<String, Object> bill = bill(b, patientOf(b, r, "InvoiceId", "invoice_id"), r.str("invoice_id"));
            String html = "<html><body><h1>Bill " + bill.get("InvoiceNo") + "</h1><p>" + bill.get("InvoiceDate") + ", " + bill.get("name")
                    + "</p><p>Net amount: " + net(bill) + "</p><p>Received: " + bill.get("received_amount") + "</p></body></html>";
            return new LocalBackend.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }

    private static List<Map<String, Object>> mine(LocalBackend b, long patientId) {
        return b.table("encounters").stream().filter(e -> LocalBackend.num(e.get("patient_id")) == patientId).collect(Collectors.toList());
    }

    private static Map<String, Object> encounter(LocalBackend b, long patientId, String encounterId) {
        return mine(b, patientId).stream().filter(e -> encounterId.equals(String.valueOf(e.get("EncounterId")))).findFirst()
                .orElseThrow(() -> new LocalBackend.ApiError(404, "Unknown encounter " + encounterId));
    }

    /** The caller or live family member (ProfileRoutes.reaches) whose encounter has the request's param as key, else the caller. */
    private static long patientOf(LocalBackend b, LocalBackend.Req r, String key, String param) {
        return b.table("encounters").stream().filter(e -> r.str(param).equals(String.valueOf(e.get(key)))).map(e -> LocalBackend.num(e.get("patient_id")))
                .filter(id -> ProfileRoutes.reaches(b, r, id)).findFirst().orElse(r.patientId);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> investigations(Map<String, Object> e) {
        return (List<Map<String, Object>>) e.get("investigations");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> results(Map<String, Object> i) {
        return (List<Map<String, Object>>) i.get("results");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> bills(Map<String, Object> e) {
        return (List<Map<String, Object>>) e.get("bills");
    }

    /** The lab investigation named by registration, facility, sample and service. */
    private static Map<String, Object> investigation(LocalBackend b, LocalBackend.Req r) {
        return mine(b, patientOf(b, r, "RegistrationId", "registration_id")).stream().filter(e -> r.str("facility_id").equals(String.valueOf(e.get("FacilityId"))))
                .flatMap(e -> investigations(e).stream())
                .filter(i -> r.str("diag_sample_id").equals(String.valueOf(i.get("DiagSampleId"))) && r.str("service_id").equals(String.valueOf(i.get("ServiceId"))))
                .findFirst().orElseThrow(() -> new LocalBackend.ApiError(404, "Unknown investigation " + r.str("diag_sample_id")));
    }

    /** The patient's bill with this invoice id, with the patient's name and hospital number added. */
    private static Map<String, Object> bill(LocalBackend b, long patientId, String invoiceId) {
        Map<String, Object> patient = b.find("patients", patientId);
        Map<String, Object> bill = mine(b, patientId).stream().flatMap(e -> bills(e).stream())
                .filter(x -> invoiceId.equals(String.valueOf(x.get("InvoiceId")))).findFirst()
                .orElseThrow(() -> new LocalBackend.ApiError(404, "Unknown invoice " + invoiceId));
        Map<String, Object> copy = new LinkedHashMap<>(bill);
        copy.put("name", patient.get("name"));
        copy.put("hrn", patient.get("hospital_registration_number"));
        return copy;
    }

    private static double net(Map<String, Object> bill) {
        return ((Number) bill.get("gross_amount")).doubleValue() - ((Number) bill.get("discount_amount")).doubleValue();
    }

    private static List<Object> column(List<Map<String, Object>> rows, String key) {
        return rows.stream().map(x -> String.valueOf(x.getOrDefault(key, ""))).collect(Collectors.toList());
    }

    /** A one-page PDF showing lines in Helvetica. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 800 Td 16 TL");
        for (String line : lines) text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        offsets.forEach(o -> pdf.append(String.format("%010d 00000 n \n", o)));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
