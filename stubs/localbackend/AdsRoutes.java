// Stand-in for the app's backend API (not served here): the ads routes of AdsApi.
package localbackend;

import java.util.Map;
import java.util.stream.Collectors;

/** GET api/ads, filtered by space and status and paged, highest priority first. */
final class AdsRoutes {

    private AdsRoutes() {
    }

    static void register(LocalBackend b) {
        b.route("GET", "api/ads", false, r -> {
            String space = r.opt("space");
            String status = r.opt("status");
            var ads = b.table("ads").stream()
                    .filter(ad -> space == null || space.equalsIgnoreCase((String) ad.get("space")))
                    .filter(ad -> status == null || status.equalsIgnoreCase((String) ad.get("status")))
                    .sorted((x, y) -> Long.compare(LocalBackend.num(x.get("priority")), LocalBackend.num(y.get("priority"))))
                    .collect(Collectors.toList());
            Map<String, Object> page = LocalBackend.page(ads, r);
            return LocalBackend.map("data", LocalBackend.map("current_page", page.get("current_page"), "data", page.get("data")), "message", "Success");
        });
    }
}
